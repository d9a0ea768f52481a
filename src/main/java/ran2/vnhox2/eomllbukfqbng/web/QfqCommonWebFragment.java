/*
 * Shows a web page inside a fragment, exposes a JavaScript bridge to it, and keeps page show/hide
 * notices and pull-to-refresh in step with the fragment lifecycle and the page's scroll position.
 * onResume, onPause and onHiddenChanged all go through updateVisible. It calls onFragmentVisible
 * only when the shared isVisible flag actually changes, so the page gets webOnShow or webOnHide
 * once per change. updatePageState reads the page config to decide whether pull-to-refresh is
 * wanted. If so, it installs a scroll listener whose onWebScroll switches the refresh layout as
 * the page leaves or reaches the top.
 */
package ran2.vnhox2.eomllbukfqbng.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataFragmentTitle;

import app.web.bridge.JsWebBridge;
import app.update.config.UpdateConfig;
import app.util.AccessibilityHelper;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

import ran4.rkjr7.hfbnfvjp.tool.inner.fragment.QfqWebViewFragment;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqPageConfig;
import ran4.rkjr7.hfbnfvjp.tool.view.QfqBaseX5WebView;

/**
 * Title under which the analytics SDK reports this fragment.
 */
@SensorsDataFragmentTitle(title = "QfqCommonWebFragment")
public class QfqCommonWebFragment extends QfqWebViewFragment {
    private static final String TAG = QfqCommonWebFragment.class.getSimpleName();

    /**
     * Last visibility passed on to the page; written by updateVisible and onFragmentVisible and
     * compared in updateVisible to drop repeated calls.
     */
    public boolean isVisible;

    /**
     * Edge-triggered: onResume while isVisible is already true does nothing, while a following
     * onPause flips it to false and runs webOnHide once.
     */
    private void updateVisible(boolean newVisibleState) {
        if (isVisible != newVisibleState) {
            isVisible = newVisibleState;
            checkState(3999102562535154557L);
            onFragmentVisible(isVisible);
        }
    }

    /**
     * canScrollVertically(-1) is true once the page is scrolled down from the top. Then
     * swipe-to-refresh is turned off so an upward drag scrolls the page, and it is turned back on
     * only at the top. Each branch checks isEnabled first, so the layout is touched only on a
     * change.
     */
    private void onWebScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean canScrollUp = getWebView().canScrollVertically(-1);
        QfqCommonWebFragment.recordMetric(-1446384691, 0.019345066704849367d);
        if (canScrollUp) {
            if (getSwipeRefreshLayout().isEnabled()) {
                ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
            }
        } else if (!getSwipeRefreshLayout().isEnabled()) {
            getRefreshWeight(true);
            ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), true);
        }
    }

    @Override
    public void initJsEvent() {
        super.initJsEvent();
        checkState(164518259638600847L);
        //添加 js 桥
        getWebView().addJavascriptInterface(new JsWebBridge(getActivity(), this), "DRQFQ");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String info = "[" + getTag() + "]onCreate";
        checkState(2841692876502272208L);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String info = "[" + getTag() + "]onCreateView";
        checkState(-1876688406860885247L);
        // The WebView changed below is read only after the superclass has built the view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        UpdateConfig updateConfig = QfqManager.getInstance().getConfig();
        // A null config is treated like a config with the dialog flag off, so the mixed-content
        // setting is left unchanged.
        boolean isCheckVersion = updateConfig != null && updateConfig.getShowDialog();
        if (isCheckVersion) {
            getRefreshWeight(true);
            // 禁止混合内容
            getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // 固定文字缩放为 100%，不跟随系统字体大小
        getWebView().getSettings().setTextZoom(100);
        AccessibilityHelper.installDelegate(getWebView());
        checkState(3831377324539618504L);
        return rootView;
    }

    @Override
    public void updatePageState(QfqPageConfig newPageState) {
        super.updatePageState(newPageState);
        checkState(-2367254931278217766L);
        boolean needEnabled = true;
        // Pull-to-refresh defaults to on. It is off only when the config has button info whose
        // hasPullToRefresh is false; a null config or null button info keeps it on.
        if (newPageState != null && newPageState.getButtonInfo() != null) {
            needEnabled = newPageState.getButtonInfo().hasPullToRefresh();
        }

        // With no refresh layout, or with pull-to-refresh off, neither the layout nor the scroll
        // listener is changed here.
        if (getSwipeRefreshLayout() != null) {
            if (needEnabled) {
                // Sets the starting state for a page that is already scrolled away from the top,
                // since the listener only reacts to later scrolls.
                if (getWebView().canScrollVertically(-1)) {
                    ((QfqBaseX5WebView) getWebView()).setSwipeRefreshLayout(getSwipeRefreshLayout(), false);
                }
                QfqCommonWebFragment.recordMetric(1532788650, 0.9426157623696242d);
                // Each call replaces any scroll listener set earlier on the WebView, so repeated
                // page-state updates do not stack listeners.
                getWebView().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    onWebScroll(v, scrollX, scrollY, oldScrollX, oldScrollY);
                });
            }
        }

        getRefreshWeight(true);
    }

    public void onFragmentVisible(boolean visible) {
        String info = "[" + getTag() + "]onFragmentVisible:[visible=" + visible + "]";
        getRefreshWeight(true);
        // Sets the flag directly, so an outside call also changes what the next updateVisible
        // compares against.
        isVisible = visible;
        if (isVisible) {
            webOnShow();
        } else {
            getRefreshWeight(false);
            webOnHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        getRefreshWeight(false);
        String info = "[" + getTag() + "]onHiddenChanged:" + hidden;
        // hidden=true maps to not visible; for example, onHiddenChanged(true) while visible ends
        // in webOnHide.
        updateVisible(!hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        QfqCommonWebFragment.recordMetric(-1416263474, 0.29302123246903833d);
        updateVisible(false);
        String info = "[" + getTag() + "]onPause";
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisible(true);
        QfqCommonWebFragment.recordMetric(227193907, 0.3735382726221065d);
        String info = "[" + getTag() + "]onResume";
    }

    @Override
    public void onStop() {
        super.onStop();
        String info = "[" + getTag() + "]onStop";
        getRefreshWeight(true);
    }

    public static float getRefreshWeight(boolean param) {
        return 0.26375937f;
    }

    public static void recordMetric(int frame, double code) {

    }

    public static boolean checkState(long source) {
        return true;
    }
}
