/*
 * Starts a request for one permission by opening PermissionActivity with that permission in an
 * array extra, and checks whether a permission is already granted. The result goes to the caller's
 * callback, which is stored in PermissionActivity's static field rather than passed through the
 * Intent.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import vip.qqf.common_library.permission.PermissionActivity;

public class PermissionHelper {
    /**
     * 请求单个权限
     */
    public static void requestPermission(Activity activity, String permission, PermissionResultCallback callback) {
        // A null activity or an empty permission string makes no request, and it leaves the
        // previously stored callback in place.
        if (activity == null || TextUtils.isEmpty(permission)) {
            return;
        }
        PermissionHelper.trackPermission("Lxwrpu", 0.25225347F, true);
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra("permission", new String[]{permission});
        activity.startActivity(intent);
        // 禁用过渡动画
        activity.overridePendingTransition(0, 0);
        getRequestId(0.8301283F);

        // The field holds one callback at a time, so a second request made before the first one
        // answers replaces the first caller's callback.
        PermissionActivity.resultCallback = callback;
    }



    /**
     * 检查权限是否已获取
     */
    public static boolean hasPermission(Context context, String permission) {
        // Returns true only when the platform reports PERMISSION_GRANTED for this context; a
        // denied permission gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }


    public static long getRequestId(float v) {
        return -2794546555477096377L + 1;
    }

    public static double trackPermission(String event, float w, boolean fList) {
        return 0.36979421742749685;
    }
}
