/*
 * Reads the model and derives the notification name, ad slot and ad choice into fields of the base
 * pop-window activity. It then builds the card in code, registers listeners and loads the feed ad
 * into the card's last child. The base class shows the close row through showCloseBtn and
 * initCloseBtn and animates the card through showAnimation and stopAnimation. Every button,
 * including the close icon, passes its data to sendMessage.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.Serializable;

import app.util2.AdSelector;
import app.util2.JsonUtil;
import app.util2.RequestParamSigner;
import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBasePopAdWindowActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPopWindowModel;

/**
 * The reward pop window with a feed ad (extra "ext_popwindow_model"): title, reward, the model's
 * buttons and the feed ad of model.adCode. The close button appears once the ad has shown or
 * failed, after the model's close delay. Button data goes back to the opener (see sendMessage).
 */
public class QfqPopAdWindowActivity extends QfqBasePopAdWindowActivity {
    /**
     * The white card that holds all content; it is null when onCreate finished early, hence the
     * check in stopAnimation.
     */
    private LinearLayout card;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable extra = getIntent().getSerializableExtra("ext_popwindow_model");
        // instanceof also rejects a null extra, so a missing or foreign model closes the pop-up
        // before any field is set.
        if (!(extra instanceof QfqPopWindowModel)) {
            finish();
            return;
        }
        model = (QfqPopWindowModel) extra;
        // The notification name is the MD5 hex of the opener's URL; a blank URL leaves it null.
        mNotificationName = JsonUtil.isBlank(model.fromUrl) ? null : RequestParamSigner.md5Hex(model.fromUrl);
        // The ad may be up to 270dp wide, in pixels; the height of 0 is passed as given.
        adSlot = new QfqAdSlot.Builder().adCode(model.adCode).actionId(model.actionId).taskId(model.taskId)
                .adViewAcceptedSize(dp(270), 0).build();
        // An ad is chosen only for a non-blank ad code, and a style only when the chosen ad has a
        // channel.
        adInfo = JsonUtil.isBlank(model.adCode) ? null : AdSelector.selectAd(model.adCode, 0);
        if (adInfo != null && !JsonUtil.isBlank(adInfo.getChannel())) {
            originalityStyle = AdSelector.getOriginalityStyle(model.adCode, adInfo.getChannel());
        }
        // The views are built before loadFeedAd, which gets its container by the
        // android.R.id.custom id set in buildViews.
        setContentView(buildViews());
        registerListener();
        loadFeedAd((RelativeLayout) findViewById(android.R.id.custom));
    }

    private View buildViews() {
        FrameLayout root = new FrameLayout(this);
        // Semi-transparent black backdrop: alpha 0x99 of 0xFF, about 60% opaque.
        root.setBackgroundColor(0x99000000);
        card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        card.setPadding(dp(16), dp(16), dp(16), dp(16));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(12));
        bg.setColor(Color.WHITE);
        card.setBackground(bg);

        closeBtnRl = new RelativeLayout(this);
        topCloseBtn = new ImageView(this);
        topCloseBtn.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The close icon and the countdown text share the row's end edge; the icon stays hidden
        // until the countdown ends.
        topCloseBtn.setVisibility(View.GONE);
        countTv = new TextView(this);
        RelativeLayout.LayoutParams endParams = new RelativeLayout.LayoutParams(dp(28), dp(28));
        endParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeBtnRl.addView(topCloseBtn, endParams);
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        closeBtnRl.addView(countTv, countParams);
        // INVISIBLE, not GONE, keeps the row's 28dp height, so showing it later does not move the
        // content below.
        closeBtnRl.setVisibility(View.INVISIBLE);
        card.addView(closeBtnRl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(28)));

        addText(model.title, 18);
        if (!JsonUtil.isBlank(model.rewardCount)) {
            // The unit directly follows the count: count "100" and unit "coins" read 100coins, and
            // a null unit adds nothing.
            addText(model.rewardCount + (model.rewardUnit == null ? "" : model.rewardUnit), 28);
        }
        addText(model.desc, 14);
        addText(model.coinDesc, 13);
        // Buttons follow the texts in the order top, extra, bottom; the ad container is added
        // last, below them.
        if (model.topButtonInfo != null) {
            addButton(model.topButtonInfo.text, model.topButtonInfo.data);
        }
        if (model.extraButton != null) {
            addButton(model.extraButton.text, model.extraButton.data);
        }
        if (model.bottomButtonInfo != null) {
            addButton(model.bottomButtonInfo.text, model.bottomButtonInfo.data);
        }
        RelativeLayout adContainer = new RelativeLayout(this);
        adContainer.setId(android.R.id.custom);
        card.addView(adContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(card, new FrameLayout.LayoutParams(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /**
     * Adds one centered line at the given size in sp; blank text adds nothing, so missing model
     * fields leave no gap.
     */
    private void addText(String text, int sp) {
        if (JsonUtil.isBlank(text)) {
            return;
        }
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        card.addView(tv);
    }

    /**
     * A blank label becomes 确定 and blank data becomes "close", so every button sends some message.
     */
    private void addButton(String text, final String data) {
        Button button = new Button(this);
        button.setText(JsonUtil.isBlank(text) ? "确定" : text);
        button.setOnClickListener(v -> sendMessage(JsonUtil.isBlank(data) ? "close" : data));
        card.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void showCloseBtn() {
        // Shows only the row; whether the icon or the countdown is visible inside it stays as
        // initCloseBtn left it.
        closeBtnRl.setVisibility(View.VISIBLE);
    }

    /**
     * Counts down the model's close delay, then shows the close button. Runs once.
     */
    @Override
    public void initCloseBtn() {
        // A timer already set means the countdown was started before, so the call returns without
        // resetting it.
        if (countDownTimer != null) {
            return;
        }
        closeBtnRl.setVisibility(View.VISIBLE);
        // Without topCloseButton the delay is 0 and the icon sends "close".
        int seconds = model.topCloseButton != null ? model.topCloseButton.time : 0;
        final String data = model.topCloseButton != null && !JsonUtil.isBlank(model.topCloseButton.data)
                ? model.topCloseButton.data : "close";
        // A duration of zero makes CountDownTimer call onFinish right from start, so the icon
        // shows at once.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: for a 3 s delay, 3000 ms and 2500
                // ms both show 3, and 1200 ms shows 2.
                countTv.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The countdown text gives way to the icon at the row's end, and the icon becomes
                // clickable only here.
                countTv.setVisibility(View.GONE);
                topCloseBtn.setVisibility(View.VISIBLE);
                topCloseBtn.setOnClickListener(v -> sendMessage(data));
            }
        }.start();
    }

    @Override
    public void showAnimation() {
        // Grows the card from 80% to full size about its center over 300 ms.
        ScaleAnimation animation = new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        card.startAnimation(animation);
    }

    @Override
    public void stopAnimation() {
        if (card != null) {
            card.clearAnimation();
        }
    }

    /**
     * Converts dp to pixels with truncation: 16dp at density 2.75 gives 44.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
