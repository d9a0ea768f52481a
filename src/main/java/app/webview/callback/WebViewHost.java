package app.webview.callback;

import android.app.Activity;

/**
 *        WebView 模块的回调
 */
public interface WebViewHost {

    /**
     * 视频广告关闭
     */
    void onVideoAdClose(String adType);

    /**
     * 视频模块拉视频
     */
    void pullVideoWithDialog(int sdkType, String adCode);

    /**
     * 激励视频关闭回调
     */
    void rewardVideoCloseCallback();

    /**
     * SDK 初始化完成
     */
    void onQfqReady();

    /**
     * 视频广告出错
     */
    void onVideoAdError();

    /**
     * 更新页面状态
     */
    void updatePageState(String params);

    /**
     * 获取 WebView 所属 Activity
     */
    Activity getWebViewModuleActivity();
}
