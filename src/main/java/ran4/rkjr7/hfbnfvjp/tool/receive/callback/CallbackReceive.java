package ran4.rkjr7.hfbnfvjp.tool.receive.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.webbridge.JsBridge;
import app.widget.StringCallback;

/**
 * Passes the app's local broadcasts (download progress, WeChat share result, live wallpaper set)
 * to the page in one web view, as calls of the page's functions on the QFQ2019 object.
 */
public class CallbackReceive {
    private final StringCallback webView;
    private final JsBridge bridge;

    public CallbackReceive(StringCallback webView, JsBridge bridge) {
        this.webView = webView;
        this.bridge = bridge;
    }

    private void call(String js) {
        if (webView != null) {
            webView.onResult("javascript:QFQ2019." + js);
        }
    }

    /** Action "qufenqian.sdk.ad:action_download_broad_cast", sent by QfqDownloadApkService. */
    public class DownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String url = intent.getStringExtra("url");
            int status = intent.getIntExtra("status", 0);
            int progress = intent.getIntExtra("progress", 0);
            call("onDownloadState('" + url + "','" + status + "','" + progress + "')");
        }
    }

    /** Action "THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE", sent by WXEntryActivity. */
    public class WxShareResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int result = intent.getIntExtra("SHARE_RESULT", 0);
            String platform = bridge == null || bridge.platform == null ? "" : bridge.platform;
            call("onShareResult('" + platform + "','" + result + "')");
        }
    }

    /** Action "WALLPAPER_OPEN_SUCCESS", sent by QfqLiveWallpaperService when it becomes the wallpaper. */
    public class WallpaperReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            call("onWallpaperOpen()");
        }
    }
}
