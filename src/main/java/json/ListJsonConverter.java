package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ListJsonConverter {
    /**
     * Null or empty JSON gives null.
     */
    public <T> T fromJson(String json, Type type) {
        return new Gson().fromJson(json, type);
    }
}
