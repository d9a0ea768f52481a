package app.util;

import android.app.Activity;
import android.content.Context;

import vip.qqf.common.utils.QfqSystemUtil;

/**
 * Gates for start-up work: the SDKs run only in the main process, the splash starts directly only
 * from an activity or a foreground app, and the phone-state permission is skipped from Android 10.
 */
public class ConfigGate {

    public static boolean isEnabled(Context context) {
        return QfqSystemUtil.isMainProcess(context);
    }

    public static boolean canShowSplash(Context context) {
        return context instanceof Activity || QfqSystemUtil.isAppOnForeground(context);
    }

    public static boolean isAllowed(Context context) {
        return QfqSystemUtil.isAppOnForeground(context);
    }

    public static boolean isBlocked() {
        return QfqSystemUtil.isAtLeastQ();
    }

    public static String getShareCode(Context context) {
        return QfqSystemUtil.sharecodeMatch(context);
    }
}
