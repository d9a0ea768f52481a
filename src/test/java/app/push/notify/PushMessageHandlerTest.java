/*
 * Calls the two push handlers directly with one message and checks their effects. The delivery
 * handler posts a notification built from the app's own layout on the common_umeng channel. Each
 * handler sends one statistics event carrying its status and the message title.
 */
package app.push.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common_library.R;

/** The app's push handlers (as CommonApplication hands them to Umeng): delivered and clicked messages. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final UMessage msg = new UMessage();

    @Before
    public void setUp() {
        // The statistics sink records the event name, push status and push title; the list is new
        // for each test, so it holds only what that test reported.
        QfqStatistics.init((event, params) -> events.add(event + " " + params.get("pushstatus") + " " + params.get("pushname")));
        msg.title = "签到提醒";
        msg.text = "今天的金币还没领";
        msg.builder_id = 1;
    }

    @Test
    public void aDeliveredMessageShowsInTheAppsLayoutOnItsChannelAndIsReported() {
        new PushMessageHandler().dealWithNotificationMessage(app, msg);

        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("common_umeng", notification.getChannelId());
        assertNotNull(manager.getNotificationChannel("common_umeng"));
        // The custom contentView is inflated into a throwaway parent so its title and text views
        // can be read by the app's ids.
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("签到提醒", ((TextView) content.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("今天的金币还没领", ((TextView) content.findViewById(R.id.notification_text)).getText().toString());
        // Exactly one event, carrying the delivered status and the message title.
        assertEquals(List.of("umengpush 送达 签到提醒"), events);
    }

    @Test
    public void aClickIsReportedWithTheMessageTitle() {
        new ClickTrackHandler().handleMessage(app, msg);
        assertEquals(List.of("umengpush 点击 签到提醒"), events);
    }
}
