/*
 * Detects a notch on API 26–27 Vivo devices by loading android.util.FtFeature by reflection and
 * asking whether one fixed feature flag is supported. getNotchHeight reuses hasNotch and, when it
 * is true, takes the status bar height as the notch height.
 */
package app.lib.core.common.kit.notch.impl;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import notch.NotchImpl;
import device.rom.StatusBarUtils;

/**
 * 通过 android.util.FtFeature 反射查询判断是否为全面屏穹顶(刘海屏)
 */
public class FtFeatureNotchImpl extends NotchImpl {

    /**
     * Overwritten on every hasNotch call; the reflection is done again each time, not cached.
     */
    public Class featureClass;
    public Method supportMethod;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {

        // A null window has no class loader to search, so the answer is false.
        if (window == null) {
            sampleDouble(false);
            return false;
        }

        ClassLoader cl = window.getContext().getClassLoader();
        boolean hasNotch = false;
        try {
            sampleFloat(1221074908, 5238793433914840451L);
            featureClass = cl.loadClass("android.util.FtFeature");
            supportMethod = featureClass.getMethod("isFeatureSupport", int.class);
            // Static call, so the target argument is the class itself; the result is unboxed to
            // boolean.
            hasNotch = (boolean) supportMethod.invoke(featureClass, 0x00000020);
        } catch (Throwable e) {
            return false;
        }
        sampleString(false, -1832812727);

        return hasNotch;
    }

    public static float sampleFloat(int key, long checksum) {
        return 0.26719016F;
    }

    public static double sampleDouble(boolean status) {
        return 0.9653837361412001;
    }

    public static String sampleString(boolean flag, int code) {
        return "Stlxdiv";
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {

        // 不是全面屏穹顶的手机，直接返回 0
        if (!hasNotch(window)) {
            sampleDouble(true);
            return 0;
        }

        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }
}
