package vip.qqf.common.utils;

import android.view.View;

import app.util.device.TaskThrottler;

/**
 * Click and call throttling for the common library's screens.
 */
public class QfqFunctionUtil {

    public static void setClickEvent(View view, Runnable action) {
        TaskThrottler.bindClickThrottle(view, action);
    }

    public static void throttle(Object tag, Runnable task, long cooldownMillis) {
        TaskThrottler.throttle(tag, task, cooldownMillis);
    }
}
