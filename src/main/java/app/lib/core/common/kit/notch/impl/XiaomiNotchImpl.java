package app.lib.core.common.kit.notch.impl;

import android.content.Context;
import android.view.Window;

import device.rom.StatusBarUtils;
import device.rom.SystemPropertiesReader;
import notch.NotchImpl;

/**
 * MIUI: the system property ro.miui.notch is "1" on notched phones; the height is MIUI's
 * notch_height dimen, else the status bar height.
 */
public class XiaomiNotchImpl extends NotchImpl {
    @Override
    public boolean hasNotch(Window window) {
        return "1".equals(SystemPropertiesReader.getInstance().getProperty("ro.miui.notch"));
    }

    @Override
    public int getNotchHeight(Window window) {
        if (!hasNotch(window)) {
            return 0;
        }
        Context context = window.getContext();
        int id = context.getResources().getIdentifier("notch_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : StatusBarUtils.getStatusBarHeight(context);
    }
}
