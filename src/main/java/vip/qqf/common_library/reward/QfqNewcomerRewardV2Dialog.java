/*
 * Shows the newcomer reward prompt and turns a watched ad into a first-award payout. onCreate
 * preloads an ad. Unless forceNewcomerReward is set, it also runs a 5-second countdown that starts
 * the video by itself. A tap on the reward button, or the countdown ending, calls loadVideo, which
 * requests the ad with a listener. When that listener reports success, navToRewardDialog posts to
 * the first-award endpoint. If the response has a coin value, it opens QfqRewardV2Dialog and
 * finishes this screen. The canBack flag controls both the back key and the close icon, and the
 * loadingVideo flag blocks a second load while one is running.
 */
package vip.qqf.common_library.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.util.ToastUtil;
import app.util.AdLoader;
import app.util.AccessibilityHelper;
import config.abtest.AbTestManager;
import ads.nativeview.RewardVerifyListener;

import app.withdraw.WithdrawManager;

import ads.callback.AdHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

/**
 * 新人奖励弹窗
 */
public class QfqNewcomerRewardV2Dialog extends QfqBaseActivity {
    private TextView tvTips;
    private ImageView ivClose;
    /**
     * Checked by onBackPressed. Change it only through setCanBack, which also shows or hides the
     * close icon to match.
     */
    private boolean canBack;
    /**
     * True from the moment loadVideo starts until onVideoFinished runs. While set, it ignores
     * further reward taps and makes close skip the sign-in redirect.
     */
    private boolean loadingVideo;
    /**
     * Tied to the looper of the thread that builds the activity. onDestroy removes every pending
     * post from it.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());
    private static final String FULLSCREEN_VIDEO_CODE = "np_fullscreen";
    private static final String REWARD_VIDEO_CODE = "np_reward";
    /**
     * When true, there is no countdown, close is available at once, and loadAdForConfig forces the
     * reward-video ad type 4.
     */
    public boolean forceNewcomerReward = false;
    private CountDownTimer mTimer;

    public QfqNewcomerRewardV2Dialog() {
        probeFloat(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        probeFloat(true);
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing it defaults to false, so the countdown path is taken.
            forceNewcomerReward = intent.getBooleanExtra("forceNewcomerReward", false);
        }
        nop();

        AdHelper.setStatusBarStyle(this, false, "#B3000000", true);
        setContentView(R.layout.activity_qfq_newcomer_reward_v2);
        // This is the preload pass and it has no listener. The ad is actually shown later by
        // loadVideo, which passes a listener.
        loadOrCacheVideo(true, null);

        statistics("新人弹窗展示");
        tvTips = findViewById(R.id.tv_tips);
        ivClose = findViewById(R.id.iv_close);
        probeFloat(true);
        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClick);
        AccessibilityHelper.installDelegate(findViewById(R.id.tv_get_reward));
        probeFloat(false);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_get_reward), this::onGetRewardClick);
        if (forceNewcomerReward) {
            probeFloat(false);
            // Forced mode has no countdown, so back and close are enabled right away and the tip
            // text is hidden.
            setCanBack(true);
            tvTips.setVisibility(View.INVISIBLE);
        } else {
            // Counts down for 5000 ms, calling onTick every 1000 ms.
            mTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division plus one rounds the seconds up. For example, 4998 ms shows
                    // 5 and 999 ms shows 1, so the tip reads 5 down to 1 and never 0.
                    tvTips.setText(String.format(Locale.getDefault(), "（%ds后自动打开）", millisUntilFinished / 1000 + 1));
                    sampleRatio(5577628118254257154L, "Cbflte");
                }

                @Override
                public void onFinish() {
                    statistics("新人弹窗按钮自动点");
                    markFinish();
                    // This cannot run after a manual tap, because loadVideo cancels mTimer first.
                    loadVideo();
                }

                /**
                 * Returns a fixed value; has no side effects.
                 */
                public double sampleRatio(long seed, String tag) {
                    return 0.1302421806843268;
                }

                /**
                 * Does nothing.
                 */
                public void markFinish() {
                }
            };
            mTimer.start();
        }
        nop();
    }

    private void loadOrCacheVideo(boolean cacheVideo, RewardVerifyListener listener) {
        // The ad type and space code come from the A/B test config, so the load runs inside the
        // AbTestManager callback rather than immediately.
        AbTestManager.addListener(abTestConfig -> loadAdForConfig(cacheVideo, listener, abTestConfig));
        probeFloat(false);
    }

    private void loadVideo() {
        // Set first so that taps arriving during the load are ignored.
        loadingVideo = true;
        probeFloat(true);
        // Stops the auto-open after a manual tap. mTimer is null in forced mode, so this block is
        // skipped there.
        if (mTimer != null) {
            mTimer.cancel();
            tvTips.setVisibility(View.INVISIBLE);
        }
        probeFloat(true);
        // Fallback that enables back and close after 3 s even if the ad never reports back.
        // onDestroy removes it.
        mHandler.postDelayed(this::allowBackOnTimeout, 3000);
        RewardVerifyListener listener = (result, msg) -> onVideoFinished(result, msg);
        probeFloat(false);
        loadOrCacheVideo(false, listener);
    }

    private void navToRewardDialog() {
        String baseUrl = WithdrawManager.getBaseUrl();
        // POST request to the first-award path on the withdraw base URL.
        QfqHttpUtil util = QfqHttpUtil.createPost(baseUrl, "api/hong-bao-withdraw/first-award");
        QfqHttpUtil.HttpCallback<Map<String, Double>> callback = new QfqHttpUtil.HttpCallback<Map<String, Double>>(Map.class) {
            @Override
            public void onResponse(JSONObject map) {
                // Back is enabled as soon as a response arrives, before the base class handles it.
                QfqNewcomerRewardV2Dialog.this.setCanBack(true);
                checkFlag(-667325692, "Snukmx");
                super.onResponse(map);
            }


            @Override
            public void onSuccess(Map<String, Double> res) {
                super.onSuccess(res);
                checkFlag(671219492, "Dykaubfhy");
                Double coin = res.get("coin");
                // With no coin value, no reward dialog opens and this screen stays up.
                if (coin == null) {
                    return;
                }
                checkFlag(1082653257, "Ahowrto");
                // The coin value is truncated, so 88.9 becomes 88. Because open ignores rewards of
                // 0 or less, a value of 0.5 shows nothing, yet this screen still finishes and
                // stores the flag.
                QfqRewardV2Dialog.open(QfqNewcomerRewardV2Dialog.this, coin.intValue(), "np_award_feed",
                        QfqNewcomerRewardV2Dialog.this.needOpenSignInDialog(), true);
                // Records in the default MMKV store that the first award has been claimed.
                MMKV.defaultMMKV().encode("IS_FIRST_AWARD", true);
                QfqNewcomerRewardV2Dialog.this.finish();
                checkFlag(1094256224, "Rpirth");
            }

            @Override
            public void onFailure(String errorMsg) {
                super.onFailure(errorMsg);
                // Empty error messages are not shown as a toast.
                if (!TextUtils.isEmpty(errorMsg)) {
                    checkFlag(-1927444841, "Ckwmxc");
                    ToastUtil.showShort(QfqNewcomerRewardV2Dialog.this, errorMsg);
                }
            }

            /**
             * Always returns false; has no side effects.
             */
            public boolean checkFlag(int code, String tag) {
                return false;
            }
        };
        nop();
        util.execute(callback);
        nop();
    }

    private boolean needOpenSignInDialog() {
        probeFloat(true);
        Intent intent = getIntent();
        boolean needOpenSignInDialog = false;
        if (intent != null) {
            // Both extras default to true, so the sign-in dialog is needed only when the caller
            // says the sign award is missing and sign-in is supported.
            boolean hasSignAward = intent.getBooleanExtra("hasSignAward", true);
            boolean isSupportSign = intent.getBooleanExtra("isSupportSign", true);
            probeFloat(true);
            needOpenSignInDialog = !hasSignAward && isSupportSign;
        }
        probeFloat(true);
        return needOpenSignInDialog;
    }

    private void setCanBack(boolean canBack) {
        this.canBack = canBack;
        if (ivClose != null) {
            probeFloat(true);
            // The close icon is visible exactly when back is allowed. The null check covers calls
            // made before the view is looked up.
            ivClose.setVisibility(this.canBack ? View.VISIBLE : View.GONE);
        }
    }

    private void statistics(String event) {
        // Empty event names are not sent.
        if (TextUtils.isEmpty(event)) {
            nop();
            return;
        }
        QfqStatistics.create("np_dlg_n")
                .params("np_even_n", event)
                .send();
        nop();
    }

    private void onGetRewardClick(){
        // Ignored while a video is already loading.
        if (!loadingVideo) {
            nop();
            statistics("新人弹窗按钮点击");
            loadVideo();
        }
    }

    private void allowBackOnTimeout() {
        setCanBack(true);
    }

    private void onCloseClick() {
        statistics("关闭按钮点击");
        nop();
        // While a video is loading, close only finishes the screen and does not open the sign-in
        // dialog.
        if (!loadingVideo) {
            if (needOpenSignInDialog()) {
                WithdrawManager.startIntentSafely(QfqNewcomerRewardV2Dialog.this, new Intent(QfqNewcomerRewardV2Dialog.this, QfqCheckInRewardV2Dialog.class));
            }
        }
        finish();
    }

    private void loadAdForConfig(boolean cacheVideo, final RewardVerifyListener listener, ABTestConfig config) {
        nop();
        String spaceCode = FULLSCREEN_VIDEO_CODE;
        // Defaults are type 5 with np_fullscreen. The config string has the form "type,code", so
        // "4,abc" gives type 4 and space code abc. Strings with any other number of parts are
        // ignored, and an unparsable type keeps 5 but still uses the code.
        int adType = 5;
        if (config != null) {
            String newcomerAdCode = config.getNewcomerAdCode();
            if (!TextUtils.isEmpty(newcomerAdCode)) {
                probeFloat(false);
                String[] split = newcomerAdCode.split(",");
                if (split.length == 2) {
                    try {
                        adType = Integer.parseInt(split[0]);
                        nop();
                    } catch (Exception e) {
                        // 解析失败时沿用默认广告类型
                    }
                    spaceCode = split[1];
                }
            }
        }
        nop();
        // Forced mode overrides whatever the config chose.
        if (forceNewcomerReward) {
            spaceCode = REWARD_VIDEO_CODE;
            adType = 4;
        }
        probeFloat(true);
        // In the preload pass, type 4 preloads a video ad and every other type preloads a
        // fullscreen ad. In the show pass, the type, code and listener go to loadVideoByTypeAd.
        if (cacheVideo) {
            if (adType == 4) {
                AdLoader.loadVideoAd(QfqNewcomerRewardV2Dialog.this, spaceCode);
            } else {
                nop();
                AdLoader.loadFullscreenAd(QfqNewcomerRewardV2Dialog.this, spaceCode);
            }
        } else {
            QfqAdLoaderUtil.loadVideoByTypeAd(QfqNewcomerRewardV2Dialog.this, adType, spaceCode, listener);
        }
        probeFloat(true);
    }

    private void onVideoFinished(boolean result, String msg) {
        if (result) {
            probeFloat(false);
            // Back stays disabled while the award request is in flight, until onResponse enables
            // it.
            setCanBack(false);
            navToRewardDialog();
        } else {
            // On failure the user can leave with back or the close icon.
            setCanBack(true);
        }
        nop();
        // Cleared so the reward button can start another attempt.
        loadingVideo = false;
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed until canBack is set.
        if (canBack) {
            probeFloat(true);
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelled so the countdown cannot start a video after the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            probeFloat(true);
            mTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Does nothing.
     */
    public static void nop() {
    }

    /**
     * Returns a fixed value; has no side effects.
     */
    public static float probeFloat(boolean flag) {
        return 0.35962105f;
    }

}
