/*
 * Drives a banner view end to end inside a launched app. A backend stub maps "slot.2" to a csj_un
 * code. The test attaches a banner with ad code "home_banner" to the main activity, loads it and
 * lets the host run. It then expects exactly one successful callback and some rendered child
 * views.
 */
package ran2.vnhox2.eomllbukfqbng.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendStub;
import client.sdk.core.R;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;

/** A banner from the GroMore (csj_un) slot, in a start where the app brings up no CSJ SDK of its own. */
@RunWith(RobolectricTestRunner.class)
public class QfqBannerAdViewTest {
    private final AppHost host = new AppHost();
    private BackendStub backend;

    @Before
    public void setUp() {
        // The stub lives for one test only: tearDown stops it, so each test starts from its own
        // settings.
        backend = BackendStub.start(80).set("slot.2", "csj_un:2001");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theGromoreBannerShowsOnTheMainScreen() {
        host.launchAgreed();
        MainActivity main = host.find(MainActivity.class);
        // The ad code reaches the view as a layout attribute built by Robolectric, the same route
        // an inflated XML banner takes.
        QfqBannerAdView view = new QfqBannerAdView(main, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.qfq_banner_ad_code, "home_banner").build());
        main.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        List<Boolean> results = new ArrayList<>();
        // Every callback outcome is appended, so a repeated or failed callback would show up as an
        // extra or false entry.
        view.setCallback(results::add);
        view.loadAd();
        // The load finishes asynchronously, so the host must run before the result is checked.
        host.run(2000);
        // List.of(true) requires exactly one call, and that call must report success.
        assertEquals(List.of(true), results);
        assertTrue(view.getChildCount() > 0);
    }
}
