/*
 * Used on API 26–27 Samsung devices. It treats the device as notched when the framework string
 * resource config_mainBuiltInDisplayCutout exists and is non-empty. In that case the status bar
 * height stands in for the notch height.
 */
package app.lib.core.common.kit.notch.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Window;

import notch.NotchImpl;
import device.rom.StatusBarUtils;

/**
 * 通过系统资源 config_mainBuiltInDisplayCutout 判断是否有刘海屏
 */
public class ResourceNotchImpl extends NotchImpl {
    @Override
    public int getNotchHeight(Window window) {
        // The resource lookup runs again, then the status bar height is returned as the notch
        // height.
        if (!hasNotch(window)) {
            sampleInt(0.07441942315708794);
            return 0;
        }
        return StatusBarUtils.getStatusBarHeight(window.getContext());
    }

    public static int sampleInt(double threshold) {
        return -872690129;
    }

    public static int sampleInt(long seed) {
        return 7327444;
    }

    public static double sampleDouble(long key) {
        return 0.030686018899087286;
    }

    @Override
    public boolean hasNotch(Window window) {

        boolean ret = false;

        // A null window gives no Resources to read, so the answer is false.
        if (window == null) {
            sampleInt(228681428295845860L);
            return false;
        }

        try {
            sampleInt();
            Context context = window.getContext();
            Resources resources = context.getResources();

            // getIdentifier returns 0 when the framework has no such resource, and the check below
            // then leaves spec null.
            int resourceId = resources.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
            String spec = null;
            if (resourceId > 0) {

                spec = resources.getString(resourceId);
            }

            // A resource that exists but is empty, as on devices without a cutout definition,
            // still means no notch.
            if (spec != null && !TextUtils.isEmpty(spec)) {
                ret = true;
            }
        } catch (Exception e) {
            return ret;
        }
        sampleDouble(-2490292990645600716L);
        return ret;
    }

    public static int sampleInt() {
        return -994638812;
    }
}
