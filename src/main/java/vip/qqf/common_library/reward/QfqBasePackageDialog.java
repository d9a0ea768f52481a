/*
 * Shows a red-packet popup as an abstract activity for subclasses to finish off. On creation it
 * sets a translucent status bar and inflates the layout. It then grows the root view from nothing
 * to full size and wires the open button to onPacketOpen. The close button appears after a delay.
 * Subclasses pick the packet's behaviour through onPacketOpen and onPacketClose, and use the feed,
 * pop-window and rewarded-video helpers. Every finish() reports through onPacketClose before the
 * activity ends. Closing through the button may also trigger an interstitial ad, depending on the
 * A/B config.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.util.Locale;

import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;
import ran2.vnhox2.eomllbukfqbng.view.QfqFeedAdView;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import config.abtest.AbTestManager;
import ads.nativeview.RewardVerifyListener;
import ads.nativeview.VideoEventListener;
import ads.nativeview.AdEventListener;
import ads.nativeview.RewardDialogConfig;
import app.user.UserCenterViewModel;

import app.withdraw.WithdrawManager;

import ads.callback.AdHelper;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public abstract class QfqBasePackageDialog extends QfqBaseActivity {

    private View root;
    private ScaleAnimation scaleAnimation;
    /**
     * Set while a rewarded video is pending and cleared only in onRewardVerify, so a second
     * loadVideo call before that callback is ignored.
     */
    private boolean loadingVideo;

    public abstract void onPacketOpen();

    /**
     * Runs from finish() before super.finish(), so isFinishing() is still false during the first
     * call.
     */
    public abstract void onPacketClose();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.setStatusBarStyle(this, false, "#B3000000",true);

        setContentView(R.layout.view_qfq_float_packet_dialog);
        startOpenAnimation();

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_open), this::onPacketOpen);
        ImageView ivClose = findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this::onCloseViewClick);
        // 关闭按钮延迟2秒显示
        ivClose.postDelayed(()-> ivClose.setVisibility(View.VISIBLE), 2000);
    }

    private void onCloseViewClick(View view) {
        onCloseButtonClick();
    }

    private void onCloseButtonClick() {
        // The A/B listener is registered before finish(), so the interstitial decision can arrive
        // after this activity has begun finishing.
        AbTestManager.addListener(config -> showInteractionAfterClose(config));
        finish();
    }

    /**
     * Returns early for a null config, or when hiding after signing is enabled and the user has
     * already signed.
     */
    private void showInteractionAfterClose(ABTestConfig config) {
        if (config == null) {
            return;
        }
        if (config.isShowInteractionAfterDialogClose()) {
            if (config.isHideInteractionAfterSigning() && WithdrawManager.isSigned()) {
                return;
            }
            QfqAdLoaderUtil.loadInteractionAdWithListener(this, 0, "red_bag_interaction", false);
        }
    }

    /**
     * Left empty so the back key never dismisses the popup; only the close button or subclass code
     * can end it.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * onPacketClose runs first, then the running scale animation is stopped, then the activity
     * really finishes.
     */
    @Override
    public void finish() {
        onPacketClose();
        if (root != null) {
            root.clearAnimation();
        }
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
        }

        super.finish();
    }

    /**
     * Scales the root about its centre from 0 to 1 on both axes over 400 ms at a constant rate.
     * fillAfter keeps the final full size. The view and animation are kept in fields so finish()
     * can stop them.
     */
    private void startOpenAnimation() {
        root = findViewById(R.id.root);
        scaleAnimation = new ScaleAnimation(
                0.0f, 1.0f,
                0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scaleAnimation.setDuration(400);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setInterpolator(new LinearInterpolator());
        root.startAnimation(scaleAnimation);
    }


    public void loadFeed(String codeId) {
        QfqFeedAdView adView = findViewById(R.id.feed_view);
        adView.loadAd(codeId);
    }

    /**
     * The popup counts the reward in 金币, with 3 passed as its time. For example, a withdraw model
     * with coin 10000 and cash 1.0 produces the hint "10000≈1.00元".
     */
    public void loadPopWindow(String codeId, int rewardCount, VideoEventListener listener) {
        RewardDialogConfig config = new RewardDialogConfig();
        config.setAdCode(codeId);
        config.setTime(3);
        config.setData("inherit");
        config.setVisible(true);
        config.setRewardCount(rewardCount);
        config.setRewardUnit("金币");
        QfqBaseDataModel withdrawModel = UserCenterViewModel.getInstance().getWithdrawModel();
        String tips = null;
        if (withdrawModel != null && withdrawModel.ext != null) {
            tips = String.format(
                    Locale.getDefault(),
                    "%d≈%.2f元",
                    withdrawModel.ext.getCoin(),
                    withdrawModel.ext.getCash()
            );
        }
        // tips stays null when the withdraw model or its ext is missing, and in that case no coin
        // description is set.
        if (!TextUtils.isEmpty(tips)) {
            config.setCoinDesc(tips);
        }
        QfqAdLoaderUtil.loadPopWindowForSlot(this, "float_packet", config, listener);
    }

    public void loadVideo(String codeId, RewardVerifyListener listener) {
        if (loadingVideo) {
            return;
        }
        loadingVideo = true;
        QfqAdLoaderUtil.loadRewardedVideoAd(this, codeId, new AdEventListener() {
            @Override
            public void onRewardVerify(boolean success, String codeId) {
                String msg = "success:" + success + ", codeId:" + codeId;

                loadingVideo = false;
                if (listener != null) {
                    listener.onRewardVerify(success, codeId);
                }

            }

            @Override
            public void notifyUpdate() {
                // notifyUpdate is forwarded only when the caller's listener also implements
                // AdEventListener; otherwise it is dropped.
                if (listener instanceof AdEventListener) {
                    ((AdEventListener) listener).notifyUpdate();
                }
            }
        });
    }
}
