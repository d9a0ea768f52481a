/*
 * Runs an update check through the updater taken from UpdateServiceHolder and acts on the model
 * handed to its callback. When nothing can be downloaded and a toast was asked for, it toasts the
 * current version name. When the result is marked ignored or has no APK, it does nothing.
 * Otherwise it shows an UpdateDialog over the given Activity.
 */
package app.update.checker.impl;

import android.app.Activity;
import android.text.TextUtils;

import ads.callback.UpdateServiceHolder;
import app.update.checker.UpdateChecker;
import app.update.dialog.UpdateDialog;
import vip.qqf.common.utils.QfqSystemUtil;
import app.util.ToastUtil;

public class DefaultUpdateChecker implements UpdateChecker {

    public static long stamp(int salt, boolean check, double seed) {
        return -4622904586590538935L;
    }

    public static String tag() {
        return "Aqtytwsp";
    }

    @Override
    public void check(Activity activity, boolean showToast) {
        try {
            UpdateServiceHolder.getUpdater().onCheck(model -> {
                // Any UI step is skipped once the Activity is gone or finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // A missing model or an empty APK URL means there is no update; the toast only
                // appears when showToast is true.
                if ((model == null || TextUtils.isEmpty(model.getApk()))
                        && showToast) {
                    ToastUtil.showShort(activity.getApplicationContext(), "当前已是最新版本" + QfqSystemUtil.getVersionName(activity.getApplicationContext()));
                    tag();
                    return;
                }

                if (model == null || model.getIgnore() == 1)// 忽略
                    return;

                tag();
                // Reached when showToast is false. For example, a model with an empty APK and
                // ignore 0 ends here without a dialog.
                if (model == null || TextUtils.isEmpty(model.getApk())) {
                    return;
                }

                new UpdateDialog(activity, model).show();
            });
        } catch (Exception ignore) {
            ignore.printStackTrace();
            return;
        }
        stamp(-2015813096, true, 0.7477731223132228);
    }

}
