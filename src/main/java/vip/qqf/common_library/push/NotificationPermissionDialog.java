/*
 * Screen that asks the user to turn on notifications, shown at most once per calendar day. show
 * gives up on a null context, an empty channel, notifications already enabled, or a second request
 * on the same day, and otherwise launches the screen. onCreate sends a "shown" statistic. The
 * grant button registers the application as a lifecycle observer, opens notification settings,
 * schedules NotificationGuideActivity 800 ms later and closes; the close button only closes.
 */
package vip.qqf.common_library.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ads.platform.library.splash.lifecycle.QfqProcessLifecycleOwner;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.util.NotificationUtil;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class NotificationPermissionDialog extends QfqBaseActivity {
    private static final String TIME_ASK_PERMISSION = "TIME_ASK_PERMISSION";

    /**
     * Checks and records in one call. A missing or different stored date is overwritten with
     * today's and returns false, so the caller goes ahead. A matching date returns true. For
     * example, with yesterday stored, the first call today returns false and the next call today
     * returns true.
     */
    private static boolean hasAskedPermissionInDay() {
        // SimpleDateFormat uses the default time zone, so the day boundary follows the device
        // clock.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        MMKV mmkv = MMKV.defaultMMKV();
        if (!mmkv.contains(TIME_ASK_PERMISSION) || !mmkv.decodeString(TIME_ASK_PERMISSION, "").equals(date)) {
            mmkv.encode(TIME_ASK_PERMISSION, date);
            return false;
        }

        return true;
    }

    public static void show(Context context) {
        if (context == null) {
            return;
        }

        // Nothing is shown while the channel is empty.
        if (TextUtils.isEmpty(QfqManager.getInstance().getConfig().getChannel())) {
            return;
        }

        if (NotificationUtil.areNotificationsEnabled2(context)) {
            return;
        }

        if (hasAskedPermissionInDay()) {
            return;
        }

        Intent intent = new Intent(context, NotificationPermissionDialog.class);
        // Starting an activity from a non-activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_permission);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_go), this::onGrantClick);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::closeDialog);

        QfqStatistics.create("umengpushpermission").params("pushstatuspermission", "1").send();
    }

    private void closeDialog() {
        finish();
    }

    private void onGrantClick() {
        // When notifications are already on, the button only closes the screen.
        if (!NotificationUtil.areNotificationsEnabled2(NotificationPermissionDialog.this)) {
            // The application observes the return to the foreground to report the new permission state.
            if (getApplication() instanceof LifecycleObserver) {
                QfqProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleObserver) getApplication());
            }
            NotificationUtil.openNotificationSettings(this);
            // The guide launches 800 ms after the settings request, not at the same moment.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    NotificationGuideActivity.launch(NotificationPermissionDialog.this);
                }
            }, 800);
        }
        // The posted launch still runs after this screen has finished.
        finish();
    }
}
