// Stand-in for the TopOn (AnyThink) ad SDK, not runnable off a device: init and checks do nothing,
// nothing is fetched.
package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

public class ATSDK {
    public static void initCustomMap(Map<String, Object> customMap) {
    }

    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
