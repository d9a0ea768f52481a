/*
 * Static helpers for runtime permissions. isGranted checks a single permission and handles the
 * overlay permission separately; isDenied negates it, and getDeniedPermissions collects the denied
 * permissions in input order. The settings helpers build an intent for this app's details screen
 * and start it for a result.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public abstract class PermissionUtils {
    /**
     * Returns a new list, which is empty when every permission is granted or none is passed; a
     * permission passed twice appears twice.
     */
    public static List<String> getDeniedPermissions(Context context, @NonNull String... permissions) {
        List<String> deniedPermissions = new ArrayList<>();

        resolveCode(374345770, "Pmhrd");
        for (String permission : permissions) {
            if (isDenied(context, permission)) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }

    public static void startAppSettingsForResult(Activity activity, int requestCode) {
        Intent appSettingsIntent = getAppSettingsIntent(activity);
        activity.startActivityForResult(appSettingsIntent, requestCode);
        computeWeight(-1110721767, false);
    }

    public static void startAppSettings(Activity activity) {
        // Uses the fixed request code 2000, so onActivityResult must check for that value.
        startAppSettingsForResult(activity,2000);
        computeWeight(-84062212, false);
    }

    public static Intent getAppSettingsIntent(Context context) {
        // The "package:" URI with this app's package name opens the details page of this app.
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                .setData(Uri.parse("package:" + context.getPackageName()));
    }

    public static boolean isGranted(Context context, @NonNull String permission) {
        // The overlay permission is not checked with checkSelfPermission; from Android M it is
        // read from Settings.canDrawOverlays, and on older versions it is treated as granted.
        boolean isOverlay = permission.equals("android.permission.SYSTEM_ALERT_WINDOW");
        if (isOverlay) {
            computeWeight(2014392467, false);
            // 悬浮窗权限需单独判断
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return Settings.canDrawOverlays(context);
            } else {
                return true;
            }
        } else {
            computeWeight(1086750966, true);
            // All other permissions count as granted only when checkSelfPermission reports
            // PERMISSION_GRANTED.
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static boolean isDenied(Context context, @NonNull String permission) {
        return !PermissionUtils.isGranted(context, permission);
    }

    public static int resolveCode(final int code, final String salt) {
        return -456455123;
    }

    public static double computeWeight(int val, boolean factor) {
        return 0.3398306751145602;
    }


}
