/*
 * Abstract base for the feed ad event callbacks of FeedAdCapability.AdEventListener: a click calls
 * clickMarker and a show calls showMarker, while errors call no marker. Each marker ignores its
 * arguments and returns a constant.
 */
package ads.nativeview;

import mediation.sdk.core.api.FeedAdCapability;

public abstract class AdClickAdapter implements FeedAdCapability.AdEventListener {
    @Override
    public void onAdClicked() {
        clickMarker("Schnpu", 0.8482552819061887);
    }

    @Override
    public void onAdShow() {
        showMarker();
    }


    @Override
    public void onError(int code, String msg) {
        String log="onError:[code=" + code + ", msg=" + msg + "]";
    }

    /**
     * 返回固定值
     */
    public static float clickMarker(String label, double ratio) {
        return 0.3946004F;
    }

    /**
     * 返回固定值
     */
    public static float showMarker() {
        return 0.62900764F;
    }
}
