/*
 * Sets a drawable resource on an ImageView directly.
 */
package vip.qqf.common.utils;

import android.widget.ImageView;

public class QfqImageUtil {

    public static void load(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
