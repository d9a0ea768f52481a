package app.ads.bridge;

/**
 *               自渲染信息流监听
 */
public interface SelfFeedListener {

    /**
     * 广告展现
     */
    void onAdShow();

    /**
     * 广告点击
     */
    void onAdClicked();

    /**
     * 广告展现失败回调
     */
    void onError(int errorType, String errorMsg);
}
