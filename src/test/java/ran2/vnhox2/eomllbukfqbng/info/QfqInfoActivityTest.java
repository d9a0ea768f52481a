/*
 * Seeds MMKV with a cached ad config, opens QfqInfoActivity, lays out its JSON tree by hand, and
 * checks both the rows it shows and that tapping a row copies that row's value to the clipboard.
 */
package ran2.vnhox2.eomllbukfqbng.info;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ran2.vnhox2.eomllbukfqbng.R;
import ran2.vnhox2.eomllbukfqbng.info.lib.JsonRecyclerView;
import ran2.vnhox2.eomllbukfqbng.info.lib.view.JsonItemView;

@RunWith(RobolectricTestRunner.class)
public class QfqInfoActivityTest {

    @Test
    public void adConfigShowsAsJsonTreeAndTappingALineCopiesItsValue() {
        // The ad config cached by an earlier start.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MMKV.defaultMMKV().encode("QFQ_AD_INFO_367", "{\"turn\":1,\"codes\":[\"splash\",\"feed\"]}");
        QfqInfoActivity activity = Robolectric.setupActivity(QfqInfoActivity.class);
        JsonRecyclerView tree = activity.findViewById(R.id.rv_ad_info);
        // Measuring and laying out by hand makes the RecyclerView create its rows; a 4000-pixel
        // height leaves room for all seven rows this object yields.
        tree.measure(0, 0);
        tree.layout(0, 0, 1000, 4000);
        assertEquals(7, tree.getChildCount());
        assertEquals("[", ((JsonItemView) tree.getChildAt(2)).getRightText().toString());

        // Row 1 holds the turn value, so the clipboard is expected to get "1".
        tree.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
