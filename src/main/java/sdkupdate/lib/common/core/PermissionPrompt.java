package sdkupdate.lib.common.core;

import android.app.Activity;
import android.app.AlertDialog;

import sdkbase.lib.common.util.ActivityInitializer;

/**
 * Explains the storage and phone permissions before the system asks for them. With no activity
 * to show on, the answer is "refused".
 */
public class PermissionPrompt {

    public interface Callback {
        void onResult(boolean granted);
    }

    public static void show(Callback callback) {
        Activity activity = ActivityInitializer.getActivity();
        if (activity == null) {
            callback.onResult(false);
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("为了保存资源和识别设备，我们需要申请存储空间和读取手机状态权限。")
                .setCancelable(false)
                .setPositiveButton("允许", (dialog, which) -> callback.onResult(true))
                .setNegativeButton("拒绝", (dialog, which) -> callback.onResult(false))
                .show();
    }
}
