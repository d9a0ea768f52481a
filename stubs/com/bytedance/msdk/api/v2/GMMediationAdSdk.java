// Stand-in for the GroMore (Pangle mediation) SDK, not runnable off a device: its config counts as
// loaded, and a registered callback hears configLoad on the main thread. Nothing is fetched.
package com.bytedance.msdk.api.v2;

import android.os.Handler;
import android.os.Looper;

public class GMMediationAdSdk {
    public static void initialize(android.content.Context context, GMAdConfig config) {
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
