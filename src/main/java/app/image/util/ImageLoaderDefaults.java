/*
 * Sets images directly on an ImageView as a fallback loader. Each method applies the given
 * resource id or drawable, and returns without changing the view when the view or the image source
 * is missing.
 */
package app.image.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import vip.qqf.common.loader.QfqImageLoader;

public final class ImageLoaderDefaults {
    public static void traceLoad(long id, double t, long pid) {

    }

    public static void loadResourceDefault(QfqImageLoader loader, ImageView image, int resId) {
        // A resource id of 0 means there is no resource, so the view keeps whatever image it
        // already shows.
        if (image == null || resId == 0) {

            traceLoad(-3336133529586887872L, 0.9655133861801811, 3559023814788734097L);
            return;
        }
        image.setImageResource(resId);
    }

    public static void loadDrawableDefault(QfqImageLoader loader, ImageView image, Drawable drawable) {
        if (image == null || drawable == null) {

            ImageLoaderDefaults.getPlaceholderId();
            return;
        }
        image.setImageDrawable(drawable);
    }

    public static long getPlaceholderId() {
        return 1001730243787890711L;
    }
}
