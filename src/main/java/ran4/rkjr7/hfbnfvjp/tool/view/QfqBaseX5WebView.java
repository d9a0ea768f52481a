/*
 * A Tencent X5 WebView that sets itself up as it is built: it turns on JavaScript, DOM storage and
 * file access, turns off zoom, and installs a download listener that hands each download URL to
 * QfqDownloadApkService. It also keeps an optional SwipeRefreshLayout in step with the scroll
 * position. The fields activity, refreshLayout, refreshEnabled and errorView are shared state: the
 * constructors set activity, setSwipeRefreshLayout sets the refresh fields, and callers must
 * assign errorView themselves before calling showErrorView. onResult loads a URL that another
 * component delivers through StringCallback.
 */
package ran4.rkjr7.hfbnfvjp.tool.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import com.app.sdk.R;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqDownloadModel;
import ran4.rkjr7.hfbnfvjp.tool.service.QfqDownloadApkService;

import app.util2.NetworkUtil;
import app.util.ToastUtil;
import app.widget.StringCallback;

public class QfqBaseX5WebView extends WebView implements StringCallback {
    public Activity activity;
    public SwipeRefreshLayout refreshLayout;
    public boolean refreshEnabled;
    /**
     * Nothing in this class assigns errorView, and showErrorView reads it without a null check.
     */
    public QfqNetErrorView errorView;

    public QfqBaseX5WebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
        // The context given to the constructor must be an Activity, or this cast throws
        // ClassCastException.
        activity = (Activity) getContext();
        initSettings();
    }

    public QfqBaseX5WebView(Context context, AttributeSet attrs, int defStyle) {
        super(wrapContext(context), attrs, defStyle);
        activity = (Activity) getContext();
        initSettings();
    }

    /**
     * The manufacturer name is lower-cased before the comparison, so "VIVO" and "Vivo" also match.
     * A null or empty name returns false.
     */
    public static boolean isVivoDevice() {
        String manufacturer = Build.MANUFACTURER;
        return (manufacturer != null
                && manufacturer.length() > 0
                && manufacturer.toLowerCase().equals("vivo"));
    }

    // vivo 设备在 Android 5.0/5.1 上需要使用新的配置上下文创建 WebView
    public static Context wrapContext(Context context) {
        if (isVivoDevice()
                && (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1)) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }

    /**
     * The anonymous download listener uses this to reach the enclosing view's activity.
     */
    public static Activity getActivity(QfqBaseX5WebView x5WebView) {
        return x5WebView.activity;
    }

    /**
     * @param scrollX    当前水平滚动位置
     * @param scrollY    当前垂直滚动位置
     * @param oldScrollX 之前的水平滚动位置
     * @param oldScrollY 之前的垂直滚动位置
     */
    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (refreshLayout == null) return;

        // Pull-to-refresh is active only at the very top of the page, and only when
        // setSwipeRefreshLayout enabled it. For example, at scrollY 120 the layout is disabled, so
        // a downward drag scrolls the page instead of starting a refresh.
        if (getScrollY() == 0 && refreshEnabled) {
            refreshLayout.setEnabled(true);
        } else {
            refreshLayout.setEnabled(false);
        }
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout, boolean enabled) {
        this.refreshLayout = swipeRefreshLayout;
        this.refreshEnabled = enabled;

        // This sets only the starting state. Each later scroll event recomputes it in
        // onScrollChanged.
        if (!enabled) {
            swipeRefreshLayout.setEnabled(false);
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Without a network, the offline image and text show for any errorCode. With a network, only
     * codes -4, -6, -7 and -8 show the load-failed view. Any other code leaves errorView as it
     * was; it is neither shown nor hidden.
     */
    public void showErrorView(Context context, int errorCode) {
        if (!NetworkUtil.isNetworkAvailable(context)) {
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(
                    context.getResources().getDrawable(R.drawable.qfq_web_error));
            errorView.errorText.setText("您的手机网络不太顺畅哦~");
        } else {
            if (errorCode == -4 || errorCode == -8 || errorCode == -6 || errorCode == -7) {
                errorView.setVisibility(VISIBLE);
                errorView.errorImage.setImageDrawable(
                        context.getResources().getDrawable(R.drawable.qfq_web_404));
                errorView.errorText.setText("数据加载失败了~");
            }
        }
    }

    public final void initSettings() {
        WebSettings webSettings = getSettings();
        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小
        //其他细节操作
        webSettings.setAllowFileAccess(true);  //设置可以访问文件
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片

        webSettings.setDomStorageEnabled(true);//开启DOM storage
        //缩放操作
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);

        webSettings.setCacheMode(-1);//默认缓存模式
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {//禁止在https页面中加载http资源
            webSettings.setMixedContentMode(1);
        }
        webSettings.setBlockNetworkImage(false);
        // initSettings runs from both constructors, so every instance gets this download listener.
        setDownloadListener();
    }

    public final void setDownloadListener() {
        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                int startIndex = url.lastIndexOf("/");
                int endIndex = url.lastIndexOf(".");
                // 链接最后一段没有扩展名时取到末尾
                if (endIndex <= startIndex) {
                    endIndex = url.length();
                }
                String downloadFileName = url.substring(startIndex + 1, endIndex);

                QfqDownloadModel newApkModel = new QfqDownloadModel(url, downloadFileName, url, null, 0);
                QfqDownloadApkService.startDownload(getActivity(QfqBaseX5WebView.this), newApkModel);
                // The toast appears as soon as the download is handed off, not when it finishes.
                ToastUtil.show(getActivity(QfqBaseX5WebView.this), "已开始下载");
            }
        });
    }

    @Override
    public void onResult(final String url) {
        // post queues loadUrl on the view's message queue, so it runs on the UI thread whichever
        // thread calls onResult.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }
}
