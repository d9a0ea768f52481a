/*
 * Drives the float packet on the app's main activity from start to finish under Robolectric. A
 * loopback BackendStub answers the app's requests. The host launches past the agreement and closes
 * the first pop-up. The test then adds the view, feeds it an A/B config and the withdraw list, and
 * follows the packet through its shake, its dialog, the reward flow and its closing animation.
 * Every check comes after a host.run call that lets time pass first.
 */
package vip.qqf.common_library.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ads.platform.library.ab.ABTestConfig;
import app.user.UserCenterViewModel;
import app.withdraw.WithdrawManager;
import backend.BackendStub;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqPopAdWindowActivity;
import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqFloatPackageDialog;

/** The float packet on the main screen: shakes, opens its dialog on a tap, plays its close animation after the claim. */
@RunWith(RobolectricTestRunner.class)
public class QfqFloatPacketViewTest {
    private final AppHost host = new AppHost();
    private BackendStub backend;

    @Before
    public void setUp() {
        // Listens on port 80 of the loopback address; if the port cannot be bound, start throws
        // IllegalStateException and every test here fails in setUp.
        backend = BackendStub.start(80);
        UserCenterViewModel.getInstance().homeSettingManager.lastShowTime = System.currentTimeMillis();
        host.launchAgreed();
        // Closes the pop-up left on top after launch, using its close button from the check-in
        // module's layout, so the main activity can be reached below it.
        host.top().findViewById(com.reward.checkin.R.id.iv_close).performClick();
        host.run(500);
    }

    @After
    public void tearDown() {
        // Frees the port so the next test's setUp can bind it again.
        backend.stop();
    }

    @Test
    public void thePacketShakesOpensItsDialogAndClosesAfterTheClaim() {
        MainActivity main = host.find(MainActivity.class);
        // The test builds the view itself and adds it over the activity's content, so the test
        // does not need the main layout to contain one.
        QfqFloatPacketView view = new QfqFloatPacketView(main);
        main.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.bindLifecycle(main.getLifecycle());
        ABTestConfig config = new Gson().fromJson("{\"showFloatPacket\":true}", ABTestConfig.class); // as an A/B service sends it
        // The view is offered the config only inside the callback, once the withdraw list has
        // loaded and its model is handed over.
        WithdrawManager.loadWithdrawList(model -> view.showFloatPacketIfEligible(config, model));
        host.run(1000);
        // isShown also needs the view to be attached and every ancestor to be visible, so this
        // checks more than the view's own visibility flag.
        assertTrue(view.isShown() && view.shakeEnabled);
        assertNotNull(view.shakeAnimationView.getComposition());
        assertTrue(view.shakeAnimationView.isAnimating());

        // The tap goes to the inner floatLayout, not to the view itself.
        view.floatLayout.performClick();
        host.run(500);
        // The dialog must be on top within half a second of the tap.
        assertTrue(host.top() instanceof QfqFloatPackageDialog);
        host.top().findViewById(R.id.iv_open).performClick();
        host.run(10000); // the video, the claim, the reward pop window
        ((QfqPopAdWindowActivity) host.top()).topCloseBtn.performClick();
        host.run(100);
        assertTrue(host.top() instanceof MainActivity);
        // Once the main activity is back on top, the close animation has a composition loaded and
        // is running; two seconds later it has stopped and dialogShowing is cleared.
        assertNotNull(view.closeAnimationView.getComposition());
        assertTrue(view.closeAnimationView.isAnimating());
        host.run(2000);
        assertFalse(view.closeAnimationView.isAnimating());
        assertFalse(view.dialogShowing);
    }
}
