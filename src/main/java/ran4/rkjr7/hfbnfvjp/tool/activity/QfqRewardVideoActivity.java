package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.bridge.RewardVideoListener;
import app.ads.bridge.RewardVideoLoader;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;

/**
 * Screen that plays a reward video for RewardVideoLoader (extras "adInfo", "code") and reports to
 * its callback: shown when it opens; video complete and closed when the user closes it; an error
 * and no screen without ad info. The ad SDKs are stand-ins here, so the "video" is the ad's text.
 */
public class QfqRewardVideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardVideoListener.Callback callback = RewardVideoLoader.callback;
        QfqAdInfo adInfo = (QfqAdInfo) getIntent().getSerializableExtra("adInfo");
        if (adInfo == null) {
            if (callback != null) {
                callback.onError(1, "no ad for " + getIntent().getStringExtra("code"));
            }
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        TextView desc = new TextView(this);
        desc.setTextColor(Color.WHITE);
        desc.setText(adInfo.getDesc() == null ? "" : adInfo.getDesc());
        root.addView(desc);
        Button close = new Button(this);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (callback != null) {
                callback.onVideoComplete();
                callback.onAdClose();
            }
            finish();
        });
        root.addView(close);
        setContentView(root);
        if (callback != null) {
            callback.onAdShow();
        }
    }
}
