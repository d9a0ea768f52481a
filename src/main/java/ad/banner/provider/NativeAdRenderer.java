/*
 * Renders AnyThink native ads: createView inflates one layout on its first call and returns that
 * same view afterwards, and renderAdView puts the ad's media view into the content image area only
 * for express ads.
 */
package ad.banner.provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import sample.adkit.app.R;

public class NativeAdRenderer implements ATNativeAdRenderer<CustomNativeAd> {

    /**
     * Cached after the first inflate; every later createView returns it, whatever the context or
     * network type.
     */
    public View adView;

    public NativeAdRenderer(Context context) {
    }

    @Override
    public View createView(Context context, int networkType) {
        if (adView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            adView = layoutInflater.inflate(R.layout.qfq_topon_express_ad_item, null);
        }
        return adView;
    }

    @Override
    public void renderAdView(View view, CustomNativeAd customNativeAd) {
        FrameLayout contentImageFrame = view.findViewById(R.id.native_ad_content_image_area);
        //添加广告内容页
        View adMediaView = customNativeAd.getAdMediaView(contentImageFrame, contentImageFrame.getWidth());

        // Non-express ads get no media view added here.
        if (customNativeAd.isNativeExpress()) {
            contentImageFrame.addView(adMediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
        }

    }
}
