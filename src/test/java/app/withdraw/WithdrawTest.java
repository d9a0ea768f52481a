/*
 * Drives the cash-out flow through AppHost against the stub backend. A new user claims the
 * 3000-coin newcomer reward, gets a WeChat record bound from preferences, and the withdraw list is
 * refreshed before the 账户 tab is opened. The tests then open the wallet dialog, tap an option and
 * check the captcha dialog, the toast, the balance in UserCenterViewModel and which screen is on
 * top. setUp clears WithdrawManager's shared list LiveData and the newcomer dialog time, and
 * tearDown resets both RiskState switches, since these live in singletons and statics shared by
 * all tests.
 */
package app.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.user.UserCenterViewModel;
import app.util.device.RiskState;
import backend.BackendStub;
import happy.pig.wifiyunassistantnext.AppHost;
import happy.pig.wifiyunassistantnext.MainActivity;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;
import ran4.rkjr7.hfbnfvjp.tool.risk.QfqRiskActivity;
import vip.qqf.common.utils.QfqPreferencesUtil;
import vip.qqf.common_library.R;
import vip.qqf.common_library.reward.QfqWalletDialog;
import vip.qqf.common_library.reward.QfqWithdrawVerifyDialog;

/**
 * Withdrawing from the account tab: WithdrawManager.showWithdraw opens QfqWalletDialog, whose
 * option goes through the captcha (Vipc) and the video page to Withdraw/Withdraw.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppHost host = new AppHost();
    private final UserCenterViewModel viewModel = UserCenterViewModel.getInstance();
    private BackendStub backend;
    private MainActivity main;

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        viewModel.homeSettingManager.lastShowTime = 0;
        // Clears any list an earlier test loaded, so the wallet shows only what this test's
        // refresh fetched.
        WithdrawManager.withdrawListData.setValue(null);
    }

    @After
    public void tearDown() {
        // aRiskyDeviceGetsNoWallet turns the risk state on; resetting it here keeps the wallet
        // reachable in later tests.
        RiskState.setRiskEnabled(false);
        RiskState.setRiskChecked(false);
        backend.stop();
    }

    /** A new user claims the newcomer reward (3000 coins), binds WeChat, and the list is loaded. */
    private void startWithCoinsAndWechat() {
        host.launchAgreed();
        host.top().findViewById(com.coin.center.R.id.ll_action).performClick();
        host.run(8000);
        host.top().finish(); // the reward pop window
        host.run(1000);
        host.top().findViewById(com.reward.checkin.R.id.iv_close).performClick(); // the check-in that follows
        // Stores a WeChat login record under login_wx_info_detail, which bindWechatInfo is then
        // asked to bind.
        QfqPreferencesUtil.putString(app, "login_wx_info_detail", "{\"openid\":\"owx1\",\"nickname\":\"微信用户\"}");
        QfqManager.getInstance().bindWechatInfo(app);
        // The list is refreshed after binding, and the 2 s of app time that follow let its request
        // answer.
        WithdrawManager.refreshWithdrawList();
        host.run(2000);
        main = host.find(MainActivity.class);
        host.tap(main, "账户");
    }

    private void openWalletAndTapOption(int index) {
        // The account tab's withdraw icon opens QfqWalletDialog; index counts the option rows as
        // laid out in its RecyclerView.
        main.findViewById(R.id.iv_withdraw).performClick();
        host.run(1000);
        RecyclerView options = host.find(QfqWalletDialog.class).findViewById(R.id.rv_list);
        options.getChildAt(index).findViewById(R.id.iv_withdraw).performClick();
        host.run(2000);
    }

    @Test
    public void withdrawingWithEnoughCoinsPassesTheCaptchaAndLowersTheBalance() throws Exception {
        startWithCoinsAndWechat();
        openWalletAndTapOption(0); // 3000 coins
        // The first option must lead straight to the captcha dialog, and the code read from its
        // SVG is typed in.
        Activity verify = host.top();
        assertTrue(verify instanceof QfqWithdrawVerifyDialog);
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(captcha(verify));
        host.tap("确定");
        host.run(6000);

        // 3000 coins pay out 0.3 yuan and the balance drops to 0, so the whole balance was spent.
        assertEquals("提现0.3元成功，微信稍后到账", ShadowToast.getTextOfLatestToast());
        assertEquals(0, viewModel.getCoin());
        // After success the captcha dialog is gone and the wallet is on top again.
        assertTrue(host.top() instanceof QfqWalletDialog);
    }

    @Test
    public void aWrongCaptchaIsRefusedAndNothingIsWithdrawn() {
        startWithCoinsAndWechat();
        openWalletAndTapOption(0);
        ((EditText) host.top().findViewById(R.id.et_verify_code)).setText("wrong");
        host.tap("确定");
        host.run(6000);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the captcha dialog open for another try and leaves the 3000 coins
        // untouched.
        assertTrue(host.top() instanceof QfqWithdrawVerifyDialog);
        assertEquals(3000, viewModel.getCoin());
    }

    @Test
    public void anOptionAboveTheBalanceIsShownUnavailableAndATapIsIgnored() {
        startWithCoinsAndWechat();
        openWalletAndTapOption(1); // 10000 coins: the server's list marks it unavailable
        RecyclerView options = host.top().findViewById(R.id.rv_list);
        // A visible tv_money_top on the row is what marks the option as unavailable.
        assertTrue(options.getChildAt(1).findViewById(R.id.tv_money_top).isShown()); // the unavailable look
        // Tapping option 1 must never start the captcha dialog.
        assertFalse(host.started.contains(QfqWithdrawVerifyDialog.class));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(3000, viewModel.getCoin());
    }

    @Test
    public void aListResponseWithoutOptionsEmptiesTheShownList() {
        startWithCoinsAndWechat();
        main.findViewById(R.id.iv_withdraw).performClick();
        host.run(2000);
        RecyclerView options = host.find(QfqWalletDialog.class).findViewById(R.id.rv_list);
        assertTrue(options.getChildCount() > 0);
        // Posting a model without a list must empty the RecyclerView instead of keeping the rows
        // already shown.
        WithdrawManager.withdrawListData.setValue(new QfqWithdrawListModel()); // no "list" in the answer
        host.run(500);
        assertEquals(0, options.getChildCount());
    }

    @Test
    public void aRiskyDeviceGetsNoWallet() {
        startWithCoinsAndWechat();
        MMKV.defaultMMKV().encode("check_risk", 1); // an earlier risk check flagged this device
        // initRisk finds the stored flag and opens QfqRiskActivity; after it is closed, the
        // withdraw icon must still not open the wallet.
        RiskState.initRisk(main);
        host.run(500);
        assertTrue(host.top() instanceof QfqRiskActivity);
        host.top().finish();
        host.run(500);

        main.findViewById(R.id.iv_withdraw).performClick();
        host.run(1000);
        assertFalse(host.isRunning(QfqWalletDialog.class));
    }

    /** The code the captcha image shows (the SVG text the dialog decoded). */
    private static String captcha(Activity verify) throws Exception {
        // verifyCode is a private field holding the captcha image's SVG, read by reflection; the
        // regex takes the word characters of the first text element, and the test fails here if
        // none is found.
        Field svg = QfqWithdrawVerifyDialog.class.getDeclaredField("verifyCode");
        svg.setAccessible(true);
        Matcher m = Pattern.compile(">(\\w+)</text>").matcher((String) svg.get(verify));
        assertTrue(m.find());
        return m.group(1);
    }
}
