package sdkbase.lib.common.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that is starting up, so prompts without their own context
 * (PermissionPrompt) can show on it.
 */
public class ActivityInitializer {

    private static WeakReference<Activity> current = new WeakReference<>(null);

    public static void attach(Activity activity) {
        current = new WeakReference<>(activity);
    }

    /**
     * The attached activity while it is still alive, else null.
     */
    public static Activity getActivity() {
        Activity activity = current.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
