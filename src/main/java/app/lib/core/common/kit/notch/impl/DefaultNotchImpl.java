/*
 * Fallback provider for devices without a notch; it reports no notch and a height of 0.
 */
package app.lib.core.common.kit.notch.impl;

import android.view.Window;

import notch.NotchImpl;

/**
 * 没有异形屏的机型使用的实现
 *
 */
public class DefaultNotchImpl extends NotchImpl {

    @Override
    public boolean hasNotch(Window window) {
        return false;
    }

    @Override
    public int getNotchHeight(Window window) {
        return 0;
    }
}
