/*
 * Opens a system settings screen from the given activity. It opens the location sources when
 * location is true; otherwise it opens this app's details page, addressed by a package: URI built
 * from the package name. A null activity does nothing.
 */
package wifikit.base.wifi.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens the location settings, or the app's own settings page. */
public class SettingPageOpener {
    public static void openSettingPage(Activity activity, boolean location) {
        if (activity == null) return;
        Intent intent = location ? new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
