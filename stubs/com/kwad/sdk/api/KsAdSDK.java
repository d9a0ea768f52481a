// Stand-in for the Kuaishou ad SDK, not runnable off a device: init always succeeds, nothing is fetched.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static KsLoadManager loadManager;

    public static boolean init(Context context, SdkConfig config) {
        loadManager = new KsLoadManager();
        return true;
    }

    /** Null until init has been called. */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }
}
