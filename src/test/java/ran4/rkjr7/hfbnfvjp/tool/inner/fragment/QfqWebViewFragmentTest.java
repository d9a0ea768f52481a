/*
 * Checks the web fragments that pages are hosted in. tabPage builds the test host activity with
 * the URL and page-config extras and returns the shadow of the platform WebView inside the
 * fragment's wrapper. Before each test a known user is set and the SDK is flagged as initialised;
 * after each test both are undone. The tests cover bridge registration, the hide notice sent to
 * the page, link handling, and the fallback to ServerUrls.reloadUrl when no URL is given.
 */
package ran4.rkjr7.hfbnfvjp.tool.inner.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import ads.manager.AdSdkManager;
import app.util2.ServerUrls;
import app.web.bridge.JsWebBridge;
import ran2.vnhox2.eomllbukfqbng.web.QfqCommonWebFragment;
import app.webbridge.JsBridge;
import app.webbridge.WebJsBridge;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqTestActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqUser;

/** The X5 tab page, hosted the way ActivityLauncher.openTestOrWebPage(-1) hosts it. */
@RunWith(RobolectricTestRunner.class)
public class QfqWebViewFragmentTest {

    @Before
    public void knownUser() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The flag is set directly instead of running SDK start-up, so the fragment finds an
        // initialised SDK holding the user set below.
        AdSdkManager.sdkInitialized.set(true);
        // Gson parses the JSON into a QfqUser with id 7, a time and 3 coins.
        AdSdkManager.getInstance().setUser(new Gson().fromJson(
                "{\"model\":{\"id\":\"7\",\"time\":\"2024-01-01 08:00:00\"},\"ext\":{\"coin\":3}}", QfqUser.class));
    }

    @After
    public void noUser() {   // the SDK's state is app-wide: leave it as found
        AdSdkManager.getInstance().setUser(null);
        AdSdkManager.sdkInitialized.set(false);
    }

    private static ShadowWebView tabPage(String url, String pageConfig) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QfqTestActivity.class)
                .putExtra("ext_webView_from_url", url).putExtra("ext_webView_pageconfig", pageConfig);
        QfqTestActivity activity = Robolectric.buildActivity(QfqTestActivity.class, intent).setup().get();
        // The test takes the first fragment in the host activity as the web fragment.
        QfqWebViewFragment fragment = (QfqWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // getWebView returns a wrapper view, and its first child is the platform WebView the
        // shadow inspects.
        return shadowOf((android.webkit.WebView) fragment.getWebView().getChildAt(0));
    }

    @Test
    public void aConfiguredTabLoadsItsUrlWithBothBridges() {
        ShadowWebView web = tabPage("https://web.example/tab", "{\"buttonInfo\":{\"hasRefresh\":true}}");
        assertEquals("https://web.example/tab", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("QFQ") instanceof WebJsBridge);
        assertTrue(web.getJavascriptInterface("QFQ2019") instanceof JsBridge);
    }

    @Test
    public void theMainScreensWebTabAddsItsBridgeAndTellsThePageWhenItIsHidden() {
        AppCompatActivity main = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        QfqCommonWebFragment tab = new QfqCommonWebFragment();
        Bundle args = new Bundle();
        args.putString("ext_webView_from_url", "https://web.example/home");
        args.putString("ext_webView_pageconfig", "{\"isDark\":false}");   // as WebModule.createFragment gives it
        tab.setArguments(args);
        // commitNow attaches the tab synchronously, so its web view and bridge already exist on
        // the next line.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ShadowWebView web = shadowOf((android.webkit.WebView) tab.getWebView().getChildAt(0));
        assertEquals("https://web.example/home", web.getLastLoadedUrl());
        assertTrue(web.getJavascriptInterface("DRQFQ") instanceof JsWebBridge);
        // Hiding the fragment sends QFQ.onHide() to the page, even though this tab's bridge is
        // registered as DRQFQ.
        main.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        assertEquals("javascript:QFQ.onHide()", web.getLastLoadedUrl());
    }

    @Test
    public void aLinkToAnotherSiteIsNotLoadedInTheBridgedTab() {
        // a tab with its own URL, and one without (it loads the default page)
        for (ShadowWebView web : new ShadowWebView[]{tabPage("https://web.example/tab", "{}"), tabPage(null, null)}) {
            // The override's return value is not checked here; only whether this tab loaded the
            // URL.
            web.getWebViewClient().shouldOverrideUrlLoading(null, "https://web.example/next");
            assertEquals("https://web.example/next", web.getLastLoadedUrl());
            // The off-site link leaves the last loaded URL unchanged in both tabs.
            web.getWebViewClient().shouldOverrideUrlLoading(null, "https://other.example/page");
            assertEquals("https://web.example/next", web.getLastLoadedUrl());
        }
    }

    @Test
    public void withoutConfigOrStoredUrlTheTabLoadsTheDefaultPage() {
        // With neither extra given, the tab loads ServerUrls.reloadUrl.
        assertEquals(ServerUrls.reloadUrl, tabPage(null, null).getLastLoadedUrl());
    }
}
