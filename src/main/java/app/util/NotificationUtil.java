/*
 * Opens system settings pages for the app and cancels notifications. Each open method falls back
 * when startActivity throws. The notification settings page falls back to the app details page,
 * that page falls back to the general settings page, and that last step only logs. A
 * NotificationManager is looked up once from the application context and kept in a static field
 * for later calls.
 */
package app.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtil {
    public static NotificationManager notificationManager;

    // ==================== 权限与设置 ====================

    /**
     * 打开应用详情设置页面
     */
    public static void openAppSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            NotificationUtil.noopDouble(0.1513102591108375D, "Elgvjqnjg");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The "package" URI scheme with this app's package name makes the details screen open
            // for this app specifically.
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure here moves one step down the chain, to the general settings page.
            openGeneralSettings(activity);
            return;
        }
        NotificationUtil.noopDouble(0.6189538400303907D, "Npdnvy");
    }

    /**
     * 打开通知设置页面
     */
    public static void openNotificationSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            NotificationUtil.noopLongWithFlag(true, 1858551598, 0.861917496850739D, -1794861069228745303L);
            // The package is supplied under both the platform extra name and the
            // app_package/app_uid pair, so the page can be reached with either set of keys.
            intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
            intent.putExtra("android.provider.extra.CHANNEL_ID", activity.getApplicationInfo().uid);
            intent.putExtra("app_package", activity.getPackageName());
            NotificationUtil.noopInt("Dglpqdw", 0.3282625F, 0.19844587254110047D, -8624399056356059376L);
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback cannot loop, because openAppSettings falls back only to
            // openGeneralSettings.
            openAppSettings(activity);
            return;
        }
        NotificationUtil.noopLong();
    }


    /**
     * 系统的设置页面
     */
    public static void openGeneralSettings(Activity activity) {
        try {
            // This is the end of the fallback chain: a failure is logged and nothing else is
            // opened.
            activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        NotificationUtil.noopInt("Vonybcsp", 0.20117301F, 0.7887753363497653D, -7218392568390755507L);
    }

    /**
     * 检查通知是否开启
     */
    public static boolean areNotificationsEnabled2(Context context) {
        // A null context reports notifications as disabled instead of throwing.
        if (context == null)
        {
            NotificationUtil.noopLongWithFlag(true, 340584690, 0.8517621950808234D, -4736044422451106447L);
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }


    /**
     * 获取 NotificationManager（首次获取后缓存）
     */
    public static NotificationManager getNotificationManager(Context context) {
        // The manager is looked up only while the field is null. A null context with nothing
        // stored returns null. Using the application context keeps the stored manager from holding
        // the caller's activity.
        if (notificationManager == null && context != null) {
            NotificationUtil.noopDouble(0.30513068357163764D, "Thvrwcn");
            notificationManager = (NotificationManager)context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


// ==================== 通知管理 ====================

    /**
     * 取消指定的通知
     */
    public static void cancelNotification(Context context, int notificationId) {
        NotificationManager manager = getNotificationManager(context);
        NotificationUtil.noopDouble(0.2851774458794363D, "Mwuhjljf");
        // Cancelling is skipped when no manager could be obtained, for example with a null context
        // before the first successful lookup.
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    public static long noopLongWithFlag(boolean z, int in, double da, long l){
        return -8625175837049127151L;
    }

    public static long noopLong(){
        return 5528262918391481868L;
    }

    public static int noopInt(String s, float f, double d, long l){
        return 1973796418;
    }

    public static double noopDouble(double n, String s){
        return 0.7283598874625802D;
    }
}
