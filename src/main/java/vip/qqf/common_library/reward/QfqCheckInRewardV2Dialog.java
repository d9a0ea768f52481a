/*
 * Runs the check-in reward popup. On creation it logs a show event, preloads the reward video and
 * wires the close and claim buttons. For the "vip.qqf.walk" channel, back and close are allowed at
 * once when pop confirmation is enabled; otherwise a 5-second countdown claims automatically.
 * Other channels allow back and close after 3 seconds. Claiming plays a rewarded video; on success
 * a loading view shows and, 3 seconds later, the sign-award request runs. A coin result opens
 * QfqRewardV2Dialog and marks the user signed. Closing plays a full-screen video and finishes. The
 * canBack flag and the close icon's visibility always change together through setCanBack.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.util.ToastUtil;
import app.util.AdLoader;
import app.util.AccessibilityHelper;
import ads.nativeview.RewardVerifyListener;

import app.withdraw.WithdrawManager;

import ads.callback.AdHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;
import vip.qqf.common_library.push.NotificationPermissionDialog;

public class QfqCheckInRewardV2Dialog extends QfqBaseActivity {

    private static final String REWARD_VIDEO_CODE = "checkin_RP_reward";
    private static final String CLOSE_VIDEO_CODE = "checkin_close_fullscreen";

    private ImageView ivClose;
    private View rlLoading;
    private CountDownTimer mTimer;
    private TextView tvTips;
    /**
     * Gates the back key and mirrors the close icon: true means visible and back allowed.
     */
    private boolean canBack;

    /**
     * Every delayed step goes through this handler, so removeCallbacksAndMessages(null) cancels
     * whichever of enableBackLater, enableBack or the pending reward navigation is queued.
     */
    private final Handler mHandler = new Handler(Looper.myLooper());
    /**
     * Set by each loadVideo call and cleared only by the reward listener, which blocks repeated
     * claim clicks while a video is in flight.
     */
    private boolean loadingVideo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.setStatusBarStyle(this, false, "#B3000000",true);

        setContentView(R.layout.activity_qfq_check_in_reward_v2);
        statistics("签到弹窗展示");
        // Preloads the same reward code that a claim later plays, so the video can be ready when
        // the button is pressed.
        AdLoader.loadVideoAd(this, REWARD_VIDEO_CODE);


        ivClose = findViewById(R.id.iv_close);
        tvTips = findViewById(R.id.tv_tips);
        rlLoading = findViewById(R.id.rl_loading);

        QfqFunctionUtil.setClickEvent(ivClose, this::onCloseClicked);
        int id = R.id.iv_get_reward;
        AccessibilityHelper.installDelegate(findViewById(id));
        QfqFunctionUtil.setClickEvent(findViewById(id), this::onGetRewardClicked);
        String channel = QfqManager.getInstance().getConfig().getChannel();
        if ("vip.qqf.walk".equals(channel)) {
            if (AdHelper.isPopConfirmEnabled()) {
                setCanBack(true);
            } else {
                // 倒计时结束后自动点击领取按钮
                mTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Rounds the remaining time up to whole seconds. For example, 4990 ms left
                        // shows 5s and 990 ms left shows 1s.
                        tvTips.setText(
                                String.format(
                                        Locale.getDefault(),
                                        "（%ds后自动打开）",
                                        millisUntilFinished / 1000 + 1
                                )
                        );
                    }

                    @Override
                    public void onFinish() {
                        // Plays the reward video as if the claim button were pressed; unlike a
                        // click, it does not check loadingVideo.
                        statistics("签到弹窗按钮自动点击");
                        loadVideo(true);
                    }
                };
                mTimer.start();
            }
        } else {
            mHandler.postDelayed(this::enableBackLater, 3000);
        }
    }

    @Override
    public void onDestroy() {
        // Stops ticks from touching tvTips, and drops queued handler callbacks so no delayed
        // navigation or back-enabling runs after destruction.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void enableBackLater() {
        setCanBack(true);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // Back is ignored until canBack is set; when allowed, the withdraw guide is offered before
        // the normal back handling.
        if (canBack) {
            WithdrawManager.showGuideIfNeeded(this);
            super.onBackPressed();
        }
    }

    private void onGetRewardClicked() {
        if (loadingVideo) {
            return;
        }
        statistics("签到弹窗按钮点击");
        loadVideo(true);
    }

    /**
     * true plays video type 4 with REWARD_VIDEO_CODE and a reward listener; false plays type 5
     * with CLOSE_VIDEO_CODE and no listener.
     */
    private void loadVideo(boolean loadReward) {
        loadingVideo = true;

        // Cancelling the countdown keeps it from starting a second load after a manual claim.
        if (mTimer != null) {
            mTimer.cancel();
            tvTips.setVisibility(View.INVISIBLE);
        }

        RewardVerifyListener listener = null;
        String code;
        int type;
        if (loadReward) {
            type = 4;
            code = REWARD_VIDEO_CODE;
            listener = (success, codeId) -> {
                loadingVideo = false;
                if (success) {
                    // Hides close and blocks back while the reward is claimed. Removing callbacks
                    // also cancels the pending enableBack posted below.
                    setCanBack(false);
                    rlLoading.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacksAndMessages(null);
                    // 3秒后领取奖励并弹出奖励弹窗
                    mHandler.postDelayed(() -> navigateToReward(codeId), 3000);
                } else {
                    setCanBack(true);
                }
            };
            // A fallback so back and close return after 3 seconds even if the video never reports
            // a result.
            mHandler.removeCallbacksAndMessages(null);
            mHandler.postDelayed(this::enableBack, 3000);
        } else {
            type = 5;
            code = CLOSE_VIDEO_CODE;
        }

        QfqAdLoaderUtil.loadVideoByTypeAd(this, type, code, listener);
    }

    private void enableBack() {
        setCanBack(true);
    }

    private void navigateToReward(String codeId) {
        QfqHttpUtil httpUtil = QfqHttpUtil.createPost(WithdrawManager.getBaseUrl(), "api/hong-bao-withdraw/sign-award");
        httpUtil.putParam("adcode", codeId);
        httpUtil.execute(new QfqHttpUtil.HttpCallback<Map<String, Double>>((Type) Map.class) {

            @Override
            public void onSuccess(Map<String, Double> map) {
                super.onSuccess(map);
                // If the response has no coin, nothing opens and the activity stays. Otherwise
                // intValue truncates, so 12.7 coins becomes 12.
                Double coin = map.get("coin");
                if (coin == null) {
                    return;
                }
                QfqRewardV2Dialog.open(
                        QfqCheckInRewardV2Dialog.this,
                        coin.intValue(),
                        "checkin_multiple_feed",
                        false,
                        false
                );
                // The signed flag is what the base package dialog checks before hiding its
                // post-close interstitial.
                WithdrawManager.setSigned(true);
                QfqCheckInRewardV2Dialog.this.finish();
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(QfqCheckInRewardV2Dialog.this, msg);
                }
            }

            @Override
            public void onResponse(JSONObject jsonObj) {
                // Hides the loading view and re-allows back before super.onResponse, whatever the
                // result is.
                rlLoading.setVisibility(View.GONE);
                setCanBack(true);
                super.onResponse(jsonObj);
            }
        });
    }

    private void onCloseClicked() {
        statistics("关闭按钮点击");

        WithdrawManager.showGuideIfNeeded(this);

        // The close video is started with this activity just before finish(), and its result is
        // not observed.
        loadVideo(false);

        if (!AdHelper.isPopConfirmEnabled()) {
            NotificationPermissionDialog.show(this);
        }

        finish();
    }

    /**
     * Empty actions are dropped; others are sent as event sign_dlg_n with the action under
     * sign_even_n.
     */
    private void statistics(String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        QfqStatistics.create("sign_dlg_n")
                .params("sign_even_n", action)
                .send();
    }

    /**
     * ivClose becomes GONE rather than INVISIBLE, so a hidden close icon also takes no layout
     * space.
     */
    private void setCanBack(boolean canBack) {
        this.canBack = canBack;
        if (ivClose != null) {
            ivClose.setVisibility(canBack ? View.VISIBLE : View.GONE);
        }
    }
}
