// Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): properties read afresh
// for every tracked event.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataDynamicSuperProperties {
    JSONObject getDynamicSuperProperties();
}
