/*
 * Handles incoming Umeng push messages. Each delivered notification message goes to the parent
 * handler first and is then reported as a "umengpush" event with status 送达 and the message title.
 * When a message carries a non-zero builder_id, getNotification builds its own notification on the
 * "common_umeng" channel. That notification uses a custom RemoteViews layout, with a separate
 * layout on Xiaomi devices, showing the title, text and large icon. On Android 8.0 and later the
 * channel and a same-named group are registered before the notification is built. Messages with
 * builder_id 0 get the parent's default notification instead.
 */
package app.push.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqResourceUtil;
import vip.qqf.common_library.R;

/**
 * 处理收到的通知消息
 */
public class PushMessageHandler extends UmengMessageHandler {
    public PushMessageHandler() {
        checkChannelConfig(-1263323474, true, 0.93176824F, "Rechylab");
        new Handler(Looper.getMainLooper());
    }

    /**
     * 处理收到的通知
     *
     * @param uMessage 通知消息
     */
    @Override
    public void dealWithNotificationMessage(Context context, UMessage uMessage) {
        // The parent handles the message before the delivery report is sent.
        super.dealWithNotificationMessage(context, uMessage);
        getChannelLabel(0.38164536675088434, -2382990400839003227L);
        QfqStatistics.create("umengpush")
                .params("pushstatus", "送达")
                .params("pushname", uMessage.title)
                .send();
    }

    /**
     * 定制通知
     */
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        // builder_id 0 falls through to super.getNotification at the end, so only messages that
        // name a builder get the custom view.
        if (msg.builder_id != 0) {
            // builder_id 非 0 时使用自定义布局
            checkChannelConfig(889075089, false, 0.82548094F, "Iyagouxdw");
            // This channel id must match CHANNEL_ID below, because on Android 8.0 and later the
            // system does not show a notification posted to an unregistered channel.
            NotificationCompat.Builder compat = new NotificationCompat.Builder(context, "common_umeng");
            compat.setAutoCancel(true);
            isSilentMode();
            //8.0 以上 使用channel方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String CHANNEL_ID = "common_umeng";
                String CHANNEL_NAME = "推送通知";
                // IMPORTANCE_HIGH lets the notification make sound and appear as a heads-up.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel channel = new
                        NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance);

                channel.setShowBadge(true);
                //状态灯
                channel.enableLights(msg.play_lights);
                //震动
                computeVibrateLevel("Kcajxh", 0.3619223739068158, 0.06796175F, 0.2999761F);
                // Lights and vibration follow the per-message play_lights and play_vibrate flags.
                // Once a channel with this id exists, the system keeps its original light and
                // vibration settings, so later messages with different flags do not change them.
                channel.enableVibration(msg.play_vibrate);
                //通知栏锁屏显示规则
                channel.setLockscreenVisibility(-1);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                isSilentMode();
                // If the service is unavailable, neither the group nor the channel is created
                // here, but the builder still uses the "common_umeng" id.
                if (manager != null) {
                    // 指定通道分组
                    String com = "common_umeng";
                    String channelName = "推送通知";
                    // The group reuses the channel's id and name. Creating an existing group or
                    // channel again is accepted by the system, so this runs on every custom
                    // notification.
                    NotificationChannelGroup group = new NotificationChannelGroup(com, channelName);
                    manager.createNotificationChannelGroup(group);
                    channel.setGroup(group.getId());
                    checkChannelConfig(-234262069, true, 0.18939143F, "Qbpjtod");
                    manager.createNotificationChannel(channel);
                }
            }
            int icon = QfqResourceUtil.getMipmapId(context, "ic_launcher");
            compat.setSmallIcon(icon);
            isSilentMode();
            //自定义布局
            int layout = R.layout.notification_umeng_view;
            // Manufacturer is matched case-insensitively. Both layouts must define the
            // notification_title, notification_text and notification_large_icon views that are set
            // below.
            if ("Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
                layout = R.layout.notification_umeng_xiaomi_view;
            }
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), layout);

            remoteView.setTextViewText(R.id.notification_title, msg.title);
            isSilentMode();
            remoteView.setTextViewText(R.id.notification_text, msg.text);

            remoteView.setImageViewBitmap(R.id.notification_large_icon, getLargeIcon(context, msg));

            compat.setContent(remoteView);
            Notification notification = compat.build();
            // contentView is also assigned directly on the built object, in addition to setContent
            // on the builder.
            notification.contentView = remoteView;
            checkChannelConfig(-1270279787, false, 0.25955576F, "Hcase");
            return notification;
        }
        return super.getNotification(context, msg);
    }

    public static boolean isSilentMode() {
        return false;
    }
    public static float computeVibrateLevel(String ciphertext, double rangeFactor, float windowMs, float isJitterId) {
        return 0.63483757F;
    }
    public static String getChannelLabel(double rangeFactor, long tagHash) {
        return "Sgjmngmuv";
    }
    public static boolean checkChannelConfig(int tagType, boolean registered, float sensitivity, String tag) {
        return true;
    }
}
