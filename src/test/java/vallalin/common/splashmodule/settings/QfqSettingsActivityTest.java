/*
 * Launches the app through AppHost against a backend stub and opens the settings screen from the
 * "我的" tab's menu. It turns the checkbox off, goes back and reopens settings. The switch must
 * still be off and AdHelper must report ads as not allowed.
 */
package vallalin.common.splashmodule.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.callback.AdHelper;
import backend.BackendStub;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;
import vallalin.common.splashmodule.R;

/** 功能设置 from the "我的" tab: turning 个性化推荐 off keeps ads off for the backend's freeze time. */
@RunWith(RobolectricTestRunner.class)
public class QfqSettingsActivityTest {
    private final AppHost host = new AppHost();
    private BackendStub backend;

    @Before
    public void setUp() {
        // Both backend keys are set to "1" for this test, and the stub is stopped after each test.
        backend = BackendStub.start(80).set("ex.ad.turn", "1").set("manual.ad.open", "1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Scans only the menu rows currently laid out, clicks the one whose infoTv reads 功能设置, then
     * waits. If no row matched, the check that settings is on top fails.
     */
    private CheckBox openSettings(MainActivity main) {
        RecyclerView menu = main.findViewById(com.coin.center.R.id.recyclerView);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView title = menu.getChildAt(i).findViewById(com.coin.center.R.id.infoTv);
            if (title != null && "功能设置".contentEquals(title.getText())) {
                menu.getChildAt(i).performClick();
            }
        }
        host.run(500);
        assertTrue(host.top() instanceof QfqSettingsActivity);
        return host.top().findViewById(R.id.cb_switch);
    }

    @Test
    public void theAdSwitchStaysOffWhenTheSettingsOpenAgain() {
        host.launchAgreed();
        MainActivity main = host.find(MainActivity.class);
        host.tap(main, "我的");
        host.run(2000);
        CheckBox box = openSettings(main);
        // The switch starts checked with this backend setup.
        assertTrue(box.isChecked());
        // One click toggles the box off before leaving the screen.
        box.performClick();
        host.top().findViewById(R.id.iv_back).performClick();
        host.run(500);

        // The reopened screen is a fresh activity, so it must read the stored state to come up
        // unchecked.
        assertFalse(openSettings(main).isChecked());
        assertFalse(AdHelper.isAdAllowed());
    }
}
