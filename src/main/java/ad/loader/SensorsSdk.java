package ad.loader;

import android.app.Application;
import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;

import ads.callback.AnalyticsHelper;

/**
 * Starts Sensors Analytics for the application (main process only, see AnalyticsHelper).
 */
public class SensorsSdk {

    public void init(Context context) {
        AnalyticsHelper.initSensorsData((Application) context.getApplicationContext(), new SAConfigOptions());
    }
}
