/*
 * Full-progress withdraw tip, shown as an activity. open passes the coin count in the intent.
 * onCreate reads it and sends a "temPo" display event. The close icon just finishes. The action
 * button sends a click event, finishes and opens the withdraw screen. finish is overridden to drop
 * the exit animation.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.withdraw.WithdrawManager;
import app.util.device.RiskState;

import ads.callback.AdHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common_library.R;

public class QfqWithdrawTipsDialog extends QfqBaseActivity {

    public static void open(@Nullable Context context, int coin) {
        // A null context and a reported risk both drop the request silently.
        if (context == null) {
            return;
        }
        if (RiskState.checkRisk(context)) {
            return;
        }
        Intent intent = new Intent(context, QfqWithdrawTipsDialog.class);
        intent.putExtra("coin", coin);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        context.startActivity(intent);
    }

    /**
     * Stays 0 when the intent lacks the extra, since the field is its own default.
     */
    private int coin;

    @Override
    public void finish() {
        super.finish();
        // Suppresses the exit transition, matching the NO_ANIMATION flag used when opening.
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AdHelper.setStatusBarStyle(this, false, "#B3000000", true);

        setContentView(R.layout.activity_withdraw_tips);

        Intent intent = getIntent();
        if (intent != null) {
            coin = intent.getIntExtra("coin", coin);
        }
        QfqStatistics.create("temPo")
                .params("tempo_event", "满进度弹窗展示")
                .params("withdraw_count", coin)
                .params("percent_display", "100")
                .send();

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::finish);
        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_action), this::onWithdrawNow);
    }

    private void onWithdrawNow() {
        QfqStatistics.create("temPo")
                .params("tempo_event", "马上提现点击")
                .params("withdraw_count", coin)
                .params("percent_display", "100")
                .send();

        // The tip closes first; this instance is still passed as the context for the withdraw
        // screen.
        finish();
        WithdrawManager.showWithdraw(this, "马上提现", true);
    }
}
