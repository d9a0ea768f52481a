// Stand-in for Tencent X5 (com.tencent.smtt; its browser core is native Android code): the
// platform WebView does the work, and com.tencent.smtt.sdk.WebView adapts its callbacks.
// With no X5 core to load, init reports at once that the system core is in use.
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
