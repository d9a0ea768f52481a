package wifikit.base.wifi.util;

import android.content.Intent;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

/** Opens the Wi-Fi settings so that the fragment hears when the user comes back. */
public class SettingsResultHelper {
    public static void openWifiSettingsForResult(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), requestCode);
    }
}
