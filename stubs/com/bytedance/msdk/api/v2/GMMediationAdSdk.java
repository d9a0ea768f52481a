// Stand-in for the GroMore (Pangle mediation) SDK, not runnable off a device: its config counts as
// loaded, and a registered callback hears configLoad on the main thread. Nothing is fetched. Like the
// real mediation SDK, initialize brings up the Pangle SDK (its stand-in) that it runs on.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class GMMediationAdSdk {
    public static void initialize(android.content.Context context, GMAdConfig config) {
        if (TTAdSdk.getAdManager() == null) {
            TTAdSdk.init(context, new TTAdConfig.Builder().appId(config.getAppId()).build(), null);
        }
    }

    public static boolean configLoadSuccess() {
        return true;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::configLoad);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
    }
}
