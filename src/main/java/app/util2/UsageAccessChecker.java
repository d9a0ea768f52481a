/*
 * Answers a web page's question of whether another app has been used since a given time, reading
 * UsageStatsManager through the screen the ActivityBridge exposes. Without usage access, it opens
 * the system settings page and sends no answer. The host has to call checkAppRunning again when
 * REQUEST_USAGE_ACCESS comes back for the page to get its answer.
 */
package app.util2;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import java.util.List;

import lib.core.common.module.bridge.ActivityBridge;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqRunningInfo;

public class UsageAccessChecker {
    /** The host re-checks when the usage-access settings page returns with this request code. */
    public static final int REQUEST_USAGE_ACCESS = 17;

    /**
     * Answers 1 to the page's callback when info.pkgName was in use at or after info.timestamp
     * (seconds), else 0. Without usage access the settings page is opened first.
     */
    public static void checkAppRunning(QfqRunningInfo info, ActivityBridge bridge) {
        if (info == null || bridge == null) {
            return;
        }
        Activity activity = bridge.getCurrentActivity();
        // A host that exposes only a fragment still supplies an activity through that fragment.
        if (activity == null && bridge.getCurrentFragment() != null) {
            activity = bridge.getCurrentFragment().getActivity();
        }
        // With no screen to work from, the page is told the app did not run.
        if (activity == null) {
            bridge.callbackAction(info.callback, 0);
            return;
        }
        if (!hasUsageAccess(activity)) {
            Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            // Starting from the fragment, when there is one, sends the result to the fragment
            // rather than to its activity.
            if (bridge.getCurrentFragment() != null) {
                bridge.getCurrentFragment().startActivityForResult(intent, REQUEST_USAGE_ACCESS);
            } else {
                activity.startActivityForResult(intent, REQUEST_USAGE_ACCESS);
            }
            return;
        }
        // info.timestamp is in seconds and the usage APIs use milliseconds; for example, 90
        // becomes 90000.
        long since = info.timestamp * 1000L;
        UsageStatsManager usm = (UsageStatsManager) activity.getSystemService(Context.USAGE_STATS_SERVICE);
        // Daily buckets can start before since, so each entry's last-used time is checked against
        // since again below.
        List<UsageStats> stats = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, since, System.currentTimeMillis());
        int ran = 0;
        if (stats != null) {
            for (UsageStats s : stats) {
                // The first matching entry used at or after since settles the answer as 1.
                if (s.getPackageName().equals(info.pkgName) && s.getLastTimeUsed() >= since) {
                    ran = 1;
                    break;
                }
            }
        }
        bridge.callbackAction(info.callback, ran);
    }

    private static boolean hasUsageAccess(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as access; any other mode leads checkAppRunning to open the
        // settings page.
        return ops != null && ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
