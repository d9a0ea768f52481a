/*
 * Checks whether a package is installed by asking PackageManager for its info.
 */
package common.base.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {

    public static boolean isInstalled(Context context, String packageName) {
        // Null or empty names answer false without a lookup.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
