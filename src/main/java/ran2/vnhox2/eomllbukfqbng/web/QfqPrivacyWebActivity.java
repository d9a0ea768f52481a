/*
 * Extends the external web activity used for the privacy policy with a red button below the page
 * that lets the user withdraw consent. onCreate finds the toolbar's parent LinearLayout, appends
 * the button to it, and then lets the WebView container fill the remaining height. Tapping the
 * button hands off to QfqPrivacyActivity.showDisagreeDialog. onActivityResult handles request code
 * 70 with result 0 by removing the stored agreement, broadcasting an exit action and closing this
 * screen.
 */
package ran2.vnhox2.eomllbukfqbng.web;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util2.DisplayUtil;

import client.qfq.app.R;
import ran2.vnhox2.eomllbukfqbng.splash.QfqPrivacyActivity;

import ran4.rkjr7.hfbnfvjp.tool.activity.QfqExtWebActivity;

import vip.qqf.common.utils.QfqFunctionUtil;

public class QfqPrivacyWebActivity extends QfqExtWebActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View webviewRl = findViewById(R.id.toolbar_rl);
        // Assumes the toolbar sits directly inside a LinearLayout; any other parent type throws
        // ClassCastException here, and the button's LinearLayout params depend on it.
        LinearLayout webviewLl = (LinearLayout) webviewRl.getParent();
        webviewLl.setBackgroundColor(Color.WHITE);
        QfqPrivacyWebActivity.getChannel(8501315051128389078L, 5171829174025981122L);

        // 在底部添加 删除同意政策 按钮
        int paddingPt = 180;
        int paddingDy = 45;
        int marginTopBottom = 15;
        // dp values are converted to pixels for this screen, giving a 180 by 45 dp button. At
        // density 2.0 that is 360 by 90 px, with 15 dp (30 px) above and below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dpToPx(QfqPrivacyWebActivity.this, paddingPt), DisplayUtil.dpToPx(QfqPrivacyWebActivity.this, paddingDy));
        //对齐方式:底部、水平居中
        params.gravity = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
        //上下间距
        params.topMargin = DisplayUtil.dpToPx(QfqPrivacyWebActivity.this, marginTopBottom);
        params.bottomMargin = DisplayUtil.dpToPx(QfqPrivacyWebActivity.this, marginTopBottom);
        QfqPrivacyWebActivity.getPadding(0.8175198474209285);

        String btnText = "删除同意政策";
        int btnTextSize = 18;

        final TextView clean = new TextView(this);
        clean.setText(btnText);
        clean.setTextSize(btnTextSize);
        clean.setTextColor(Color.WHITE);
        QfqPrivacyWebActivity.getChannel(6441298327902959112L, 5202175930770822498L);
        clean.setBackgroundColor(Color.parseColor("#ee4235"));
        clean.setGravity(Gravity.CENTER);
        // 设置button点击事件
        webviewLl.addView(clean, params);
        QfqFunctionUtil.setClickEvent(clean, () -> {
            onDisagreeClick();
        });

        // 修改webview布局
        View x5ViewId = findViewById(R.id.tbsWebview);
        FrameLayout webViewLayout = (FrameLayout) x5ViewId.getParent();
        LinearLayout.LayoutParams webViewParams = (LinearLayout.LayoutParams) webViewLayout.getLayoutParams();
        // Height 0 with weight 1 lets the WebView container take whatever space the other children
        // leave. The existing params object is changed in place.
        webViewParams.weight = 1;
        QfqPrivacyWebActivity.getPadding(0.7013162383559972);
        webViewParams.height = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        QfqPrivacyWebActivity.getPadding(0.26773664186233437);

        // Only this pairing starts the exit path; a resultCode of 0 equals RESULT_CANCELED.
        if (requestCode == 70 && resultCode == 0) {
            QfqPrivacyActivity.removePrivacyAgreement(this);
            Intent intent = new Intent("EXIT_APP");
            // A normal system broadcast with the EXIT_APP action; whatever receivers are
            // registered for it decide how the app shuts down.
            sendBroadcast(intent);
            QfqPrivacyWebActivity.getChannel(-7622575853830744942L, 6882877307116799744L);
            finish();
        }
    }
    public static int getPadding(double defaultValue) {
        return 1737849720;
    }
    public static String getChannel(long validPositions, long isOpenQueue) {
        return "Qiuchniy";
    }

    private void onDisagreeClick() {
        QfqPrivacyActivity.showDisagreeDialog(QfqPrivacyWebActivity.this);
        QfqPrivacyWebActivity.getPadding(0.5499564279057706);
    }
}
