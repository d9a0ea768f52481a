/*
 * Exercises the bridged web activity under Robolectric. Each test opens it through an intent
 * carrying the "ext_webView_from_url" extra, then drives it through the JavaScript interfaces
 * registered as "QFQ" and "QFQ2019" or through its web view client. Outcomes are read from the
 * shadow web view's last loaded URL, from started activities or services, or from MMKV. Results
 * sent back to the page arrive as javascript: URLs posted to the main thread, so many tests idle
 * the main looper before checking. WeChat is replaced by a shadow factory whose proxy records each
 * request in a static list shared by the whole class.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import app.webbridge.JsBridge;
import app.webbridge.WebJsBridge;
import ran4.rkjr7.hfbnfvjp.tool.activity.dialog.QfqVideoDialog1Activity;
import ran4.rkjr7.hfbnfvjp.tool.activity.pop.QfqPopActivity;
import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.view.QfqBaseWebView;

/**
 * Every test runs with the WeChat factory shadow in place, so any IWXAPI the activity creates is
 * the recording proxy.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = QfqWebViewActivityTest.ShadowWXAPIFactory.class)
public class QfqWebViewActivityTest {
    private static final String URL = "https://web.example/task";

    /** WeChat is not here: the OpenSDK's API answers as if it were installed and keeps the requests the app hands it. */
    @Implements(WXAPIFactory.class)
    public static class ShadowWXAPIFactory {
        /**
         * The list is static and this class never clears it. The share test reads entries 0 and 1,
         * which holds only if no earlier test in the run has sent a request.
         */
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature, int launchMode) {
            // Every IWXAPI call lands in one handler. sendReq records the request and returns the
            // add result, which is true. isWXAppInstalled and registerApp return true, and any
            // other method name yields false.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                    (proxy, method, args) -> method.getName().equals("sendReq") ? sent.add((BaseReq) args[0])
                            : method.getName().equals("isWXAppInstalled") || method.getName().equals("registerApp"));
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so the page load and bridge
     * registration are done before the caller sees it. A null url is still put as the extra, only
     * with no value.
     */
    private QfqWebViewActivity open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QfqWebViewActivity.class)
                .putExtra("ext_webView_from_url", url);
        ActivityController<QfqWebViewActivity> c = Robolectric.buildActivity(QfqWebViewActivity.class, intent);
        return c.setup().get();
    }

    /**
     * getWebView is cast to the platform WebView so that its Robolectric shadow can be read.
     */
    private static ShadowWebView web(QfqWebViewActivity a) {
        return shadowOf((android.webkit.WebView) a.getWebView());
    }

    @Test
    public void showsThePageFromItsIntentWithBothBridges() {
        QfqWebViewActivity activity = open(URL);
        assertEquals(URL, web(activity).getLastLoadedUrl());
        assertTrue(web(activity).getJavascriptInterface("QFQ") instanceof WebJsBridge);
        assertTrue(web(activity).getJavascriptInterface("QFQ2019") instanceof JsBridge);
    }

    @Test
    public void withoutAUrlItCloses() {
        assertTrue(open(null).isFinishing());
    }

    @Test
    public void offlineShowsTheNetworkErrorPageAndOnlineOnlyLoadFailures() {
        QfqWebViewActivity activity = open(URL);
        QfqBaseWebView webView = (QfqBaseWebView) activity.getWebView();
        webView.showError(activity, -2);          // online, not a load failure: no error page
        assertEquals(View.GONE, webView.errorView.getVisibility());
        // With the network still up, code -6 shows the load-failure text.
        webView.showError(activity, -6);
        assertEquals("数据加载失败了~", webView.errorView.errorText.getText().toString());
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network makes the same -2 code show the error view with the network
        // text. Connectivity therefore decides the error page before the error code does.
        shadowOf(cm).setActiveNetworkInfo(null);
        webView.showError(activity, -2);
        assertEquals(View.VISIBLE, webView.errorView.getVisibility());
        assertEquals("您的手机网络不太顺畅哦~", webView.errorView.errorText.getText().toString());
        // Reload loads the intent's URL again, so the last loaded URL is back to URL.
        webView.errorView.reloadButton.performClick();
        assertEquals(URL, web(activity).getLastLoadedUrl());
    }

    @Test
    public void pageDataIsWrittenReadAndRemovedThroughMmkv() {
        // MMKV has to be initialised before the bridge reads or writes it.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        JsBridge bridge = (JsBridge) web(open(URL)).getJavascriptInterface("QFQ2019");
        bridge.writeData("level", "7");
        assertEquals("7", bridge.readData("level"));
        // The key "level" is stored as "vipclevel" in the default MMKV, so page data sits in the
        // app-wide store under that prefix.
        assertEquals("7", MMKV.defaultMMKV().decodeString("vipclevel"));
        bridge.removeData("level");
        assertNull(bridge.readData("level"));
    }

    @Test
    public void anInnerPageShowsItsTitleAndItsBackGoesBackThenCloses() {
        QfqWebViewActivity activity = open(URL);
        ((JsBridge) web(activity).getJavascriptInterface("QFQ2019")).openInnerUrl(URL + "/inner", "{\"title\":\"任务\",\"hasBack\":true}", "");
        // openInnerUrl only starts an intent. The inner activity is built from that intent so its
        // title and back button can be checked.
        QfqWebViewActivity inner = Robolectric.buildActivity(QfqWebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("任务", ((android.widget.TextView) inner.findViewById(R.id.title_tv)).getText().toString());
        // With two history entries, the first back press goes back one page and leaves one entry.
        // The second press then finds nothing to go back to and closes the activity.
        web(inner).pushEntryToHistory(URL + "/inner");
        web(inner).pushEntryToHistory(URL + "/next");
        inner.findViewById(R.id.back_iv).performClick();
        assertEquals(1, web(inner).getGoBackInvocations());
        assertTrue(!inner.isFinishing());
        inner.findViewById(R.id.back_iv).performClick();
        assertTrue(inner.isFinishing());
    }

    @Test
    public void aWeChatShareSendsAWebPageToChatOrMomentsAndItsResultReachesThePage() {
        QfqWebViewActivity activity = open(URL);
        JsBridge bridge = (JsBridge) web(activity).getJavascriptInterface("QFQ2019");
        // share takes the scene name first. The moment request is sent before the chat request,
        // which is why they are read at index 0 and index 1.
        bridge.share("moment", URL + "/m", "bg", "t");
        bridge.share("wechat", URL, "bg", "t");
        SendMessageToWX.Req moment = (SendMessageToWX.Req) ShadowWXAPIFactory.sent.get(0), chat = (SendMessageToWX.Req) ShadowWXAPIFactory.sent.get(1);
        // "moment" maps to the timeline scene and "wechat" to the session scene, and each carries
        // a web page object with the given URL.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moment.scene);
        assertEquals(URL + "/m", ((WXWebpageObject) moment.message.mediaObject).webpageUrl);
        assertEquals(SendMessageToWX.Req.WXSceneSession, chat.scene);
        assertEquals(URL, ((WXWebpageObject) chat.message.mediaObject).webpageUrl);
        // The share result reaches the activity as a local broadcast with this action and a
        // SHARE_RESULT extra.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(
                new Intent("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE").putExtra("SHARE_RESULT", 1));
        // The page call is posted to the main looper, so the last URL changes only after idling.
        ShadowLooper.idleMainLooper();
        // The reported scene is 'wechat', the last one shared, and result 1 is passed as the
        // string '1'.
        assertEquals("javascript:QFQ2019.onShareResult('wechat','1')", web(activity).getLastLoadedUrl());
    }

    @Test
    public void aPopUpButtonIsHandedToThePageThatOpenedIt() {
        // The apostrophe in the query checks escaping: it comes back as \' inside the quoted
        // javascript: argument.
        String url = URL + "?pop&from=it's";   // NotificationCenter is app-wide: a page of its own
        QfqWebViewActivity activity = open(url);
        ((WebJsBridge) web(activity).getJavascriptInterface("QFQ")).openExpPopDialog(url,
                "{\"title\":\"奖励\",\"topButtonInfo\":{\"text\":\"领取\",\"data\":\"take\"}}");
        // openExpPopDialog starts the pop-up activity, which is then built from that intent.
        Intent popIntent = shadowOf(activity).getNextStartedActivity();
        QfqPopActivity pop = Robolectric.buildActivity(QfqPopActivity.class, popIntent).setup().get();
        // The pop-up's layout is walked by position: the card is the first child of the content
        // view, and the button sits in the card's first child.
        android.view.ViewGroup card = (android.view.ViewGroup) ((android.view.ViewGroup) pop.findViewById(android.R.id.content)).getChildAt(0);
        ((android.view.ViewGroup) card.getChildAt(0)).getChildAt(1).performClick();   // title, then "领取"
        ShadowLooper.idleMainLooper();
        // The button's data, "take", and the URL of the page that opened the pop-up are passed
        // back to that page, while the pop-up itself stays open.
        assertEquals("javascript:QFQ.onDialogButtonClick('take','" + URL + "?pop&from=it\\'s')", web(activity).getLastLoadedUrl());
        assertTrue(!pop.isFinishing());
    }

    @Test
    public void aLoadingToastFromThePageShowsOnTheScreenAndALinkThatNoAppOpensIsIgnored() throws InterruptedException {
        QfqWebViewActivity activity = open(URL);
        JsBridge bridge = (JsBridge) web(activity).getJavascriptInterface("QFQ2019");
        WebJsBridge qfq = (WebJsBridge) web(activity).getJavascriptInterface("QFQ");
        // With activity checking on, starting an intent that no activity resolves throws. The
        // openApp call below therefore shows that the unresolvable link is absorbed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Anything thrown on the page thread is kept here, because an exception on another thread
        // would not fail the test by itself.
        Throwable[] thrown = {null};
        Thread pageThread = new Thread(() -> {   // the page's calls arrive on a thread of their own
            try {
                qfq.showToastWithType(2, "");
                bridge.openApp("nosuchapp://open", "");
            } catch (Throwable e) {
                thrown[0] = e;
            }
        });
        pageThread.start();
        // join makes both calls finish before the main looper is idled, so idleMainLooper runs
        // whatever UI work they posted.
        pageThread.join();
        ShadowLooper.idleMainLooper();
        assertNull(thrown[0]);
        // Toast type 2 puts the progress view into the activity's layout.
        assertTrue(activity.findViewById(sdk.host.app.R.id.progress) != null);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void aTeaserShowsTheCoinsAndClosesAfterItsTime() {
        QfqWebViewActivity activity = open(URL);
        // The teaser's coin text joins preDesc, number and unit, giving 领取100金币. The config's time
        // of 10 is what the dialog waits out before closing.
        activity.pullVideoWithDialog(1, "{\"adConfig\":{\"adType\":4,\"adCode\":\"v1\",\"time\":10},"
                + "\"textInfo\":{\"preDesc\":\"领取\",\"number\":\"100\",\"unit\":\"金币\"}}");
        Intent teaser = shadowOf(activity).getNextStartedActivity();
        QfqVideoDialog1Activity dialog = Robolectric.buildActivity(QfqVideoDialog1Activity.class, teaser).setup().get();
        assertEquals("领取100金币", ((android.widget.TextView) dialog.findViewById(R.id.qfq_pull_dialog_coin_tv)).getText().toString());
        assertTrue(!dialog.isFinishing());
        // Advancing the main looper by 10 seconds matches the configured time, and the dialog
        // closes itself.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void aLinkToAnotherSiteOpensOutsideTheBridgedPagesAndOneOnTheirOwnSiteStays() {
        QfqWebViewActivity activity = open(URL);
        android.webkit.WebView view = (android.webkit.WebView) activity.getWebView();
        String other = "https://other.example/page";
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Registering a resolver for the other site's VIEW intent gives the activity an app to
        // hand that link to.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(other)), browser);
        // A same-site link is overridden and loaded into this web view, so both the return value
        // and the last URL show it.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(view, URL + "/next"));
        assertEquals(URL + "/next", web(activity).getLastLoadedUrl());
        // An other-site link is also overridden, but it is not loaded here; it leaves as a VIEW
        // intent instead.
        assertTrue(web(activity).getWebViewClient().shouldOverrideUrlLoading(view, other));
        assertEquals(URL + "/next", web(activity).getLastLoadedUrl());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(other, opened.getDataString());

        ((JsBridge) web(activity).getJavascriptInterface("QFQ2019")).openX5InnerUrl(URL + "/x5", "{\"title\":\"任务\"}", "");
        // The X5 activity's web view wraps a platform WebView as its first child, and that child
        // is what gets shadowed.
        QfqX5WebViewActivity x5 = Robolectric.buildActivity(QfqX5WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        ShadowWebView x5Web = shadowOf((android.webkit.WebView) x5.webView.getChildAt(0));
        // Unlike the plain activity, the X5 client returns false for a same-site link, so the web
        // view loads it itself.
        assertTrue(!x5Web.getWebViewClient().shouldOverrideUrlLoading(null, URL + "/next"));   // the web view loads it
        assertTrue(x5Web.getWebViewClient().shouldOverrideUrlLoading(null, other));
        assertEquals(other, shadowOf(x5).getNextStartedActivity().getDataString());
    }

    @Test
    public void aJsCallbackGetsTheResult() {
        QfqWebViewActivity activity = open(URL);
        // callbackAction builds a javascript: call to the named function with the value quoted, so
        // 1 becomes '1'. The call is posted to the main looper, hence the idle before the check.
        activity.callbackAction("onRunning", 1);
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:onRunning('1')", web(activity).getLastLoadedUrl());
    }
}
