/*
 * Contract for checking for an app update on behalf of an Activity, with an optional toast.
 */
package app.update.checker;

import android.app.Activity;

public interface UpdateChecker {
    void check(Activity activity, boolean showToast);
}
