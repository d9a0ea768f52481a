/*
 * Opens the web activity, takes its JavaScript bridge and compares the heights the bridge and
 * AdHelper report before and after a display cutout appears. Without a cutout both report the
 * system status_bar_height dimension. With one, the bridge switches to the notch height while
 * AdHelper.getStatusBarHeight stays on the dimension.
 */
package app.lib.core.common.kit.notch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import ads.callback.AdHelper;
import app.webbridge.WebJsBridge;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;

/** Notch and status-bar heights as the web page (bridge "QFQ") and the ad screens read them, on API 35. */
@RunWith(RobolectricTestRunner.class)
public class DisplayCutoutHelperTest {

    @Test
    public void thePageGetsTheNotchHeightOnANotchedScreenAndTheStatusBarHeightOtherwise() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QfqWebViewActivity.class)
                .putExtra("ext_webView_from_url", "https://web.example/task");
        QfqWebViewActivity activity = Robolectric.buildActivity(QfqWebViewActivity.class, intent).setup().get();
        // The bridge is taken from the WebView's registered JavaScript interfaces under the name
        // the page uses.
        WebJsBridge bridge = (WebJsBridge) shadowOf((WebView) activity.getWebView()).getJavascriptInterface("QFQ");
        int statusBar = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));

        assertFalse(AdHelper.hasNotch(activity));
        assertEquals(statusBar, bridge.getStatusBarHeight());

        // The screen now reports a camera cutout reaching 80 px down from the top edge.
        DisplayCutout cutout = new DisplayCutout(Insets.of(0, 80, 0, 0), null, new Rect(400, 0, 680, 80), null, null);
        // The helpers read the insets the view root last received, so the cutout is written
        // straight into that field instead of dispatching new insets.
        ReflectionHelpers.setField(activity.getWindow().getDecorView().getViewRootImpl(), "mLastWindowInsets",
                new WindowInsets.Builder().setDisplayCutout(cutout).build());
        assertTrue(AdHelper.hasNotch(activity));
        // The expected 80 is both the cutout's top inset and the height of its bounding rect,
        // which runs from 0 to 80.
        assertEquals(80, AdHelper.getNotchHeight(activity));
        assertEquals(80, bridge.getStatusBarHeight());
        assertEquals(statusBar, AdHelper.getStatusBarHeight(activity));
    }
}
