/*
 * Starts the GroMore mediation SDK once with a config built from the given app id, app name and
 * debug flag. The context is passed to initialize unchanged.
 */
package ads.manager;

import android.content.Context;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

/**
 * Starts the GroMore (csj_un) mediation SDK.
 */
public class AdDispatcher {

    public static void startUnionInit(Context context, String appName, String appId, boolean debug) {
        GMMediationAdSdk.initialize(context, new GMAdConfig.Builder()
                .setAppId(appId)
                .setAppName(appName)
                .setDebug(debug)
                .build());
    }
}
