package app.push.umeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import ad.sdk.client.core.AppConfig;
import ads.manager.AdSdkManager;
import app.push.notify.ClickTrackHandler;
import app.push.notify.PushMessageHandler;
import app.update.config.UpdateConfig;
import backend.BackendStub;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

/** Push set-up as QfqManager runs it in the app (test servers). Needs the test hosts file (see pom's argLine). */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendStub backend;
    private UpdateConfig config;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        AdSdkManager.getInstance().context = app;
        AdSdkManager.getInstance().appConfig = new AppConfig.Builder().setAppId("1001").setAppKey("K").setDebug(true).build();
        AdSdkManager.getInstance().hasPermission = true;
        config = QfqManager.getInstance().getConfig(); // the app's own settings, made at its start
        config.setChannel("umeng-message-secret");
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
        for (int i = 0; i < 200 && MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "").equals("old-token"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        return MMKV.defaultMMKV().decodeString("UMENG_TOKEN", "");
    }

    @Test
    public void registeringUploadsTheNewDeviceTokenAndKeepsItOnceTheBackendHasIt() throws Exception {
        String token = initAndWaitForToken();
        assertNotEquals("old-token", token);
        assertNotEquals("", token);
    }

    @Test
    public void aFailedUploadKeepsTheOldToken() throws Exception {
        backend.stop();
        backend = null;
        assertEquals("old-token", initAndWaitForToken());
    }

    @Test
    public void withoutAMessageSecretPushIsNotRegistered() throws Exception {
        config.setChannel("");
        assertEquals("old-token", initAndWaitForToken());
    }
}
