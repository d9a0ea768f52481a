/*
 * Shows a prompt activity that offers to run a safety inspection. open() launches it only when the
 * timestamp that SafetyInspectionActivity stores under "LAST_SAFETY_INSPECTION" is more than five
 * minutes old. Close and ignore both finish with RESULT_OK, while the action button opens
 * SafetyInspectionActivity and finishes without setting a result. Back presses are swallowed, so
 * only these three buttons dismiss it.
 */
package vip.qqf.wifi.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import happy.pig.wifiyunassistantnext.R;

import ads.callback.AdHelper;

import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqPreferencesUtil;

public class OptimizationTipsDialog extends AppCompatActivity {

    /**
     * 弹出弹框尝试
     */
    public static boolean open(Activity context) {
        if (context == null) {
            return false;
        }
        long lastTime = QfqPreferencesUtil.getLong(context, "LAST_SAFETY_INSPECTION");
        // 五分钟内不弹
        if (System.currentTimeMillis() - lastTime <= 5 * 60 * 1000) {
            return false;
        }
        Intent intent = new Intent(context, OptimizationTipsDialog.class);
        intent.addFlags(65536);
        // Started for a result with request code 0; true tells the caller the prompt was launched.
        context.startActivityForResult(intent, 0);
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AdHelper.setStatusBarStyle(this, false, "#91000000", true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_optimization_tips);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_ignore), this::onIgnoreClick);

        // 关闭按钮
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClick);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.tv_action), this::onActionClick);
    }

    private void onCloseClick() {
        setResult(RESULT_OK);
        finish();
    }

    private void onActionClick() {
        // No setResult here, so the caller receives the default RESULT_CANCELED for this path.
        startActivity(new Intent(this, SafetyInspectionActivity.class));
        finish();
    }

    private void onIgnoreClick() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Placed after super.finish so that every exit path, button or otherwise, closes without a
        // transition animation.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onBackPressed() {
        // DO NOTHING!
    }
}
