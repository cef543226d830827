/*
 * Turns any object into a JSON string, using a new Gson instance on each call.
 */
package json;

import com.google.gson.Gson;

public class JSONSerializer {
    public String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
