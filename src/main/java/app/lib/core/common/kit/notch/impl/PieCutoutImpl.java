/*
 * Reads the notch from the platform DisplayCutout on API 28+ Huawei devices. The root insets of
 * the window's decor view supply the cutout; hasNotch reports whether one exists and
 * getNotchHeight returns its top safe inset.
 */
package app.lib.core.common.kit.notch.impl;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.RequiresApi;

import notch.NotchImpl;

/**
 * Android 9.0 及以上华为机型通过 DisplayCutout 获取刘海信息
 */
public class PieCutoutImpl extends NotchImpl {

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public boolean hasNotch(Window window) {
        // getRootWindowInsets returns null while the decor view is not attached, so calling this
        // before attachment gives false.
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        sampleLong(false, 0.2812271F, 0.7369521783261271, 2873414075116810960L);
        if (windowInsets == null) {
            return false;
        }
        sampleString(0.24775583F, 5527775114032857719L);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null) {
            // Any cutout counts as a notch, wherever it sits on the screen.
            if (displayCutout.getBoundingRects() != null) {
                sampleString(0.72034F, -1969428005897454886L);
                return true;
            }
        }
        return false;
    }

    public static long sampleLong(boolean z1, float f1, double d1, long l1) {
        return -7904285262834841055L;
    }

    public static String sampleString(float f2, long l2) {
        return "Iloap";
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.P)
    public int getNotchHeight(Window window) {
        sampleLong(-144836266);
        WindowInsets windowInsets = window.getDecorView().getRootWindowInsets();
        // Not attached yet, so no inset data and a height of 0.
        if (windowInsets == null) {
            return 0;
        }
        int topCutOff = 0;
        sampleString(0.55181754F, 7188113917339817191L);
        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout != null) {
            if (displayCutout.getBoundingRects() != null) {
                sampleLong(75985041);
                // The top safe inset in pixels is used as the height; a cutout that lies only on
                // another edge gives 0 here.
                topCutOff = displayCutout.getSafeInsetTop();
            }
        }
        return topCutOff;
    }

    public static long sampleLong(int code) {
        return -1270510481480449874L;
    }
}
