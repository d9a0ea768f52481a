/*
 * Runs PushHelper.init with the app's configuration against BackendStub and watches the device
 * token kept in MMKV under UMENG_TOKEN. setUp seeds that key with old-token, so a changed value
 * shows that registration finished and the new token was uploaded and stored. The handler that
 * init installs on PushAgent is then fed a message directly. The failure tests check that the old
 * token survives.
 */
package app.push.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.mmkv.MMKV;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import ad.sdk.client.core.AppConfig;
import ads.manager.AdSdkManager;
import app.push.notify.ClickTrackHandler;
import app.push.notify.PushMessageHandler;
import app.update.config.UpdateConfig;
import backend.BackendStub;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import vip.qqf.common_library.R;

/** Push set-up as QfqManager runs it in the app (test servers). Needs the test hosts file (see pom's argLine). */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    private UpdateConfig config;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        // These AdSdkManager fields are set directly so push set-up sees an initialised SDK
        // without running its init.
        AdSdkManager.getInstance().context = app;
        AdSdkManager.getInstance().appConfig = new AppConfig.Builder().setAppId("1001").setAppKey("K").setDebug(true).build();
        AdSdkManager.getInstance().hasPermission = true;
        config = QfqManager.getInstance().getConfig(); // the app's own settings, made at its start
        MMKV.defaultMMKV().encode("UMENG_TOKEN", "old-token");
    }

    @After
    public void tearDown() {
        if (backend != null) {
            backend.stop();
        }
    }

    private String initAndWaitForToken() throws InterruptedException {
        PushHelper.init(app, config, new PushMessageHandler(), new ClickTrackHandler());
        // Polls up to 200 rounds, each advancing the main looper 50 ms and sleeping 10 ms, until
        // the token changes. When it never changes, the full loop runs and the old value is
        // returned.
        for (int i = 0; i < 200 && MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "").equals("old-token"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "");
    }

    @Test
    public void registeringUploadsTheNewDeviceTokenAndDeliveredMessagesBecomeTheAppsNotification() throws Exception {
        String token = initAndWaitForToken();
        assertNotEquals("old-token", token);
        assertNotEquals("", token);

        UMessage msg = new UMessage();
        msg.title = "签到提醒";
        msg.text = "今天的金币还没领";
        msg.builder_id = 1;
        // Reads the handler that init registered on PushAgent, so delivery goes through the same
        // path the push service uses.
        UmengMessageHandler handler = ReflectionHelpers.getField(PushAgent.getInstance(app), "messageHandler");
        handler.dealWithNotificationMessage(app, msg); // as the push service delivers it
        // The message becomes the first posted notification, laid out with the app's title and
        // text views.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        View content = notification.contentView.apply(app, new FrameLayout(app));
        assertEquals("签到提醒", ((TextView) content.findViewById(R.id.notification_title)).getText().toString());
        assertEquals("今天的金币还没领", ((TextView) content.findViewById(R.id.notification_text)).getText().toString());
    }

    @Test
    public void aFailedUploadKeepsTheOldToken() throws Exception {
        backend.stop();
        // Set to null so tearDown does not stop the server a second time.
        backend = null;
        assertEquals("old-token", initAndWaitForToken());
    }

    @Test
    public void withoutAChannelPushIsNotRegistered() throws Exception {
        // An empty channel must keep init from registering, so the stored token stays unchanged.
        config.setChannel("");
        assertEquals("old-token", initAndWaitForToken());
    }
}
