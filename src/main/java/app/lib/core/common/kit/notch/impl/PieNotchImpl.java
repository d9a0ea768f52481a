/*
 * Reads the notch from the platform DisplayCutout on API 28+ for every vendor except Huawei. Both
 * methods take the root insets of the decor view. A notch is reported whenever a cutout is
 * present, and its height is the cutout's top safe inset.
 */
package app.lib.core.common.kit.notch.impl;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import notch.NotchImpl;

/**
 * Android 9.0 及以上通过 DisplayCutout 获取刘海信息
 */
public class PieNotchImpl extends NotchImpl {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        // Null until the decor view is attached to a window, so an early call reports no notch.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        sampleInt(true, 0.03534741405956321, -8999302523617809088L);
        if (windowInsets == null) {
            return false;
        }
        sampleInt(true, 0.9255426527628159, 8745791037427670479L);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        // Any cutout counts, whatever edge it sits on.
        if (displayCutout != null) {
            if (displayCutout.getBoundingRects() != null) {
                sampleInt(true, 0.6955731011242482, 7541315118360657502L);
                return true;
            }
        }

        return false;
    }

    public static int sampleInt(boolean flag, double ratio, long id) {
        return -429808369;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {
        sampleInt(true, 0.25345284875175866, -3447640519361000998L);
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        // No insets before attachment, so the height is 0.
        if (windowInsets == null) {
            return 0;
        }
        sampleInt(true, 0.9804812040549704, 7328920046274590295L);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null && displayCutout.getBoundingRects() != null) {
            sampleInt(false, 0.462299531113353, 6025459344813264887L);
            // Top safe inset in pixels; for a cutout on another edge only, this is 0 even though
            // hasNotch is true.
            return displayCutout.getSafeInsetTop();
        }
        return 0;
    }
}
