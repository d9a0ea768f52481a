/*
 * onCreate reads the model, subscribes to a finish notification for the opener, builds an empty
 * card and hands the model to bind. Subclasses change the card through cardColor, fromUrl and
 * bind, and reuse addText and addButton. Clicks go through sendMessage, which delivers to the
 * opener under notificationName; a close request arrives on "notification_popwindow_finish" plus
 * that name. onDestroy removes the listener.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity.pop;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

import ad.loader.NotificationCenter;
import app.util2.JsonUtil;
import app.util2.RequestParamSigner;
import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPopWindowModel;

/**
 * A page's reward pop-up (extra "ext_popwindow_model"): title, text and buttons on a card. A button
 * sends its data to the page that opened the pop-up (QFQ.onDialogButtonClick there); "close",
 * "triggerad" and "inherit" also close it, and so does the page (closeDialog).
 */
public class QfqPopActivity extends AppCompatActivity {
    /**
     * Protected so a subclass's bind can add to it; the card is built before bind runs.
     */
    protected LinearLayout card;
    /**
     * The MD5 hex of the opener's URL, or null when that URL is blank; null turns off both
     * delivery and the finish listener.
     */
    private String notificationName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable model = getIntent().getSerializableExtra("ext_popwindow_model");
        // fromUrl runs before the null check; its instanceof tests turn a null model into a null
        // URL.
        String fromUrl = fromUrl(model);
        if (model == null) {
            finish();
            return;
        }
        notificationName = JsonUtil.isBlank(fromUrl) ? null : RequestParamSigner.md5Hex(fromUrl);
        if (notificationName != null) {
            // A message on this name from the opener closes the pop-up.
            NotificationCenter.getInstance().addListener("notification_popwindow_finish" + notificationName, msg -> finishAction());
        }
        FrameLayout root = new FrameLayout(this);
        card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setGravity(Gravity.CENTER_HORIZONTAL);
        int pad = dp(20);
        card.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(dp(12));
        bg.setColor(cardColor());
        card.setBackground(bg);
        // The card is 290dp wide and centered on the screen; its height follows its content.
        root.addView(card, new FrameLayout.LayoutParams(dp(290), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // bind runs last, after the card exists and has its color.
        bind(model);
    }

    /**
     * Returns null for any other model type, so no notification name is set.
     */
    protected String fromUrl(Serializable model) {
        return model instanceof QfqPopWindowModel ? ((QfqPopWindowModel) model).fromUrl : null;
    }

    protected int cardColor() {
        return Color.WHITE;
    }

    protected void bind(Serializable data) {
        QfqPopWindowModel model = (QfqPopWindowModel) data;
        addText(model.title, 18);
        // The reward line needs hasReward equal to 1 and a non-blank count; count 5 with unit
        // coins shows 5coins.
        if (model.hasReward == 1 && !JsonUtil.isBlank(model.rewardCount)) {
            addText(model.rewardCount + (model.rewardUnit == null ? "" : model.rewardUnit), 28);
        }
        addText(model.desc, 14);
        addText(model.coinDesc, 13);
        if (model.topButtonInfo != null) {
            addButton(model.topButtonInfo.text, model.topButtonInfo.data);
        }
        if (model.extraButton != null) {
            addButton(model.extraButton.text, model.extraButton.data);
        }
        if (model.bottomButtonInfo != null) {
            addButton(model.bottomButtonInfo.text, model.bottomButtonInfo.data);
        }
        // The close button shows when closeButton is missing or its visible is nonzero; blank data
        // falls back to "close".
        if (model.closeButton == null || model.closeButton.visible != 0) {
            addButton("关闭", model.closeButton == null || JsonUtil.isBlank(model.closeButton.data) ? "close" : model.closeButton.data);
        }
    }

    /**
     * Blank text adds nothing; each line gets 4dp of padding above and below.
     */
    protected void addText(String text, int sp) {
        if (JsonUtil.isBlank(text)) {
            return;
        }
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(0, dp(4), 0, dp(4));
        card.addView(tv);
    }

    protected void addButton(String text, final String data) {
        Button button = new Button(this);
        button.setText(JsonUtil.isBlank(text) ? "确定" : text);
        // Unlike the text, data is passed on as it is; sendMessage decides what blank data does.
        button.setOnClickListener(v -> sendMessage(data));
        card.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Hands msg to the opening page; the closing messages also close the pop-up. */
    protected void sendMessage(String msg) {
        // Blank data closes the pop-up without telling the opener.
        if (JsonUtil.isBlank(msg)) {
            finishAction();
            return;
        }
        // Without a notification name the message is dropped, but a closing message still closes
        // the pop-up.
        if (notificationName != null) {
            NotificationCenter.getInstance().deliverMessage(notificationName, msg);
        }
        if (msg.equals("close") || msg.equals("triggerad") || msg.equals("inherit")) {
            finishAction();
        }
    }

    protected void finishAction() {
        finish();
        // The fade transition is set right after finish, as overridePendingTransition requires.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    }

    @Override
    protected void onDestroy() {
        if (notificationName != null) {
            // Removes the listener under the same key it was added with, so it is not left behind
            // once the pop-up is gone.
            NotificationCenter.getInstance().removeListener("notification_popwindow_finish" + notificationName);
        }
        super.onDestroy();
    }

    /**
     * Converts dp to pixels with truncation: 20dp at density 1.5 gives 30.
     */
    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
