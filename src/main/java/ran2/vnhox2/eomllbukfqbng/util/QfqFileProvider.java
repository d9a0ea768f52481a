/*
 * Extends FileProvider without overriding anything, so the androidx base class serves the content
 * URIs; each static method ignores its arguments and returns a fixed value or does nothing.
 */
package ran2.vnhox2.eomllbukfqbng.util;

import androidx.core.content.FileProvider;

public class QfqFileProvider extends FileProvider {

    public static boolean isEnabled(float f, String str, int i) {
        return true;
    }

    public static String getLabel(double d, float f) {
        return "Gynfrgg";
    }

    public static long getDefaultId(String str, float f) {
        return 5050135713662420962L;
    }

    public static void noop(double d, double d2) {
    }

    public static float getScale(double d, String str, float f, double d2) {
        return 0.15847576f;
    }
}
