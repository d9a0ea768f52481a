package ad.banner.listener;

/**
 *           广告消息分发器
 */

public interface AdInteractionListener {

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

    /**
     * 广告倒计时结束
     */
    void onAdTimeOver();

    /**
     * 广告跳过
     */
    void onAdSkip();
}
