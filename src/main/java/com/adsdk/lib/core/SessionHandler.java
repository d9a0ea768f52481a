/*
 * Contract for a popup ad session: load opens the popup for a slot with JSON parameters and
 * reports its close and data messages through SessionCallback.
 */
package com.adsdk.lib.core;

import android.app.Activity;

/**
 * 弹窗广告会话：打开弹窗并接收它的关闭/数据消息
 */
public interface SessionHandler {

    void load(Activity activity, int slotId, String jsonParams, SessionCallback callback);

    void release();

    interface SessionCallback {
        void onClose();

        void onData(String sessionId, String msg);
    }
}
