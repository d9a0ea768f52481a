/*
 * Contract for rewarded-video playback: show starts playback for an ad code and its ad info, and
 * setCallback registers the Callback that receives events. Events include state and data strings,
 * show, click, video completion, close, and errors carrying a type and message.
 */
package app.ads.bridge;

import android.app.Activity;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;

/**
 *           激励视频
 */

public interface RewardVideoListener {

    void show(Activity activity, String code, QfqAdInfo adInfo);

    void setCallback(Callback callback);

    interface Callback {

        void onStateChanged(String state);

        void onDataReady(String adData);
        /**
         * 广告展现
         */
        void onAdShow();
        /**
         * 广告点击
         */
        void onAdClicked();

        /**
         * 视频播放结束
         */
        void onVideoComplete();

        /**
         * 广告展现关闭
         */
        void onAdClose();

        /**
         * 广告错误回调
         */
        void onError(int errorType, String errorMsg);
    }
}
