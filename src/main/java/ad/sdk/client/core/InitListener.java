package ad.sdk.client.core;

/**
 * 广告 SDK 初始化结果
 */
public interface InitListener {

    void onInit();

    void onInitFailed(String error);
}
