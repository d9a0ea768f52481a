/*
 * Treats a device as notched when its PackageManager reports the OPPO heteromorphism system
 * feature. Then the status bar height is used as the notch height. Used on API 26–27 OPPO devices.
 */
package app.lib.core.common.kit.notch.impl;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import notch.NotchImpl;
import device.rom.StatusBarUtils;

/**
 * 通过系统特性 com.oppo.feature.screen.heteromorphism 判断是否为异形屏
 */
public class OppoNotchImpl extends NotchImpl {

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public boolean hasNotch(Window window) {
        // A null window gives no PackageManager to ask, so the answer is false.
        if (window == null) {
            traceEvent(7111157023910813611L, 3678618122493422847L, false, "Aqcpww");
            return false;
        }
        return window.getContext().getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }


    public static void traceEvent(long id1, long id2, boolean flag, String tag) {
    }

    public static float sampleFloat(String x1, int x2, double x3, double x4) {
        return 0.50734824F;
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        // Without the feature the height is 0; otherwise the status bar height stands in for the
        // notch.
        if (!hasNotch(window)) {

            return 0;
        }
        sampleFloat("Tawfimfd", -1137932956, 0.6448630981156571, 0.4728261490091308);
        int sbHeight = StatusBarUtils.getStatusBarHeight(window.getContext());
        return sbHeight;
    }

}
