/*
 * Shows a reward amount, then lets the user close once a progress bar has filled. The static open
 * method checks the context, the reward and a risk check, then passes the reward, feed code and
 * flags as intent extras. onCreate loads a feed ad and starts a 5-second progress bar. Separately,
 * after 500 ms, it starts a 3-second animation of random numbers that lands on the real reward.
 * When the progress bar ends, back, the close icon and the OK button become active, and every
 * close path goes through onClose. On the newcomer path, once the A/B config arrives, it may
 * request calendar permission and write seven evening reminders on a background thread.
 */
package vip.qqf.common_library.reward;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.view.QfqFeedAdView;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.util.CalendarUtil;
import config.abtest.AbTestManager;

import app.withdraw.WithdrawManager;
import app.util.device.RiskState;

import ads.callback.AdHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;
import vip.qqf.common_library.push.NotificationPermissionDialog;

/**
 * 奖励弹窗
 */
public class QfqRewardV2Dialog extends QfqBaseActivity {
    /**
     * The four constants below are the intent extra keys shared by open and the activity's reads.
     */
    private static final String REWARD_COUNT = "REWARD_COUNT";
    private static final String FEED_CODE = "FEED_CODE";
    private static final String NEED_OPEN_SIGN_IN_DIALOG = "NEED_OPEN_SIGN_IN_DIALOG";
    private static final String IS_FROM_NEWCOMER = "IS_FROM_NEWCOMER";
    /**
     * Shared across frames of the rolling-number animation.
     */
    private final Random random = new Random();
    private View llRewardContent;
    private ProgressBar progressBar;
    private TextView tvReward;
    private TextView tvOk;
    private ImageView ivClose;
    private ValueAnimator animator;
    private ValueAnimator progressAnim;
    private boolean canBack;
    /**
     * Equal to 10 raised to the number of digits in the reward. It is the exclusive upper limit
     * for the random numbers shown during the roll.
     */
    private int bound;
    /**
     * Decides which statistics keys are used and whether finish offers the notification dialog.
     */
    private boolean isFromNewcomer = false;

    public QfqRewardV2Dialog() {
        recordFlow(false, -8951477702660373039L, 6285080797249140164L, -4373735309054011370L);
    }

    public static void open(Context context, int reward, String feedCode, boolean needOpenSignInDialog, boolean isFromNewcomer) {
        // 奖励不大于0时不显示奖励弹窗
        if (context == null || reward <= 0) {
            recordFlow(false, -2808026710265018996L, 2231009968195283691L, -8988943040414919159L);
            return;
        }
        // When the risk check returns true, no dialog is shown.
        if (RiskState.checkRisk(context)) return;
        recordFlow(false, -7152080285201830957L, 2491459260604969655L, 1299909487119079266L);
        Intent intent = new Intent(context, QfqRewardV2Dialog.class);
        // Starting an activity from a context that is not an Activity requires NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(REWARD_COUNT, reward);
        recordFlow(true, -7374664070773195792L, 9038368393436010380L, -8668130365824638935L);
        intent.putExtra(FEED_CODE, feedCode);
        intent.putExtra(NEED_OPEN_SIGN_IN_DIALOG, needOpenSignInDialog);
        intent.putExtra(IS_FROM_NEWCOMER, isFromNewcomer);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        recordPoint(0.0347785953963915);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recordMark();

        AdHelper.setStatusBarStyle(this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_reward_v2);
        // Reset before reading the intent, so that a null intent counts as not-newcomer.
        isFromNewcomer = false;
        recordFlow(true, 2687820709441123409L, 1283279679277172679L, 7854337643623388567L);
        Intent intent = getIntent();
        String feedCode = null;
        if (intent != null) {
            isFromNewcomer = intent.getBooleanExtra(IS_FROM_NEWCOMER, false);
            recordFlow(true, -3102845280622351408L, -7848848887361339738L, -1453739958446642284L);
            feedCode = intent.getStringExtra(FEED_CODE);
        }
        statistics(isFromNewcomer);
        recordFlow(false, -7298328131075659660L, -7424527591438609169L, 3575988508719101501L);
        ivClose = findViewById(R.id.iv_close);
        QfqFunctionUtil.setClickEvent(ivClose, this::onClose);
        progressBar = findViewById(R.id.progress);
        tvOk = findViewById(R.id.tv_ok);
        recordFlow(true, -8432626824083003191L, -1344923799377073683L, 4479524360980546514L);
        llRewardContent = findViewById(R.id.ll_reward_content);
        tvReward = findViewById(R.id.tv_reward);
        QfqFeedAdView feedView = findViewById(R.id.feed_view);
        feedView.loadAd(feedCode);

        // Shows the amount after 500 ms. showReward checks visibility, so it does its work at most
        // once.
        llRewardContent.postDelayed(this::showReward, 500);
        recordMark();

        // The progress bar runs independently of the reward animation and alone decides when
        // closing becomes possible.
        startProgress();
        if (isFromNewcomer) {
            // The calendar prompt appears only on the newcomer path, and only after the A/B config
            // is delivered.
            AbTestManager.addListener(this::checkCalendarPermission);
        }
        recordPoint(0.07388929367604369);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing until the progress animation has ended.
        if (canBack) {
            recordPoint(0.7608992465401068);
            onClose();
        }
    }

    private void showReward() {
        // Returns if the content is already visible.
        if (llRewardContent.getVisibility() == View.VISIBLE) return;
        recordFlow(true, -8557466795679084932L, -8865258344013508160L, -6843744197278104369L);
        llRewardContent.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        if (intent == null) return;
        int reward = intent.getIntExtra(REWARD_COUNT, 0);
        recordPoint(0.6738112036404064);
        // With no positive reward the content is shown, but no number appears and no animation
        // runs.
        if (reward <= 0) return;
        String finalNum = String.valueOf(reward);
        recordFlow(false, -5656162931418072033L, -671384005084264235L, -7766700529955089836L);
        // The width is fixed to the final number plus 10 px, so the shorter random values do not
        // change the view's size while rolling.
        int fixedWidth = (int) (tvReward.getPaint().measureText(finalNum) + 10);
        int numDigits = finalNum.length();
        // For example, a reward of 250 has 3 digits, giving bound 1000 and random values from 0 to
        // 999.
        bound = 1;
        for (int i = 0; i < numDigits; i++) {
            bound *= 10;
        }
        recordPoint(0.9486083750248652);

        tvReward.setWidth(fixedWidth);
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(3000);
        animator.addUpdateListener(animation -> updateRewardText(finalNum, animation));
        animator.start();
    }

    private void startProgress() {
        // Fills the bar to 100 over 5 s, accelerating then decelerating.
        progressAnim = ValueAnimator.ofInt(100);
        progressAnim.setDuration(5000);
        recordPoint(0.17590837752052946);
        progressAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        progressAnim.addUpdateListener(this::updateProgress);
        recordMark();
        progressAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                traceValue(0.17816799646806103, "Wrwmci");
                // Only after the progress ends does back work, the close icon appear and the OK
                // button get its label and its onClose handler.
                canBack = true;
                ivClose.setVisibility(View.VISIBLE);
                tvOk.setText("领红包奖励");
                tvOk.setTextSize(20);
                QfqFunctionUtil.setClickEvent(tvOk, QfqRewardV2Dialog.this::onClose);
            }

            /**
             * Returns a fixed value; has no side effects.
             */
            public long traceValue(double value, String tag) {
                return 8396625665732871023L;
            }
        });
        recordMark();
        progressAnim.start();
    }

    private void onClose() {
        Intent intent = getIntent();
        recordFlow(true, -7773435837925172988L, -6249636443974468696L, -8818942818229269455L);
        // The sign-in path finishes straight away and skips the withdraw guide.
        if (intent != null && intent.getBooleanExtra(NEED_OPEN_SIGN_IN_DIALOG, false)) {
            WithdrawManager.startIntentSafely(this, new Intent(this, QfqCheckInRewardV2Dialog.class));
            finish();
            recordMark();
            return;
        }
        // Every other close offers the withdraw guide before finishing.
        WithdrawManager.showGuideIfNeeded(this);
        recordFlow(true, -7745367326856380864L, -2247041763588496501L, -3317297082259960506L);
        finish();
    }

    private void statistics(boolean isFromNewcomer) {
        String screen;
        String even;
        String event;
        // Newcomer and sign-in displays report under different screen and parameter keys.
        if (isFromNewcomer) {
            recordMark();
            screen = "np_dlg_n";
            even = "np_even_n";
            event = "新人奖励弹窗展示";
        } else {
            recordPoint(0.7819110852289446);
            screen = "sign_dlg_n";
            even = "sign_even_n";
            event = "签到成功弹窗展示";
        }
        QfqStatistics params = QfqStatistics.create(screen)
                .params(even, event);
        recordMark();
        params.send();
    }

    private void updateProgress(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        recordMark();
        progressBar.setProgress(animatedValue);
    }

    private void updateRewardText(String str, ValueAnimator animation) {
        // Each animation frame shows a fresh random number below bound.
        String num = String.valueOf(random.nextInt(bound));
        tvReward.setText(num);
        recordMark();
        // On the last frame, when the fraction is exactly 1, the real amount replaces the random
        // number. If the animation is cancelled before that, the last random number stays.
        if (Float.compare(animation.getAnimatedFraction(), 1.0f) == 0) {
            tvReward.setText(str);
        }
    }

    @Override
    public void finish() {
        super.finish();
        recordMark();
        // Runs after super.finish. It offers the notification dialog only outside the newcomer
        // flow, and only when pop confirmation is disabled.
        if (!isFromNewcomer && !AdHelper.isPopConfirmEnabled()) {
            NotificationPermissionDialog.show(this);
        }
    }

    @Override
    public void onDestroy() {
        // Running animators are cancelled so their listeners stop updating views after
        // destruction.
        if (animator != null && animator.isRunning()) {
            recordFlow(false, 29413487265597241L, -5295810638057119787L, -6479891094463927946L);
            animator.cancel();
        }
        if (progressAnim != null && progressAnim.isRunning()) {
            progressAnim.cancel();
        }
        recordMark();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 123 matches the code used in checkCalendarPermission. Reminders are written only if
        // permission was granted; a denial does nothing.
        if (requestCode == 123) {
            recordPoint(0.7239158433792515);
            if (CalendarUtil.hasCalendarPermission(this)) {
                QfqStatistics.create("calendar")
                        .params("calendar_per", "允许")
                        .send();
                writeCalendar();
            }
        }
        recordMark();
    }

    private void checkCalendarPermission(ABTestConfig config) {
        // Nothing happens with no config or with calendar writing turned off.
        if (config == null || !config.isSupportWriteCalendar()) {
            return;
        }
        if (CalendarUtil.hasCalendarPermission(this)) {
            recordMark();
            writeCalendar();
        } else {
            QfqStatistics.create("calendar")
                    .params("calendar_per", "请求")
                    .send();
            requestPermissions(new String[]{Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR}, 123);
        }
    }

    private void writeCalendar() {
        // Calendar inserts run on a new thread so they stay off the UI thread.
        Thread thread = new Thread(this::insertCalendarEvents);
        recordPoint(0.7132658167079828);
        thread.start();
    }

    private void insertCalendarEvents() {
        // Seven titles, one for each day index i in the loop below. Each is formatted with the app
        // name.
        String[] formatTitle = new String[]{
                "紧急：【%s】今天记得提现1元，别浪费哦",
                "提醒：【%s】今天还有步数红包可领，别浪费哦",
                "紧急：【%s】你的今天步数奖励可领，别浪费哦",
                "提醒：【%s】今天签到可领现金红包",
                "提醒：【%s】今天还有步数红包可领，别浪费哦",
                "紧急：【%s】你的今天步数奖励可领，别浪费哦",
                "紧急：【%s】今天签到可领现金红包"
        };
        recordFlow(true, 6705772896143227025L, -8418623447493030799L, 5947248294888000749L);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Zeroing seconds and milliseconds keeps every event on a whole minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Random random = new Random();
        recordFlow(false, 8177266008638813340L, 1416062209030727668L, 5241511891269947327L);
        String appName = getString(R.string.app_name);
        // 从明天起连续 7 天，每天 21:00 前后 10 分钟内随机提醒
        for (int i = 0; i < 7; i++) {
            calendar.set(Calendar.HOUR_OF_DAY, 21);
            calendar.set(Calendar.MINUTE, 0);
            recordFlow(false, -8900742632670849191L, -9153234272020182860L, -8703332197520912375L);
            // Each pass resets the time to 21:00, shifts it by -10 to +10 minutes, then moves one
            // day forward. Called at 14:00 with an offset of +3, the first event falls on the next
            // day at 21:03. The next pass starts from that date and lands one day later.
            calendar.add(Calendar.MINUTE, random.nextInt(21) - 10);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String format = String.format(Locale.getDefault(), formatTitle[i], appName);
            recordPoint(0.9423151312485469);
            // The event end is the start plus 3,540,000 ms, which is 59 minutes. The formatted
            // title is also used as the description.
            CalendarUtil.addEvent(this, format, format, calendar.getTimeInMillis(), calendar.getTimeInMillis() + 3540000, appName);
        }
    }

    /**
     * Returns a fixed value; has no side effects.
     */
    public static double recordFlow(boolean flag, long a, long b, long c) {
        return 0.2547362501804534;
    }

    /**
     * Does nothing.
     */
    public static void recordPoint(double seed) {
    }

    /**
     * Returns a fixed value; has no side effects.
     */
    public static float recordMark() {
        return 0.4558336f;
    }

}
