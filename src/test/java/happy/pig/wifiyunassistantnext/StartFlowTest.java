/*
 * Drives the app's start-up through AppHost against a BackendStub on port 80, with a fresh host
 * and backend for each test, since JUnit makes a new instance per test method. A first launch puts
 * the consent screen on top of the splash screen. agree() taps through the consent and the
 * permission prompt, runs twenty seconds of app time and hands back the MainActivity. The tests
 * then check initialisation, the reported ad, the backend's recorded events and the tab pager, and
 * also cover refusing consent twice, a second start after agreeing, and switching tabs.
 */
package happy.pig.wifiyunassistantnext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.callback.AdListener;
import backend.BackendStub;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.splash.QfqPrivacyActivity;
import ran2.vnhox2.eomllbukfqbng.splash.QfqSplashActivity;
import ran2.vnhox2.eomllbukfqbng.splash.QfqSplashManager;
import ran2.vnhox2.eomllbukfqbng.user.UserCenterFragment;
import vip.qqf.common.module.QfqFragmentModule;
import vip.qqf.wifi.core.NetworkConnectingFragmentV2;

/** Start-up through the manifest's launcher. Needs the test hosts file (-Djdk.net.hosts.file=src/test/resources/hosts). */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * Used to read the stored consent flag and, in the second-start test, to run the application's
     * onCreate again.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    /**
     * Filled by the listener that agree() registers; the first test expects exactly one entry, the
     * splash code.
     */
    private final List<String> adsShown = new ArrayList<>();
    private BackendStub backend;

    @Before
    public void setUp() {
        // Started before each test and stopped after it, so values given with set(...) never leak
        // into the next test.
        backend = BackendStub.start(80);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** On the consent screen of a first start: agree, allow the permission prompt; returns the screen the app ends on. */
    private MainActivity agree() {
        // Registered before the agree tap because the splash ad shows during the runs that follow;
        // a listener added later would miss its onAdShow.
        QfqSplashManager.getInstance().addAdCallback(new AdListener() {
            @Override
            public void onAdShow(String code) {
                adsShown.add(code);
            }

            @Override
            public void onAdFinished(int status) {
            }
        });
        host.tap("同意并继续");
        // One second lets the permission prompt appear; it is tapped only if a dialog is showing,
        // so a run with no prompt still goes on.
        host.run(1000);
        if (host.dialog() != null) {
            host.tap("允许");
        }
        host.run(20000);
        // find rather than top, because an activity may be stacked over MainActivity when the runs
        // end.
        return host.find(MainActivity.class); // the home settings may open a reward dialog over it
    }

    @Test
    public void firstStartShowsConsentAndAgreeingEndsOnTheTemplateTabsAfterTheSplashAd() {
        // Set before launch so the slot is already configured when start-up reads it.
        backend.set("slot.1", "gdt:800000001"); // the splash slot comes from GDT
        host.launch(2000);
        assertTrue(host.top() instanceof QfqPrivacyActivity);
        // The splash activity stays underneath, which is why isRunning searches the whole stack
        // and not just the top.
        assertTrue(host.isRunning(QfqSplashActivity.class));

        MainActivity main = agree();
        assertTrue(QfqPrivacyActivity.hasShow(app));
        assertTrue(QfqManager.getInstance().isInitSuccess());
        assertEquals(List.of("splash"), adsShown);
        // The backend keeps each report it receives as raw text, so the check matches JSON
        // fragments instead of parsing.
        assertTrue(backend.events().stream().anyMatch(e -> e.contains("\"methodName\":\"onAdShow\"")
                && e.contains("\"platform\":\"gdt\"") && e.contains("\"code\":\"splash\"")));
        assertEquals(4, main.qfqPager.getPageSize());
        // texts() joins each visible TextView with a newline, so this matches the four tab titles
        // in this exact order.
        assertTrue(host.texts(main).contains("首页\nWiFi\n账户\n我的\n"));
    }

    @Test
    public void disagreeingTwiceClosesTheAppWithoutConsent() {
        host.launch(2000);
        // The first refusal keeps the app open and shows a notice; only the second button exits.
        host.tap("不同意");
        assertTrue(host.texts().contains("需同意隐私政策"));
        host.tap("不同意，退出APP");
        // The short run lets AppHost pause, stop and destroy the finishing activities, leaving the
        // stack empty.
        host.run(500);
        
        assertNull(host.top());
        assertFalse(QfqPrivacyActivity.hasShow(app));
    }

    @Test
    public void secondStartShowsNoConsentScreen() {
        host.launch(2000);
        agree();
        host.close();
        // Cleared so the assertions below only see activities started by the second launch.
        host.started.clear();
        app.onCreate(); // the app's process starts again

        // Twenty seconds because no consent tap is needed; start-up must reach MainActivity on its
        // own.
        host.launch(20000);
        assertTrue(host.isRunning(MainActivity.class));
        assertFalse(host.started.contains(QfqPrivacyActivity.class));
        assertTrue(host.started.contains(QfqSplashActivity.class));
    }

    @Test
    public void switchingATabShowsItsModulesFragment() {
        host.launch(2000);
        MainActivity main = agree();
        // The two-argument tap searches main's views, since something else may be on top of it.
        host.tap(main, "WiFi");
        QfqFragmentModule module = (QfqFragmentModule) main.getCurModule();
        assertEquals("QFQ_WIFI", module.getConfig().getName());
        assertTrue(module.getFragment() instanceof NetworkConnectingFragmentV2);
        assertTrue(module.getFragment().isVisible());
        host.tap(main, "我的");
        Fragment fragment = ((QfqFragmentModule) main.getCurModule()).getFragment();
        assertTrue(fragment instanceof UserCenterFragment);
        assertTrue(fragment.isVisible());
        // The run gives the user-centre page time to fill in its texts before they are read.
        host.run(2000);
        assertTrue(host.texts(main).contains("当前版本\nV1.0.0")); // the manifest's version
        assertFalse(module.getFragment().isVisible());
        assertTrue(main.switchTab("QFQ_WEB"));   // the page's switch to the first tab
        assertEquals(0, main.qfqPager.getCurPageIndex());
    }
}
