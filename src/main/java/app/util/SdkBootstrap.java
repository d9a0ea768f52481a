package app.util;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

/**
 * SDK start-up that needs the user's privacy consent: run right after consent and on every later
 * launch.
 */
public class SdkBootstrap {

    /**
     * Starts the analytics SDK; its properties are registered once the ad SDK has its config.
     */
    public static void initSensorsAnalytics(Application application) {
        SensorsDataAPI.startWithConfigOptions(application, new SAConfigOptions());
    }

    /**
     * vivo devices need no setup beyond their push channel, which PushHelper registers.
     */
    public static void configureVivoDevice() {
    }

    public static void init(Application application) {
        QfqManager.getInstance().initAdSdk(application);
    }
}
