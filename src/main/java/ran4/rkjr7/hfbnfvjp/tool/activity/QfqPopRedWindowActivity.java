package ran4.rkjr7.hfbnfvjp.tool.activity;

import android.graphics.Color;

import ran4.rkjr7.hfbnfvjp.tool.activity.pop.QfqPopActivity;

/** The red-packet variant of the reward pop-up (same model and buttons, red card). */
public class QfqPopRedWindowActivity extends QfqPopActivity {

    @Override
    protected int cardColor() {
        return Color.rgb(0xFF, 0xE4, 0xDE);
    }
}
