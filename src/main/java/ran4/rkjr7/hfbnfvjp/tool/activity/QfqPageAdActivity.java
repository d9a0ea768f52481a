/*
 * Builds its layout in code: a black full-screen frame holding an ad container, with a close label
 * on top. It then asks AdManager for a draw ad for the intent's code and binds it into the
 * container. The ad object is kept so onDestroy can release it. A missing ad or a reported error
 * closes the screen.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import mediation.sdk.core.api.FeedAdCapability;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

/**
 * A whole-page (draw) feed ad for the ad code in the extra "codeId", with a close button. It closes
 * by itself when no ad can be shown.
 */
public class QfqPageAdActivity extends AppCompatActivity {
    private FeedAdCapability ad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout container = new FrameLayout(this);
        // The container is added first so the close label, added later, is drawn above the ad.
        root.addView(container);
        TextView close = new TextView(this);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        // This is 12dp in pixels, truncated: at density 2.0 it is 24px on each side.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        close.setPadding(pad, pad, pad, pad);
        close.setOnClickListener(v -> finish());
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        QfqAdSlot slot = new QfqAdSlot.Builder().adCode(getIntent().getStringExtra("codeId")).build();
        ad = AdManager.getInstance().loadDrawAd(slot, this);
        // No ad object means nothing to bind, so the screen closes at once and onDestroy has
        // nothing to release.
        if (ad == null) {
            finish();
            return;
        }
        ad.bindFeed(container, new FeedAdCapability.AdEventListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onError(int code, String msg) {
                finish();
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }
}
