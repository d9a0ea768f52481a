/*
 * Transition page shown before a withdrawal video ad. It starts loading the fullscreen ad named by
 * the adCode extra, shows the coin amount as money, and fills a progress bar over three seconds.
 * When the animation ends it returns RESULT_OK with the same coin count. Back is disabled.
 * onDestroy removes the listeners before cancelling, so a page destroyed early never reports
 * RESULT_OK.
 */
package vip.qqf.common_library.reward;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.util.AdLoader;

import app.util.device.RiskState;

import ads.callback.AdHelper;

import vip.qqf.common_library.R;

/**
 * 提现视频广告之前的过渡页面。
 */
public class QfqWithdrawVideoTipsActivity extends QfqBaseActivity {

    /**
     * Request code that open uses; the caller matches it to read the returned coin extra.
     */
    public static final int REQ_CODE = 1234;

    private ValueAnimator anim;
    /**
     * Read from the launch intent and returned unchanged in the result intent.
     */
    private int coin;
    private ProgressBar progressBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.setStatusBarStyle(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_video_tips);
        TextView tvMoney = findViewById(R.id.tv_money);

        float moneyFloat = 0f;
        Intent intent = getIntent();
        if (intent != null) {
            String adCode = intent.getStringExtra("adCode");
            if (!TextUtils.isEmpty(adCode)) {
                // Starts the ad load before the countdown; it is skipped when adCode is missing or
                // empty.
                AdLoader.loadFullscreenAd(this, adCode);
            }
            // 获取金币数
            coin = intent.getIntExtra("coin", 0);
            // 计算要显示的金额
            if (coin > 0) {
                // For example, 12345 coins gives 1.2345, "%.1f" formats it as "1.2", and the label
                // reads "+1.2元现金"; with zero or fewer coins the layout's own text stays.
                moneyFloat = coin / 10000f;
                String money = String.format(Locale.getDefault(), "%.1f", moneyFloat);
                tvMoney.setText(String.format(Locale.getDefault(),"+%s元现金", money));
            }
        }

        progressBar = findViewById(R.id.progress);
        // A single value is the end point, so the animated values run from 0 up to 100; with the
        // linear interpolator and 3000 ms, 1500 ms in gives 50.
        anim = ValueAnimator.ofInt(100);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                Intent resultIntent = new Intent();
                // Gives the caller the coin amount back in the result, without it having to keep
                // its own copy.
                resultIntent.putExtra("coin", coin);
                setResult(Activity.RESULT_OK, resultIntent);
                finish();
            }
        });
        anim.addUpdateListener(this::updateProgress);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(3000L);
        anim.start();
    }

    private void updateProgress(ValueAnimator valueAnimator) {
        // ofInt yields Integer values, so this cast matches the animator built in onCreate.
        int value = (int) valueAnimator.getAnimatedValue();
        progressBar.setProgress(value);
    }


    @Override
    public void onBackPressed() {
        // 此页面禁止用户点击返回按钮
    }

    @Override
    public void onDestroy() {
        // Stops progress updates once the page is destroyed; listeners are removed first so the end listener does not run.
        if (anim != null) {
            anim.removeAllListeners();
            anim.cancel();
        }
        super.onDestroy();
    }

    public static void open(Activity activity, int coin, String adCode) {
        if (activity == null) return;
        // A null activity or a flagged risk check returns without starting the page.
        if (RiskState.checkRisk(activity)) return;

        Intent intent = new Intent(activity, QfqWithdrawVideoTipsActivity.class);
        intent.putExtra("coin", coin);
        intent.putExtra("adCode", adCode);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, REQ_CODE);
    }
}
