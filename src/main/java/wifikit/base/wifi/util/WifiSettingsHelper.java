/*
 * Starts the system Wi-Fi settings screen from an activity, and does nothing when the activity is
 * null.
 */
package wifikit.base.wifi.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

/** Opens the system Wi-Fi settings. */
public class WifiSettingsHelper {
    public static void openWifiSettings(Activity activity) {
        if (activity != null) {
            activity.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }
}
