/*
 * Reads and writes string and int values in the private SharedPreferences file qfq_config. Each
 * method opens the shared prefs field from its own context only when the field is still null.
 * Later calls reuse that field and ignore the context they are given. Writes use commit, so each
 * one blocks until the value is stored.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 配置存储工具类
 */
public class QfqConfigStore {
    /**
     * The field is public and static, so outside code can replace it, and any non-null value
     * placed here skips the lazy open in every method below.
     */
    public static SharedPreferences prefs;

    public static void putString2(Context context, String key, String value) {
        if (prefs == null) {
            getDefaultLong(false, 0.8636836818754485, 0.3528448398699767);
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        getTag();
        return prefs.getInt(key, defaultValue);
    }

    public static void putInt2(Context context, String key, int value) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, value).commit();
        getTag();
    }

    public static String getString(Context context, String key, String defaultValue) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("qfq_config", Context.MODE_PRIVATE);
        }
        isInitialized();
        return prefs.getString(key, defaultValue);
    }

    public static boolean isInitialized() {
        return true;
    }

    public static long getDefaultLong(boolean arg, double arg2, double arg3) {
        return -6611886920002755179L;
    }

    public static String getTag() {
        return "Majscmed";
    }
}
