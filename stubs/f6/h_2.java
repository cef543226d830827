// Stand-in for Gson (f6.h_2): parses JSON by handing on to com.google.gson.Gson.
package f6;

import com.google.gson.Gson;

public class h_2 {

    public <T> T b(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }
}
