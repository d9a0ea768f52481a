/*
 * Exposes methods that WebView JavaScript can call to open in-app web pages, reload the current
 * tab's web page, or switch tabs in the main activity. The activity and fragment are held weakly,
 * so the bridge does not keep them alive. Every JavaScript entry point goes through runOnActivity.
 * JavascriptInterface calls arrive off the UI thread, so runOnActivity posts the work to the UI
 * thread and drops it if the activity is gone or finishing.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

import ran2.vnhox2.eomllbukfqbng.QfqBaseMainActivity;
import ran2.vnhox2.eomllbukfqbng.web.QfqCommonWebActivity;

import ran4.rkjr7.hfbnfvjp.tool.inner.fragment.QfqWebViewFragment;

import app.util.AdBase;

import vip.qqf.common.dto.QfqModuleConfig;
import vip.qqf.common.utils.QfqStringUtil;

/**
 * JS桥接实现
 */
public class JsWebBridge {
    /**
     * Either reference may become null once the activity or fragment is collected; fragmentRef
     * holds null from the start when the one-argument constructor is used.
     */
    public final WeakReference<Activity> activityRef;
    public final WeakReference<Fragment> fragmentRef;

    public JsWebBridge(Activity activity) {
        // With no fragment, reloadPage can never reload and always ends in the toast.
        this(activity, null);
    }

    public JsWebBridge(Activity activity, Fragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * 通过浏览器内页发起交互的时候会执行这个方法
     */
    @JavascriptInterface
    public void openInnerWeb(String url, String webExt) {
        runOnActivity(activity -> {
            Intent intent = new Intent(activity, QfqCommonWebActivity.class);
            intent.putExtra("ext_webView_from_url", url);
            // The page config extra is added only when non-empty, so the target sees it as missing
            // rather than as an empty string.
            if (!TextUtils.isEmpty(webExt)) {
                intent.putExtra("ext_webView_pageconfig", webExt);
            }
            // The "fromweb" flag marks intents launched from this bridge.
            intent.putExtra("fromweb", true);
            AdBase.startActivity(activity, intent);
        });
    }

    /**
     * Reloads only if every check passes: the activity is a QfqBaseMainActivity, its current
     * module has a config, both the URL and the ext JSON are non-empty, and the held fragment is a
     * QfqWebViewFragment. Every other path falls through to the toast.
     */
    private void reloadInFragment(Activity activity) {
        if (activity instanceof QfqBaseMainActivity) {
            QfqBaseMainActivity ia = (QfqBaseMainActivity) activity;
            QfqModuleConfig moduleConfig = ia.getCurModule().getConfig();
            if (moduleConfig != null) {
                String url = moduleConfig.getUrl();
                String extJSON = QfqStringUtil.toJson(moduleConfig.getExt());
                if (!TextUtils.isEmpty(url)
                        && !TextUtils.isEmpty(extJSON)) {
                    Fragment fragment = fragmentRef.get();
                    if (fragment instanceof QfqWebViewFragment) {
                        ((QfqWebViewFragment) fragment).reloadPage(url, extJSON);
                        return;
                    }
                }
            }
        }
        // This is the single fallback for all failed checks above; it uses the application
        // context.
        Toast.makeText(activity.getApplicationContext(), "数据已丢失，无法重新加载", Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    public void openWebModuleWithType(int type, String url, String webExt) {
        runOnActivity(activity -> {
            if (type == 0) {
                Intent intent = new Intent(activity, QfqCommonWebActivity.class);
                intent.putExtra("ext_webView_from_url", url);
                if (!TextUtils.isEmpty(webExt)) {
                    intent.putExtra("ext_webView_pageconfig", webExt);
                }
                intent.putExtra("fromweb", true);
                AdBase.startActivity(activity, intent);
            }
        });
    }

    @JavascriptInterface
    public void reloadPage() {
        runOnActivity(this::reloadInFragment);
    }

    @JavascriptInterface
    public void switchTab(String tabIdentifier) {
        runOnActivity(activity -> {
            // In activities of other types the call is silently ignored.
            if (activity instanceof QfqBaseMainActivity) {
                QfqBaseMainActivity qfqBaseMainActivity = (QfqBaseMainActivity) activity;
                qfqBaseMainActivity.switchTab(tabIdentifier);
            }
        });
    }

    /**
     * 在UI线程执行操作（Activity已回收或正在结束时跳过）
     */
    public void runOnActivity(ActivityAction action) {
        // The weak reference is read on the calling thread; a collected activity drops the action
        // before anything is posted.
        Activity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> {
            if (action != null) {
                // The finishing check runs on the UI thread, when the posted action actually
                // executes, because the activity may start finishing after posting. A null action
                // is ignored.
                if (!activity.isFinishing()) {
                    action.onActivity(activity);
                }
            }
        });
    }

    /**
     * Callback that receives a live, non-finishing activity on the UI thread.
     */
    public interface ActivityAction {
        void onActivity(@NonNull Activity activity);
    }
}
