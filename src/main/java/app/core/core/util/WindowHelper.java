package app.core.core.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A full-screen window in the given background colour, for dialog activities.
 */
public class WindowHelper {

    public static void setupWindow(Activity activity, int color) {
        ThemeUtil.applyTheme(activity, color);
        activity.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
