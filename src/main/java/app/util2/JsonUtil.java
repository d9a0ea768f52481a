package app.util2;

import com.google.gson.Gson;

public class JsonUtil {

    /** True for null, "" and text of only whitespace. */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
