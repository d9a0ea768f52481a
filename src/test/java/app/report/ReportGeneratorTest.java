/*
 * Checks the QfqChecker debug report that the ad SDK logs once its ad config has loaded in debug
 * mode. Each test starts a BackendStub on port 80, whose set calls choose config values. It then
 * runs AdManager.init, drives the Robolectric main looper until the init listener fires, and reads
 * the report back from ShadowLog. tearDown stops the stub, clears the config held by AdSdkManager
 * and removes a stored MMKV entry, so each test starts without the previous test's config.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import ad.sdk.client.core.AppConfig;
import ad.sdk.client.core.InitListener;
import ads.AdManager;
import ads.manager.AdSdkManager;
import backend.BackendStub;

/** The debug report logged after the ad config arrives. Needs the test hosts file (see pom's argLine). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportGeneratorTest {
    private BackendStub backend;

    @Before
    public void setUp() {
        // Port 80 is the default HTTP port, so plain http requests reach the stub without naming a
        // port.
        backend = BackendStub.start(80);
    }

    @After
    public void tearDown() {
        backend.stop();
        AdSdkManager.getInstance().adConfig = null;
        MMKV.defaultMMKV().removeValueForKey("QFQ_AD_INFO_367");
    }

    /** Starts the ad SDK in debug mode (which enables the report) and returns what QfqChecker logged. */
    private List<String> initAndReport() {
        AppConfig config = new AppConfig.Builder().setAppId("1001").setChannel("ch").setAppKey("K").setDebug(true).build();
        // A one-element array lets the anonymous listener set a flag that this method reads; a
        // plain local boolean could not be assigned inside the listener.
        boolean[] done = {false};
        AdManager.init(RuntimeEnvironment.getApplication(), config, true, new InitListener() {
            public void onInit() { done[0] = true; }
            public void onInitFailed(String error) { done[0] = true; }
        });
        // At most 300 rounds, each moving the main looper's clock 100 ms and sleeping 10 ms of
        // real time for background work, about 30 simulated seconds in all; either callback ends
        // the wait early, and on timeout whatever was logged is returned.
        for (int i = 0; i < 300 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return reports();
    }

    private static List<String> reports() {
        return ShadowLog.getLogsForTag("QfqChecker").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void theConfigReportMarksTheAggregatorsSwitchesTheFilledSlotsAndTheAdSwitches() {
        // Sets stub values for two slots, a top_un id on slot.0 and a blank slot.3; in the
        // expected lines √ marks an on switch or filled slot and ㄨ an off one.
        backend.set("slot.0", "top_un:7001").set("slot.3", "");
        List<String> logged = initAndReport();
        // One init must log exactly one report.
        assertEquals(1, logged.size());
        String report = logged.get(0);
        assertTrue(report, report.contains("TopOn(优先)->\tfeed:√\tsplash:ㄨ\tinteraction:ㄨ\tfullscreen:ㄨ\treward:ㄨ\tbanner:ㄨ"));
        assertTrue(report, report.contains("\ncsj->\tfeed:ㄨ\tsplash:√\tinteraction:ㄨ\tfullscreen:√\treward:√\tbanner:√"));
        // top_un shows up only as the TopOn line marked (优先), never as a line of its own.
        assertTrue(report, !report.contains("top_un->"));
        assertTrue(report, report.contains("adTurn(广告开关):\t√\nexAdTurn(外广开关):\tㄨ\nlockScreen锁屏:\tㄨ"));
        assertTrue(report, report.endsWith("↑"));
    }

    @Test
    public void aConfigWithTopOnSwitchesButNoTopOnPlatformReportsNoAggregatorInfo() {
        // Loads a config with a top_un slot, then removes the top_un platform while its switches
        // stay, so the report must say there is no aggregator info.
        backend.set("slot.0", "top_un:7001");
        initAndReport();
        // Drops the report that init logged, so only the one from the direct generate call is
        // counted.
        ShadowLog.clear();
        AdSdkManager.getInstance().getAdConfig().getPlatform().removeIf(p -> p.getChannel().equals("top_un"));
        ReportGenerator.generate();
        List<String> logged = reports();
        assertEquals(1, logged.size());
        assertTrue(logged.get(0), logged.get(0).contains("聚合平台:\n\n\n没有聚合广告信息"));
        assertTrue(logged.get(0), logged.get(0).endsWith("↑"));
    }
}
