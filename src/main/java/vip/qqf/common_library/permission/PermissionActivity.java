/*
 * Invisible, non-blocking screen that requests the permissions passed in the "permission"
 * string-array extra and hands the result to a static callback. The caller sets resultCallback
 * before starting it; onRequestPermissionsResult forwards the results and finishes, and finish
 * clears the callback so it is used at most once. With no permissions in the extra, the screen
 * closes at once.
 */
package vip.qqf.common_library.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.permission.PermissionResultCallback;

import ads.callback.AdHelper;

public class PermissionActivity extends Activity {
    /**
     * Static so the caller can set it before launch; finish resets it to null.
     */
    public static PermissionResultCallback resultCallback;

    public String[] permissions;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            permissions = intent.getStringArrayExtra("permission");
        }
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        AdHelper.setStatusBarStyle(this, false, "#00000000", true);
        Window window = getWindow();
        if (window != null) {
            // Touches pass through to whatever lies beneath, while outside-touch events still
            // arrive, and dispatchTouchEvent uses those to close the screen.
            window.addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width strip at the top.
            params.width = -1;
            params.height = -2;
            window.setAttributes(params);
        }
        requestPermissions(permissions, 1);
    }

    // Closes the screen when the user touches outside of it.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionResultCallback callback = resultCallback;
        // An empty permissions array, which the platform delivers for an interrupted request,
        // leaves the screen open and the callback in place.
        if (callback != null && permissions.length > 0) {
            callback.onRequestPermissionsResult(permissions, grantResults);
            finish();
        }
    }

    @Override
    public void finish() {
        resultCallback = null;
        super.finish();
        // Zero animation resources make the close instant.
        overridePendingTransition(0, 0);
    }
}
