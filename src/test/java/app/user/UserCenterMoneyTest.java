/*
 * Walks a new user through claiming the newcomer reward and closing the pop window and check-in
 * dialog that follow. It then opens the 我的 tab and checks the balance texts and the withdraw
 * options UserCenterViewModel holds. The reward flow comes first because it is what puts 3000
 * coins into the stub backend's balance.
 */
package app.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.coin.center.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendStub;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawModel;

/** The "我的" tab (UserCenterFragment) shows the balance UserCenterViewModel loads (withdrawlist + blank). */
@RunWith(RobolectricTestRunner.class)
public class UserCenterMoneyTest {
    private final AppHost host = new AppHost();
    private final UserCenterViewModel viewModel = UserCenterViewModel.getInstance();
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        // Resets the time of the last newcomer dialog, so the home-settings poll offers it again
        // in this test.
        viewModel.homeSettingManager.lastShowTime = 0;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theMineTabShowsTheBalanceAndTheWithdrawOptionsAfterAReward() {
        host.launchAgreed();
        host.top().findViewById(R.id.ll_action).performClick(); // the newcomer reward, 3000 coins
        host.run(8000);
        host.top().finish(); // the reward pop window
        host.run(1000);
        host.top().findViewById(com.reward.checkin.R.id.iv_close).performClick(); // the check-in that follows
        MainActivity main = host.find(MainActivity.class);
        host.tap(main, "我的");
        host.run(2000);

        assertEquals("3000", ((TextView) main.findViewById(R.id.totalBeanTv)).getText().toString());
        // The expected text implies 10000 coins to the yuan: 3000 / 10000 = 0.3.
        assertEquals("约0.3元", ((TextView) main.findViewById(R.id.moneyTv)).getText().toString());
        assertEquals("今日获得3000金币", ((TextView) main.findViewById(R.id.dailyBeanTv)).getText().toString());
        QfqBaseDataModel<QfqWithdrawListModel> data = viewModel.getWithdrawList().getValue();
        List<QfqWithdrawModel> options = data.model.list;
        assertEquals(4, options.size());
        // Status 0 marks an option the balance covers; option 1 needs 10000 coins, 7000 more than
        // the 3000 held, so it has status 1 and a message with the shortfall.
        assertEquals(0, options.get(0).status); // 3000: within the balance
        assertEquals(1, options.get(1).status);
        assertEquals("还差7000金币", options.get(1).message);
        // The list response also carries the coin balance in its ext part.
        assertEquals(3000, data.ext.getCoin());
    }
}
