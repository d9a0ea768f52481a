/*
 * Banner contract: loadBanner renders into a container and reports show, click, dismiss or error;
 * destroy is the teardown call.
 */
package mediation.sdk.core.api;

import android.view.ViewGroup;

/**
 * Banner 广告
 */
public interface BannerAdBase {

    void loadBanner(ViewGroup container, BannerAdListener listener);

    void destroy();

    interface BannerAdListener {
        void onAdShow();

        void onAdClicked();

        void onDismiss();

        void onError(int code, String msg);
    }
}
