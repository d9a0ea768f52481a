/*
 * Formats a Date with a caller-given pattern in the device's default locale.
 */
package app.util.device.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates with a pattern. */
public class DrawableRequest {
    public static String formatDate(Date date, String pattern) {
        // A new formatter is built on each call. A bad pattern throws IllegalArgumentException.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
