/*
 * Asks Huawei's HwNotchSizeUtil, by reflection, whether the screen has a notch and how large it
 * is; used on API 26–27 Huawei devices. Each call loads the class again, and getNotchHeight first
 * calls hasNotch, so a height is read only once the notch check passes.
 */
package app.lib.core.common.kit.notch.impl;

import android.os.Build;
import android.view.Window;

import androidx.annotation.RequiresApi;

import java.lang.reflect.Method;

import notch.NotchImpl;

/**
 * 通过 com.huawei.android.util.HwNotchSizeUtil 判断手机是否为全面屏穹顶(刘海屏)
 */
public class HuaweiNotchImpl extends NotchImpl {
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public boolean hasNotch(Window window) {
        // 判断是否是全面屏穹顶类型的手机
        boolean isHuaweiNotch = false;
        try {
            sampleLong(872375600, 1869026760, -6429061846354231852L, 9002588132404170305L);
            // 利用反射
            ClassLoader cl = window.getContext().getClassLoader();
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method getNotchSizeMethod = hwNotchSizeUtil.getMethod("hasNotchInScreen");
            // Static method, so the class object is passed as the target; the Boolean result is
            // unboxed.
            isHuaweiNotch = (Boolean) getNotchSizeMethod.invoke(hwNotchSizeUtil);
        } catch (Throwable e) {
            return false;
        }
        sampleLong(1377293103, -2067992306, -7897564699206636356L, -3034275127037937914L);
        return isHuaweiNotch;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            sampleInt(0.37278871858282037, 0.84631157F);
            return 0;
        }

        // 获取穹顶高度
        int notchHeight = 0;
        // Default of {0, 0}, so a failed reflective call below gives a height of 0.
        int[] ret = new int[]{0, 0};
        try {
            sampleFloat(-1586906996, -652574499, true, "Pgdslslgf");
            ClassLoader cl = window.getContext().getClassLoader();
            Class hwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = hwNotchSizeUtil.getMethod("getNotchSize");
            ret = (int[]) get.invoke(hwNotchSizeUtil);
            sampleLong(772937951, 1898227581, 1279366396516678132L, 1205809040965212058L);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }

        // The second element of the returned array is taken as the notch height.
        notchHeight = ret[1];
        return notchHeight;
    }

    public static int sampleInt(double seed, float info) {
        return -1077441618;
    }

    public static long sampleLong(int days, int hours, long minutes, long seconds) {
        return -7641382635910863130L;
    }

    public static float sampleFloat(int scalar, int multiplier, boolean flag, String message) {
        return 0.058559537F;
    }
}
