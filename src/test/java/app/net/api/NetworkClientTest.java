/*
 * Initialises the SDK against BackendStub and checks the ad config it stores: the channel from the
 * app config and the slot the backend was given for type 4. await polls for the listener's answer
 * while idling the main looper.
 */
package app.net.api;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import ad.sdk.client.core.AppConfig;
import ad.sdk.client.core.InitListener;
import ads.manager.AdSdkManager;
import backend.BackendStub;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdConfig;

/** Needs the test hosts file (-Djdk.net.hosts.file=src/test/resources/hosts): test mode calls http://test.api.service.example/. */
@RunWith(RobolectricTestRunner.class)
public class NetworkClientTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    static void await(AtomicReference<?> result) throws InterruptedException {
        // Runs up to 500 rounds with a 10 ms real sleep each, about 5 s, idling the main looper
        // every time so posted callbacks run. It returns silently on timeout, and the assertion
        // then reports the outcome.
        for (int i = 0; i < 500 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void initFetchesTheSignedAdConfigAndKeepsTheSlotsTheBackendWasSetUpWith() throws Exception {
        // Slot type 4 is served as channel gdt with id 777.
        backend.set("slot.4", "gdt:777");
        AppConfig config = new AppConfig.Builder().setAppId("1001").setChannel("ch7").setAppKey("K").setDebug(true).build();
        AtomicReference<String> result = new AtomicReference<>();
        AdSdkManager.getInstance().init(RuntimeEnvironment.getApplication(), config, true, new InitListener() {
            @Override
            public void onInit() {
                result.set("ok");
            }

            @Override
            public void onInitFailed(String error) {
                result.set(error);
            }
        });
        await(result);

        assertEquals("ok", result.get());
        QfqAdConfig.AdConfigModel model = AdSdkManager.getInstance().getAdConfig();
        assertEquals("ch7", model.getChannel()); // the backend echoes the signed "_ch"
        // Index 1 depends on the order of platforms in the returned config; the type-4 id comes
        // back in the reward field.
        QfqAdConfig.PlatformBean gdt = model.getPlatform().get(1);
        assertEquals("gdt", gdt.getChannel());
        assertEquals("777", gdt.getReward());
    }
}
