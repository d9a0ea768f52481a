/*
 * Splash ad that hands all display work to a FullScreenAdController built from the slot's
 * isOtherSplash flag, bestPosType and tag.
 */
package ad.banner.provider;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import mediation.sdk.core.api.SplashAd;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

public class SplashAd2 extends BaseAdController implements SplashAd {

    public FullScreenAdController splashHelper2;

    public SplashAd2(QfqAdSlot adSlot2, QfqAdInfo qfqAdInfo, String tag, Activity activity, int bestPosType) {
        super(adSlot2, qfqAdInfo, tag, activity, false);
        splashHelper2 = new FullScreenAdController(adSlot2.isOtherSplash(), bestPosType, tag);
    }

    @Override
    public void show(ViewGroup splashContainer, @NonNull SplashAdListener listener) {
        splashHelper2.show(listener, getActivity());
    }

    @Override
    public void showSplash(ViewGroup splashContainer, @NonNull SplashAdListener listener, boolean releaseMode) {
        // As in show, the container and releaseMode are ignored; only the listener and activity
        // reach the helper.
        splashHelper2.show(listener, getActivity());
    }
}
