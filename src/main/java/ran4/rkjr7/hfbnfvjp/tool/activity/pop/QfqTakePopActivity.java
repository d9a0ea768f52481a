package ran4.rkjr7.hfbnfvjp.tool.activity.pop;

import android.graphics.Color;

/** "Take your reward" pop-up (types 4 and 5): the red-pack content on a gold card. */
public class QfqTakePopActivity extends QfqPackPopActivity {

    @Override
    protected int cardColor() {
        return Color.rgb(0xFF, 0xF3, 0xC4);
    }
}
