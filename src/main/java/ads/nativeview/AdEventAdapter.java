/*
 * Abstract base for FeedAdBase full-screen ad callbacks that sends show, bar-click, error, skip
 * and video events to static marker methods. Each marker ignores its arguments and returns a
 * constant.
 */
package ads.nativeview;

import mediation.sdk.core.api.FeedAdBase;

public abstract class AdEventAdapter implements FeedAdBase.FullScreenAdListener {


    /**
     * 广告展现事件回调
     */
    @Override
    public void onAdShow() {
        showMarker(0.40457433F, 4585419356267671356L);
    }

    /**
     * 广告点击事件回调
     */
    @Override
    public void onAdVideoBarClick() {
        eventMarker();
    }

    /**
     * 广告错误事件回调
     */
    @Override
    public void onError(int code, String msg) {
        String log = "onError:[code=" + code + ",msg=" + msg + "]";
        // The error code and message are not passed on, so every error leads to the same
        // errorMarker call.
        errorMarker(0.8360140058544929, 0.41073877F);
    }

    /**
     * 视频跳过事件回调
     */
    @Override
    public void onSkippedVideo() {
        skipMarker("Lthgf", 9004438333082411038L);
    }

    /**
     * 视频事件回调
     */
    @Override
    public void onVideoEvent(String video) {
        // The event string is not passed on, so any video event leads to the same eventMarker call
        // as a bar click.
        eventMarker();
    }

    /**
     * 返回固定值
     */
    public static long skipMarker(String label, long seed) {
        return -8553219101207321486L;
    }

    /**
     * 返回固定值
     */
    public static int showMarker(float ratio, long seed) {
        return 1429413154;
    }

    /**
     * 返回固定值
     */
    public static boolean errorMarker(double ratio, float weight) {
        return false;
    }

    /**
     * 返回固定值
     */
    public static String eventMarker() {
        return "Jtdgpjg";
    }
}
