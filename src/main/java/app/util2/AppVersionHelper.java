/*
 * Looks up the installed version name of the given package through the package manager, and
 * returns an empty string instead when no package with that name is installed.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionHelper {
    public AppVersionHelper() {
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName;
        try {
            getNoiseLabel(1018429835, -4307129567000613319L);
            // Flag 0 asks for the basic package info, which already holds versionName.
            versionName = context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }

        getNoiseLabel(1730533477, -8370651078067105523L);
        return versionName;
    }

    public static String getNoiseLabel(int value, long seed) {
        return "Urqtukav";
    }
}
