/*
 * Horizontal row of two TextViews, key then value, that JsonRecyclerView rebinds for each line;
 * nesting is shown as left padding.
 */
package ran2.vnhox2.eomllbukfqbng.info.lib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

/** One line of the JSON tree: the key on the left, the value on the right. */
public class JsonItemView extends LinearLayout {
    private final TextView leftText;
    private final TextView rightText;

    public JsonItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        leftText = new TextView(context);
        leftText.setTextColor(Color.parseColor("#92278F"));
        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#3AB54A"));
        addView(leftText);
        addView(rightText);
    }

    public void bind(int depth, String key, String value, float textSize) {
        // 16 dp per depth level converted to pixels; for example, depth 2 at density 3.0 gives 96
        // px.
        int indent = (int) (16 * depth * getResources().getDisplayMetrics().density);
        setPadding(indent, 0, 0, 0);
        // Keyless lines get empty key text, so a recycled row does not keep the key from its last
        // bind.
        leftText.setText(key == null ? "" : "\"" + key + "\": ");
        rightText.setText(value);
        leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Lets click listeners read the value text the row shows.
     */
    public CharSequence getRightText() {
        return rightText.getText();
    }
}
