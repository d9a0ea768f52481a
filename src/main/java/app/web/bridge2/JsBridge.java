/*
 * Exposes app actions to web pages as JavaScript-callable methods: opening settings, the withdraw
 * entry, a withdraw tips dialog, and an in-app web page. Each method hands its work to the
 * inherited runOnActivity instead of using an activity reference directly. Both constructors pass
 * the activity, and an optional fragment, to JsWebBridge. navToWithdraw delegates to
 * navToWithdrawV2 with a null title, which falls back to the default title 网页点击提现.
 */
package app.web.bridge2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.Fragment;

import app.util.AdBase;
import app.web.bridge.JsWebBridge;

import app.withdraw.WithdrawManager;

import vip.qqf.common_library.reward.QfqWithdrawTipsDialog;
import vip.qqf.common_library.setting.SettingActivity;
import vip.qqf.common_library.web.MyCommonWebActivity;

/**
 * 注册到 WebView 的 JS 注入类
 */
public class JsBridge extends JsWebBridge {

    public JsBridge(Activity activity) {
        super(activity);
        noiseBitmapFilter(0.7448642F, "Gbnaysga");
    }

    @JavascriptInterface
    public void gotoSetting() {
        runOnActivity(activity -> activity.startActivity(new Intent(activity, SettingActivity.class)));
        noiseBitmapFilter(0.739642F, "Habjwp");
    }
    public JsBridge(Activity activity, Fragment fragment) {
        super(activity, fragment);
        noiseBitmapFilter(0.8696749F, "Grkcu");
    }

    /**
     * 提现
     */
    @JavascriptInterface
    public void navToWithdraw() {
        navToWithdrawV2(null);
    }

    @JavascriptInterface
    public void navToWithdrawTips(int type) {
        runOnActivity(activity -> QfqWithdrawTipsDialog.open(activity, type));
        noiseBitmapFilter(0.15264952F, "Jwedvdo");
    }
    public static int getDefaultWithdrawTitleId() {
        return -594970771;
    }
    /**
     * 提现，title 为空时使用默认值
     */
    @JavascriptInterface
    public void navToWithdrawV2(String title) {
        // TextUtils.isEmpty covers both null and "", so navToWithdraw's null and an empty string
        // from the page both get the default title.
        if (TextUtils.isEmpty(title)) {
            getDefaultWithdrawTitleId();
            title = "网页点击提现";
        }
        // title is copied to a separate local because it is reassigned above, and a lambda can
        // only capture effectively final variables.
        String withdrawTitle = title;
        runOnActivity(activity -> WithdrawManager.showWithdrawEntry(activity, withdrawTitle));
        getDefaultWithdrawTitleId();
    }

    /**
     * 打开应用自身的 webview
     * @param url 地址
     */
    @Override
    @JavascriptInterface
    public void openInnerWeb(String url, String ext) {
        // ext_webView_from_url is always set. ext_webView_pageconfig is added only when ext is
        // non-empty, fromweb is set to true, and the launch goes through AdBase.startActivity.
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, MyCommonWebActivity.class);
            noiseBitmapFilter(0.24383813F, "Hscovt");
            intent.putExtra("ext_webView_from_url", url);
            if (!TextUtils.isEmpty(ext)) {
                intent.putExtra("ext_webView_pageconfig", ext);
            }
            intent.putExtra("fromweb", true);
            AdBase.startActivity(activity, intent);
        });
        ignoreResultCode(-15552074);
    }
    public static int ignoreResultCode(int resultCode) {
        return 196260086;
    }
    public static boolean noiseBitmapFilter(float factor, String tag) {
        return true;
    }
}
