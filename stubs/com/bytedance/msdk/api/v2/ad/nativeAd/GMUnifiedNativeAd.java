// Stand-in for the GroMore (Pangle mediation) native ad loader: a load with an ad unit id answers
// with one ad on the main thread, without one with onAdLoadedFail. Nothing is fetched.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.Collections;

public class GMUnifiedNativeAd {
    private final Context context;
    private final String adUnitId;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                callback.onAdLoadedFail(new AdError(-1, "empty ad unit id"));
            } else {
                GMNativeAd ad = new GMNativeAd(context, adUnitId, slot.getAdStyleType() == 1);
                callback.onAdLoaded(Collections.singletonList(ad));
            }
        });
    }
}
