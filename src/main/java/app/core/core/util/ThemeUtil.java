package app.core.core.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import qfqsdk.base.core.util.StatusBarHelper;

/**
 * Dialog-style activities: window background and status bar in one colour (0 = transparent).
 */
public class ThemeUtil {

    public static void applyTheme(Activity activity, int color) {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(color));
        StatusBarHelper.setStatusBarColor(activity, color);
    }
}
