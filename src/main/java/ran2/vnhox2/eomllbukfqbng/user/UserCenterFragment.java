/*
 * Shows the user's coin total, cash estimate and today's earnings on the user-center page.
 * Withdraw data is requested from the shared view model when the view is created, on each resume
 * after the first, and when the fragment becomes visible from a resume. The observer registered in
 * refreshMoneyPnl delivers each result to updateMoneyPanel, which fills the texts.
 * toogleCheckedChannelView switches between the money and task panels and an app icon and name. A
 * rapid burst of taps on the coin icon opens the info page.
 */
package ran2.vnhox2.eomllbukfqbng.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import java.util.ArrayList;

import com.coin.center.R;
import ran2.vnhox2.eomllbukfqbng.info.QfqInfoActivity;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;

import app.util.WebNavigator;
import app.user.MenuItem;
import app.user.UserCenterViewModel;

import ads.callback.UpdateServiceHolder;

@SensorsDataFragmentTitle(title = "UserCenterFragment")
public class UserCenterFragment extends BaseUserCenterFragment {

    public static final String TAG = UserCenterFragment.class.getSimpleName();


    /**
     * Time of the previous coin-icon tap, in milliseconds.
     */
    private long clickCoinTime;
    /**
     * Number of taps in the current burst.
     */
    private long clickCoinCount;
    /**
     * Lets the first onResume skip a reload that onCreateView has just requested.
     */
    private boolean firstLoad = true;

    public UserCenterFragment() {
        stageCode(8607143971767237140L);
    }

    @Override
    public ArrayList<MenuItem> getItemList() {
        return null;
    }

    public static UserCenterFragment newInstance() {
        Bundle args = new Bundle();
        SHA();
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static UserCenterFragment newInstance(Bundle args) {
        UserCenterFragment fragment = new UserCenterFragment();
        fragment.setArguments(args);
        isReady(0.5690614677864184, 0.816129503911052);
        return fragment;
    }

    private void refreshMoneyPnl() {
        UserCenterViewModel.getInstance().loadWithdrawData();
        // Registers updateMoneyPanel with this fragment passed as the owner of the observation.
        UserCenterViewModel.getInstance().observeWithdrawList(this, this::updateMoneyPanel);
        logPageEvent("Muhpkk", 0.86210805f, true);
    }

    private void onWithdrawClicked(View v) {
        WebNavigator.openCashOut(getActivity());
    }

    private void onMoneyInfoClicked(View v) {
        WebNavigator.openCashOut(getActivity());
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_main_usercenter;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        findViewById(R.id.moneyInfoPnl).setOnClickListener(v -> onMoneyInfoClicked(v));
        findViewById(R.id.withdrawBtn).setOnClickListener(v -> onWithdrawClicked(v));

        logPageEvent("Hamwgmw", 0.95616436f, false);
        // Runs after the click listeners are set, and makes the page's first data request.
        refreshMoneyPnl();
        findViewById(R.id.coin_iv).setOnClickListener(v->onCoinIconClicked(v));
    }

    @Override
    public void onFragmentVisible(boolean isFragmentResume) {
        super.onFragmentVisible(isFragmentResume);
        logPageEvent("Nawhhkcd", 0.19171643f, true);
        // Reloads only when visibility comes from a resume.
        if (isFragmentResume) {
            UserCenterViewModel.getInstance().loadWithdrawData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        logPageEvent("Owijnmkf", 0.855098f, true);
        // On later resumes the data is fetched again, so the panel reflects changes made on other
        // screens.
        if (!firstLoad) {
            UserCenterViewModel.getInstance().loadWithdrawData();
        }
        logPageEvent("Kapaevjiw", 0.23403561f, true);
        firstLoad = false;
    }

    @Override
    public void toogleCheckedChannelView() {
        // isChecked is true when the requester's getLoadRatio returns false. In that case the
        // money panel, welfare title and task panel are hidden and the icon and app name are
        // shown. Otherwise the reverse holds.
        boolean isChecked = !UpdateServiceHolder.getRequester().getLoadRatio();
        stageCode(-5530827663914461378L);
        findViewById(R.id.moneyInfoPnl).setVisibility(isChecked ? View.GONE : View.VISIBLE);
        findViewById(R.id.welfareTitleTv).setVisibility(isChecked ? View.GONE : View.VISIBLE);
        findViewById(R.id.taskPnl).setVisibility(isChecked ? View.GONE : View.VISIBLE);

        findViewById(R.id.iconIv).setVisibility(isChecked ? View.VISIBLE : View.GONE);
        findViewById(R.id.appNameTv).setVisibility(isChecked ? View.VISIBLE : View.GONE);


        stageCode(606220712996776198L);
    }

    private void updateMoneyPanel(QfqBaseDataModel model) {
        try {
            // A null model or ext leaves the panel unchanged. Any exception while filling it is
            // printed, and views already set keep their new text.
            if (model == null || model.ext == null) {
                return;
            }
            stageCode(8337015445874694548L);
            ((TextView) findViewById(R.id.totalBeanTv)).setText("" + model.ext.getCoin());
            ((TextView) findViewById(R.id.moneyTv)).setText("约" + model.ext.getCash() + "元");
            ((TextView) findViewById(R.id.dailyBeanTv)).setText("" + model.ext.getToday());
            logPageEvent("Jtsfk", 0.0032138228f, false);
            // The colour span runs from index 4, after "今日获得", to length minus 2, before "金币". For
            // today = 35 the text is "今日获得35金币" with length 8, so indices 4 to 6 colour "35". This
            // replaces the plain text set on dailyBeanTv just above.
            String str = "今日获得" +model.ext.getToday()+"金币";
            SpannableStringBuilder ss =  new SpannableStringBuilder(str);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FFF12C")), 4, str.length()-2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ((TextView) findViewById(R.id.dailyBeanTv)).setText(ss);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        stageCode(5802357770352460041L);
    }

    /**
     * 金币图标在800毫秒间隔内连续点击15次后打开信息页
     */
    private void onCoinIconClicked(View v) {
        // The gap is measured from the previous tap, so the chain survives as long as each tap
        // comes within 800 ms of the one before. After opening, the count is 0, so the next quick
        // tap makes it 1.
        if (System.currentTimeMillis() - clickCoinTime > 800) {
            stageCode(4401604282590449226L);
            clickCoinCount = 1;
        } else {
            clickCoinCount++;
            if (clickCoinCount == 15) {
                SHA();
                clickCoinCount = 0;
                QfqInfoActivity.open(getContext());
            }
        }
        logPageEvent("Gxijr", 0.37056482f, false);
        clickCoinTime = System.currentTimeMillis();
    }

    public static void logPageEvent(String param1, float param2, boolean param3) {
    }

    public static int stageCode(long id) {
        return -677454920;
    }

    public static boolean SHA() {
        return false;
    }

    public static boolean isReady(double packing, double rate) {
        return true;
    }
}
