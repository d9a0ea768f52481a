/*
 * Converts between dp, sp and pixels with the context's display metrics, and gives the screen size
 * in pixels. Each conversion adds 0.5 before casting to int, so positive results round to the
 * nearest whole pixel.
 */
package app.util2;

import android.content.Context;

public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
