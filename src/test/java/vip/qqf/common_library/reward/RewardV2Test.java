package vip.qqf.common_library.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserCenterViewModel;
import app.withdraw.WithdrawManager;
import backend.BackendStub;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;
import vip.qqf.common_library.R;
import vip.qqf.common_library.push.NotificationPermissionDialog;

/**
 * The V2 rewards from WithdrawManager.requestAwardStatus (is-award): the newcomer dialog
 * (first-award), then the sign-in dialog (sign-award), each followed by QfqRewardV2Dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardV2Test {
    private final AppHost host = new AppHost();
    private final UserCenterViewModel viewModel = UserCenterViewModel.getInstance();
    private BackendStub backend;
    private MainActivity main;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        WithdrawManager.setSigned(false);
        viewModel.homeSettingManager.lastShowTime = System.currentTimeMillis(); // the poll opens the check-in
        host.launchAgreed();
        host.top().findViewById(com.reward.checkin.R.id.iv_close).performClick();
        host.run(500);
        main = host.find(MainActivity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theNewcomerAndSignAwardsAreEachCreditedOnce() {
        WithdrawManager.requestAwardStatus(main, false);
        host.run(1000);
        Activity newcomer = host.top();
        assertTrue(newcomer instanceof QfqNewcomerRewardV2Dialog);
        assertFalse(newcomer.findViewById(R.id.iv_close).isShown()); // no way out during the countdown
        host.run(10000); // opens itself, plays the video, claims; the amount counts up
        assertEquals("3000", reward(host.top()));
        assertEquals(3000, viewModel.getCoin());

        host.tap("领红包奖励");
        assertTrue(host.top() instanceof QfqCheckInRewardV2Dialog);
        host.top().findViewById(R.id.iv_get_reward).performClick();
        host.run(12000); // the video, 3 s of loading, the claim, the count-up
        assertEquals("100", reward(host.top()));
        assertEquals(3100, viewModel.getCoin());
        assertTrue(WithdrawManager.isSigned());

        host.tap("领红包奖励"); // notifications are off: the sign award's dialog asks for them on closing
        assertTrue(host.started.contains(NotificationPermissionDialog.class));
        host.started.clear();
        WithdrawManager.requestAwardStatus(main, false); // both awards taken: nothing opens
        host.run(2000);
        assertTrue(host.started.isEmpty());
        assertEquals(3100, viewModel.getCoin());
    }

    /** The amount QfqRewardV2Dialog counts up to. */
    private static String reward(Activity dialog) {
        assertTrue(dialog instanceof QfqRewardV2Dialog);
        return ((TextView) dialog.findViewById(R.id.tv_reward)).getText().toString();
    }
}
