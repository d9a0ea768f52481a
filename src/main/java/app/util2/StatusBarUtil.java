/*
 * Sets an activity's status-bar colour after darkening each RGB channel by the same fraction.
 */
package app.util2;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class StatusBarUtil {

    /** Colors the status bar with color darkened by alpha (0 = the color as is, 255 = black). */
    public static void setStatusBarColor2(Activity activity, int color, int alpha) {
        // a is the fraction of each channel that is kept. For example, alpha 51 gives a = 0.8, so
        // a red channel of 200 becomes 200 * 0.8 + 0.5 = 160.5, which casts to 160.
        float a = 1 - alpha / 255f;
        int shaded = Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
        // The window uses the status-bar colour only when it draws system bar backgrounds and the
        // status bar is not translucent.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        activity.getWindow().setStatusBarColor(shaded);
    }
}
