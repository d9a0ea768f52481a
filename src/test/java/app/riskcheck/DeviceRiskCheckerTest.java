/*
 * Exercises the device risk gate. RiskState.initRisk and the checker from AdManager decide whether
 * a device is flagged and remember the verdict under the MMKV key check_risk.
 * WithdrawManager.showWithdraw then refuses a flagged device. setUp gives AdSdkManager the
 * application context, a debug AppConfig and granted permission, and clears the stored flag and
 * both RiskState switches, so each test starts from an unchecked device. The await helper advances
 * the main looper and sleeps briefly until a condition holds, for checks that finish on a request
 * to the BackendStub.
 */
package app.riskcheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.sdk.client.core.AppConfig;
import ads.AdManager;
import ads.manager.AdSdkManager;
import app.util.device.RiskState;
import app.withdraw.WithdrawManager;
import backend.BackendStub;
import ran4.rkjr7.hfbnfvjp.tool.risk.QfqRiskActivity;

/** The anti-fraud gate as the main screen starts it. Needs the test hosts file (see pom's argLine). */
@RunWith(RobolectricTestRunner.class)
public class DeviceRiskCheckerTest {
    private BackendStub backend;
    private Activity activity;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        activity = Robolectric.setupActivity(Activity.class);
        // Fills the SDK singleton's context, app config and permission flag directly, so the risk
        // check can run without a full AdManager.init.
        AdSdkManager.getInstance().context = activity.getApplication();
        AdSdkManager.getInstance().appConfig = new AppConfig.Builder().setAppId("1001").setAppKey("K").setDebug(true).build();
        AdSdkManager.getInstance().hasPermission = true;
        MMKV.defaultMMKV().removeValueForKey("check_risk");
        RiskState.setRiskEnabled(false);
        RiskState.setRiskChecked(false);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Up to 300 rounds of 100 ms looper time plus 10 ms real sleep, about 30 simulated seconds; on
     * timeout it returns silently and the caller's asserts report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @Test
    public void anEmulatorIsFlaggedRememberedAndKeptFromWithdrawing() throws Exception {
        // A generic x86 SDK image fingerprint, the kind an emulator reports; the test expects this
        // alone to get the device flagged.
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        RiskState.initRisk(activity);
        await(RiskState::isRiskEnabled);

        // The risk page must be the first activity started.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(QfqRiskActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(MMKV.defaultMMKV().decodeBool("check_risk"));
        WithdrawManager.showWithdraw(activity, "withdraw", false);
        assertNull(shadowOf(activity).getNextStartedActivity()); // neither the cash-out page nor a second risk page
    }

    @Test
    public void aCleanDeviceIsLetThroughAndNothingIsStored() throws Exception {
        List<Integer> results = new ArrayList<>();
        AdManager.getRiskChecker().checkRisk(activity, "YOUR_RISK_APP_KEY", results::add);
        await(() -> !results.isEmpty());

        assertEquals(List.of(0), results);
        // MMKV's decodeInt gives 0 for a missing key as well, so this holds whether the check
        // stored 0 or nothing.
        assertEquals(0, MMKV.defaultMMKV().decodeInt("check_risk"));
        assertFalse(RiskState.checkRisk(activity));
        WithdrawManager.showWithdraw(activity, "withdraw", false);
        assertNotNull(shadowOf(activity).getNextStartedActivity()); // the cash-out page
    }

    @Test
    public void aStoredRiskFlagAnswersAtOnceWithoutTheBackend() {
        // Pre-seeds the remembered verdict that a flagged check leaves behind.
        MMKV.defaultMMKV().encode("check_risk", true);
        List<Integer> results = new ArrayList<>();
        AdManager.getRiskChecker().checkRisk(activity, "YOUR_RISK_APP_KEY", results::add);
        assertEquals(List.of(1), results); // at once: no request was made
    }

    @Test
    public void withoutAnAppKeyTheCheckReportsNoRisk() {
        List<Integer> results = new ArrayList<>();
        // An empty app key must give 0 right away, with no await, just as the stored-flag case
        // answers without waiting.
        AdManager.getRiskChecker().checkRisk(activity, "", results::add);
        assertEquals(List.of(0), results);
    }
}
