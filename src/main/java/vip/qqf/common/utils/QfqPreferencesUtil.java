/*
 * Wraps one private SharedPreferences file with static typed getters and setters keyed by string.
 * Each accessor that takes a Context first returns a fallback on a null Context: false for writes
 * and contains, the default for reads, and nothing for remove. It then checks isAvailable, which
 * as written always returns true. The getters without an explicit default delegate to the
 * three-argument overloads with false, -1 or null. Writes commit synchronously and return the
 * commit result, while remove applies asynchronously.
 */
package vip.qqf.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 简单数据存储
 */

public class QfqPreferencesUtil {
    /**
     * Every method opens this same file, so all callers share one key namespace; changing the name
     * makes values already stored on a device unreachable.
     */
    private static final String PREFERENCE_NAME = "vipcComponent";


    /**
     * True for a key stored with a value of any type.
     */
    public static boolean contains(Context context, String key) {
        if (context == null) {
            return false;
        }
        if (isAvailable()) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
            return preferences.contains(key);
        }
        return false;
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    /**
     * The fallback -1 matches a stored -1, so a missing key and a saved -1 look the same here; use
     * contains to tell them apart.
     */
    public static float getFloat(Context context, String key) {
        return getFloat(context, key, -1);
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, -1);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, -1);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    /**
     * Every accessor checks this, so returning false would make reads yield their defaults and
     * make putFloat, putInt, putLong and putString return false.
     */
    public static boolean isAvailable() {
        return true;
    }

    /**
     * commit blocks until the file is written and returns whether the write succeeded.
     */
    public static boolean putBoolean(Context context, String key, boolean value) {
        if (context == null) {
            return false;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Only the put is conditional here; commit runs in either case and reports the result of
        // whatever the editor holds.
        if (isAvailable()) {
            editor.putBoolean(key, value);
        }

        return editor.commit();
    }

    public static boolean putFloat(Context context, String key, float value) {
        if (context == null) {
            return false;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat(key, value);
        if (isAvailable()) {
            return editor.commit();
        } else {
            return false;
        }
    }

    /**
     * The availability check comes before the editor is created, but the outcome matches putFloat
     * and putLong: false when unavailable, otherwise the commit result.
     */
    public static boolean putInt(Context context, String key, int value) {
        if (context == null) {
            return false;
        }

        if (!isAvailable()) return false;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);

        return editor.commit();
    }

    public static boolean putLong(Context context, String key, long value) {
        if (context == null) {
            return false;
        }

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        if (isAvailable()) {
            return editor.commit();
        } else {
            return false;
        }
    }

    public static boolean putString(Context context, String key, String value) {
        if (context == null) {
            return false;
        }

        if (!isAvailable()) return false;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);

        return editor.commit();
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background, so there is no
     * success flag to return.
     */
    public static void remove(Context context, String key) {
        if (context == null){
            return;
        }

        if (!isAvailable()) return;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.remove(key);
        editor.apply();
    }

    /**
     * A missing key yields defaultValue; a key stored under a different type makes
     * SharedPreferences throw ClassCastException, which is not caught here.
     */
    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        boolean result;
        if (isAvailable()) {
            // context.MODE_PRIVATE reaches the static constant through the instance and has the
            // same value as Context.MODE_PRIVATE.
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, context.MODE_PRIVATE);
            result = preferences.getBoolean(key, defaultValue);
        } else {
            result = defaultValue;
        }

        return result;
    }

    public static float getFloat(Context context, String key, float defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        float result;
        if (isAvailable()) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, context.MODE_PRIVATE);
            result = preferences.getFloat(key, defaultValue);
        } else {
            result = defaultValue;
        }

        return result;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        if (!isAvailable())
            return defaultValue;

        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        long result;
        if (isAvailable()) {
            SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, context.MODE_PRIVATE);
            result = preferences.getLong(key, defaultValue);
        } else {
            result = defaultValue;
        }

        return result;
    }

    /**
     * For example, getString(ctx, "k") with nothing stored under "k" reaches this overload with a
     * null default and returns null.
     */
    public static String getString(Context context, String key, String defaultValue) {
        if (context == null) {
            return defaultValue;
        }

        if (!isAvailable())
            return defaultValue;
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}
