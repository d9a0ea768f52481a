/*
 * Runs the app through AppHost to check that a new user is offered the newcomer reward dialog
 * after launch. Claiming it must credit the 3000 coins the stub backend reports, and a second
 * postNewcomerReward call must not credit them again.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.coin.center.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStub;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;
import ran2.vnhox2.eomllbukfqbng.user.QfqNewcomerRewardDialog;

/** The main screen's home-settings poll offers a new user the newcomer reward (Home/DoFirst). */
@RunWith(RobolectricTestRunner.class)
public class NewcomerRewardTest {
    private final AppHost host = new AppHost();
    private final UserCenterViewModel viewModel = UserCenterViewModel.getInstance();
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        viewModel.homeSettingManager.lastShowTime = 0; // no newcomer dialog shown in this process yet
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theHomeSettingsPollOffersTheNewcomerRewardWhichIsCreditedOnce() {
        // After launchAgreed the reward dialog must be the topmost screen.
        host.launchAgreed();
        assertTrue(host.top() instanceof QfqNewcomerRewardDialog);
        assertTrue(host.texts().contains("3000金币"));

        host.top().findViewById(R.id.ll_action).performClick();
        // 8 s of app time lets the claim request and its reply finish before the balance is read.
        host.run(8000);
        assertEquals(3000, viewModel.getCoin()); // the balance the backend reports
        assertTrue(host.texts().contains("新人奖励"));

        host.find(MainActivity.class).postNewcomerReward(3000, "金币"); // a second claim
        host.run(2000);
        // A second claim for the same reward leaves the balance at 3000 rather than 6000.
        assertEquals(3000, viewModel.getCoin());
    }
}
