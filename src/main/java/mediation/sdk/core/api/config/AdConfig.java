/*
 * Two-outcome result callback: onSuccess, or onError with a numeric code and a message.
 */
package mediation.sdk.core.api.config;

/**
 * 广告缓存监听
 */
public interface AdConfig {

    void onSuccess();

    void onError(int code, String msg);
}
