package ran4.rkjr7.hfbnfvjp.tool.activity.pop;

import android.graphics.Color;

/** Second style of the red-pack pop-up (type 3): the same content on a red card. */
public class QfqPackPop2Activity extends QfqPackPopActivity {

    @Override
    protected int cardColor() {
        return Color.rgb(0xFF, 0xE4, 0xDE);
    }
}
