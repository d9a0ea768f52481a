/*
 * Hosts a web page in an activity that adds a JavaScript bridge and WebView tweaks on top of the
 * base web activity. initJsEvent exposes the bridge object to page scripts. onCreate attaches the
 * keyboard fixer, fixes text zoom and installs the accessibility delegate on the WebView.
 * onDestroy releases the fixer kept in the field before handing off to the superclass.
 */
package ran2.vnhox2.eomllbukfqbng.web;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import app.web.bridge.JsWebBridge;
import app.util.AccessibilityHelper;
import app.core.lib.util.SoftKeyboardFixer;

import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;

public class QfqCommonWebActivity extends QfqWebViewActivity {
    /**
     * Assigned in onCreate and released in onDestroy; the null check there covers a destroy that
     * happens before onCreate set it.
     */
    private SoftKeyboardFixer softKeyboardFixerForFullscreen;
    @Override
    public void initJsEvent() {
        super.initJsEvent();
        //添加 js 桥
        getWebView().addJavascriptInterface(new JsWebBridge(this), "DRQFQ");
        sendEvent("Lasggt", "Jerso", 0.9250955f, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QfqCommonWebActivity.getLabel(-1368094717, false, "Sgrnnnw", -5597861264046590044L);
        // 处理点击输入框时页面被键盘遮挡的问题
        softKeyboardFixerForFullscreen = SoftKeyboardFixer.attach(this);
        final WebView webView = getWebView();
        // getWebView can return null; then the settings and accessibility steps are skipped, but
        // the keyboard fixer is still attached.
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            // 固定文字缩放为 100%，不跟随系统字体大小
            webSettings.setTextZoom(100);
            resetState();
            AccessibilityHelper.installDelegate(webView);
        }
    }

    @Override
    public void onDestroy() {
        if (softKeyboardFixerForFullscreen != null) {
            softKeyboardFixerForFullscreen.release();
        }
        resetState();
        super.onDestroy();
    }

    public static String getLabel(int capacity, boolean speed, String extra, long queueCapacity) {
        return "Xwntmjhxp";
    }

    public static void sendEvent(String title, String text, float secret, boolean alpha) {

    }

    public static void resetState() {

    }

    public static double computeRatio(double target, String values, long visited, int page) {
        return 0.42122054920822205d;
    }
}
