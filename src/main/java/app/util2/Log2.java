/*
 * Thin wrappers over android.util.Log. d and debug both log at debug level and logInfo at info.
 * log and logError write only when their enabled flag is true.
 */
package app.util2;

import android.util.Log;

public class Log2 {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void log(boolean enabled, String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void logError(boolean enabled, String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }
}
