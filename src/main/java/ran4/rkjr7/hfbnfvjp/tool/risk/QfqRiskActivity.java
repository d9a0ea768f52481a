/*
 * A full-screen notice built in code: a centred message and a button that closes the activity.
 * open starts it from any Context.
 */
package ran4.rkjr7.hfbnfvjp.tool.risk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown when the device risk check flags this device: explains that rewards are unavailable here
 * and closes on the button.
 */
public class QfqRiskActivity extends Activity {

    public static void open(Context context) {
        Intent intent = new Intent(context, QfqRiskActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context, such as an Application or a Service.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts 24 dp to pixels: on a screen with density 2.0 the padding is 48 px.
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        TextView message = new TextView(this);
        message.setText("检测到当前设备存在风险，暂时无法参与奖励活动");
        message.setTextSize(16);
        message.setGravity(Gravity.CENTER);
        root.addView(message);
        Button ok = new Button(this);
        ok.setText("我知道了");
        // The button only finishes this activity; nothing is reported back to the caller.
        ok.setOnClickListener(v -> finish());
        root.addView(ok);
        setContentView(root);
    }
}
