/*
 * Opens web pages by building an Intent that carries a URL and a serialized page-style string,
 * then starting the chosen web activity from the caller's Activity. The public entry points build
 * a PageStyleConfig through titled, turn it into a string with toString, and pass it with the URL
 * to start. start drops the request when the activity is null or the URL is null or empty. Page
 * URLs append a path straight onto ApiHosts.getH5Url() with no separator added.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;

import app.user.ApiHosts;
import app.util2.ActivityLauncher;
import app.web.style.PageStyleConfig;
import common.base.core.web.model.PageConfigModel;
import ran2.vnhox2.eomllbukfqbng.web.QfqCommonWebActivity;
import ran2.vnhox2.eomllbukfqbng.web.QfqPrivacyWebActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqExtWebActivity;

/**
 * Opens the app's H5 pages: its own pages in QfqCommonWebActivity (with the JS bridges), the
 * agreements in QfqExtWebActivity, and the privacy page with its "withdraw consent" button.
 */
public class WebNavigator {

    /** Type 0 is the app's web screen; other types go the way ActivityLauncher opens them. */
    public static void openPage(Activity activity, int type, String url, String pageConfig) {
        if (type == 0) {
            start(activity, QfqCommonWebActivity.class, url, pageConfig);
        } else {
            // Every type other than 0 is passed on unchanged, including the raw pageConfig string.
            ActivityLauncher.openTestOrWebPage(type, url, pageConfig, activity);
        }
    }

    public static void openPageWithTitle(Activity activity, String url, String title) {
        start(activity, QfqCommonWebActivity.class, url, titled(title, null).toString());
    }

    public static void openPageConfig(Activity activity, PageConfigModel model) {
        // The model's status bar colour is used as both the status bar colour and the toolbar
        // background colour through titled.
        PageStyleConfig style = titled(model.getTitle(), model.getStatusBar()).setHasRefresh(model.isHasRefresh());
        if (model.getTitle() == null) {
            // A page with no title is switched to penetrable, which overrides the false that
            // titled sets.
            style.isPenetrable = true;
        }
        start(activity, QfqCommonWebActivity.class, model.getUrl(), style.toString());
    }

    public static void openCashOut(Activity activity) {
        // The URL is the H5 base followed directly by "withdraw". The other fixed pages below
        // follow the same pattern.
        openPageWithTitle(activity, ApiHosts.getH5Url() + "withdraw", "提现");
    }

    public static void openCashOutList(Activity activity) {
        openPageWithTitle(activity, ApiHosts.getH5Url() + "withdraw/record", "提现记录");
    }

    public static void openProfile(Activity activity) {
        openPageWithTitle(activity, ApiHosts.getH5Url() + "user/profile", "个人信息");
    }

    public static void openFeedback(Activity activity) {
        openPageWithTitle(activity, ApiHosts.getH5Url() + "feedback", "意见反馈");
    }

    public static void openDebugPage(Activity activity) {
        openPageWithTitle(activity, ApiHosts.getH5Url() + "debug", "调试");
    }

    public static void openUserProtocol(Activity activity) {
        start(activity, QfqExtWebActivity.class, ApiHosts.getH5Url() + "agreement/user", titled("用户协议", null).toString());
    }

    public static void openPrivacyPolicy(Activity activity) {
        start(activity, QfqExtWebActivity.class, privacyUrl(), titled("隐私政策", null).toString());
    }

    /** The privacy policy with a button that withdraws the user's consent. */
    public static void openPrivacyWebActivity(Activity activity) {
        // Uses the same URL and title as openPrivacyPolicy. Only the activity class differs.
        start(activity, QfqPrivacyWebActivity.class, privacyUrl(), titled("隐私政策", null).toString());
    }

    private static String privacyUrl() {
        return ApiHosts.getH5Url() + "agreement/privacy";
    }

    private static PageStyleConfig titled(String title, String color) {
        PageStyleConfig style = new PageStyleConfig().setTitle(title).setStatusBarColor(color);
        // These defaults are set on every call, so each caller starts from a non-penetrable style
        // with no pull-to-refresh. When color is null, the toolbar colour is null too.
        style.isPenetrable = false;
        style.hasPullToRefresh = false;
        style.toolbarBgColor = color;
        return style;
    }

    private static void start(Activity activity, Class<?> cls, String url, String pageConfig) {
        // An invalid request returns silently, and the caller gets no signal that nothing was
        // opened.
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(activity, cls);
        // The URL and the config travel only as these two string extras. pageConfig is stored even
        // when it is null.
        intent.putExtra("ext_webView_from_url", url);
        intent.putExtra("ext_webView_pageconfig", pageConfig);
        activity.startActivity(intent);
    }
}
