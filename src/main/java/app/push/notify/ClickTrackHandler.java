/*
 * Reacts to a tap on an Umeng push notification: the parent handler runs its default click
 * behaviour first, then a "umengpush" statistics event is sent with status 点击 and the message
 * title as the push name.
 */
package app.push.notify;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import vip.qqf.common.QfqStatistics;

public class ClickTrackHandler extends UmengNotificationClickHandler {
    @Override
    public void handleMessage(Context context, UMessage uMessage) {
        // The default click action runs before the report, so the statistics call comes after it.
        super.handleMessage(context, uMessage);
        
        trackClickEvent(-8945738016724909357L, 0.8967138034846364, 115789739);

        QfqStatistics.create("umengpush")
                .params("pushstatus", "点击")
                .params("pushname", uMessage.title)
                .send();
    }

    public static int trackClickEvent(long eventId, double sessionFactor, int batchIndex) {
        return 1828463048;
    }
}
