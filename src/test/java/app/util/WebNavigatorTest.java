/*
 * Checks three ways the app opens screens: WebNavigator's privacy page, WebNavigator's titled web
 * page with the JavaScript bridge link inside it, and WallpaperHelper's live wallpaper request.
 * Each test starts a bare host activity, calls the helper and takes the Intent it started. For web
 * pages it then builds the target activity from that Intent with Robolectric, so its views can be
 * inspected. No stub backend is started; URLs are only compared.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.manager.AdSdkManager;
import app.user.ApiHosts;
import app.web.bridge.JsWebBridge;
import org.robolectric.shadows.ShadowLooper;
import ran2.vnhox2.eomllbukfqbng.web.QfqCommonWebActivity;
import app.wallpaper.WallpaperHelper;
import ran2.vnhox2.eomllbukfqbng.web.QfqPrivacyWebActivity;
import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.wallpaper.QfqLiveWallpaperService;

@RunWith(RobolectricTestRunner.class)
public class WebNavigatorTest {

    @Test
    public void thePrivacyPageShowsThePolicyWithAWithdrawConsentButton() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebNavigator.openPrivacyWebActivity(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        QfqPrivacyWebActivity page = Robolectric.buildActivity(QfqPrivacyWebActivity.class, intent).setup().get();
        // The tbsWebview view is a container, and the WebView is its first child, whose last
        // loaded URL the Robolectric shadow records.
        ViewGroup web = page.findViewById(R.id.tbsWebview);
        assertEquals(ApiHosts.getH5Url() + "agreement/privacy",
                shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadedUrl());
        assertEquals("隐私政策", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        // The withdraw-consent button is expected as the last child of the column that holds the
        // toolbar.
        ViewGroup column = (ViewGroup) page.findViewById(R.id.toolbar_rl).getParent();
        assertEquals("删除同意政策", ((TextView) column.getChildAt(column.getChildCount() - 1)).getText().toString());
    }

    @Test
    public void anAppPageOpensWithItsTitleAndItsLinksOpenTheNextPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        WebNavigator.openPageWithTitle(host, "https://web.example/a", "任务");
        QfqCommonWebActivity page = Robolectric.buildActivity(QfqCommonWebActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("任务", ((TextView) page.findViewById(R.id.title_tv)).getText().toString());
        ((JsWebBridge) shadowOf(page.getWebView()).getJavascriptInterface("DRQFQ")).openInnerWeb("https://web.example/b", null);
        // The page registers a JsWebBridge under the name DRQFQ, and calling its openInnerWeb as
        // page script would must start another QfqCommonWebActivity with the link in
        // ext_webView_from_url; the looper runs first so anything the call posted to the main
        // thread has happened.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(QfqCommonWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://web.example/b", next.getStringExtra("ext_webView_from_url"));
    }

    @Test
    public void theWallpaperSettingOpensThePickerForTheAppsLiveWallpaper() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AdSdkManager.getInstance().context = host.getApplication();   // as the SDK's start-up leaves it
        // Only the started Intent is checked: it must use the live wallpaper picker action and
        // name the app's own QfqLiveWallpaperService.
        WallpaperHelper.getInstance().requestLiveWallpaper(host, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(host, QfqLiveWallpaperService.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
