/*
 * Formats a number of seconds as zero-padded hours, minutes and seconds through one lazily created
 * shared instance.
 */
package app.util;

import android.content.Context;

import java.util.Locale;

/** Formats a count of seconds as HH:mm:ss. */
public class TimeFormatter {
    private static TimeFormatter instance;

    public static synchronized TimeFormatter getInstance(Context context) {
        // synchronized ensures that at most one instance is ever created.
        if (instance == null) {
            instance = new TimeFormatter();
        }
        return instance;
    }

    public String formatDuration(int seconds) {
        // For example, 3725 gives 01:02:05. Hours are not wrapped, so 90000 gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
