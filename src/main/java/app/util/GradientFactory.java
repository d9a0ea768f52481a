package app.util;

import android.graphics.drawable.GradientDrawable;

public class GradientFactory {

    /**
     * A top-to-bottom gradient through the given colours.
     */
    public static GradientDrawable createVertical(int[] colors) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
    }
}
