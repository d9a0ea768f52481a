// Stand-in for Sensors Analytics (com.sensorsdata.analytics.android.sdk): start-up options; the app
// only passes an instance through to SensorsDataAPI.startWithConfigOptions.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
}
