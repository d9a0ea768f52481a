/*
 * Builds the feed ad view in code from a QfqRespSelfAd. The constructor creates an empty vertical
 * LinearLayout, and render fills it from the first ad and reports to the listener. The listener
 * must be set before render to receive onError or onAdShow. The click handler reads the listener
 * only at click time.
 */
package ran4.rkjr7.hfbnfvjp.tool.own;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.bridge.SelfFeedListener;
import app.util2.ActivityLauncher;
import app.util2.ImageLoaderHelper;
import ran4.rkjr7.hfbnfvjp.tool.model.res.QfqRespSelfAd;

/**
 * The app's own feed ad: the first ad of an "Ads/List" answer as a picture scaled to the given
 * width (keeping the ad's aspect ratio) with its title. A click opens the ad's page.
 */
public class QfqSelfFeedAd {
    private final Activity activity;
    private final QfqRespSelfAd resp;
    private final int width;
    private final LinearLayout adView;
    private SelfFeedListener listener;

    public QfqSelfFeedAd(Activity activity, QfqRespSelfAd resp, int width) {
        this.activity = activity;
        this.resp = resp;
        this.width = width;
        adView = new LinearLayout(activity);
        adView.setOrientation(LinearLayout.VERTICAL);
    }

    public View getAdView() {
        return adView;
    }

    public SelfFeedListener getInteractionListener() {
        return listener;
    }

    public void setAdInteractionListener(SelfFeedListener listener) {
        this.listener = listener;
    }

    /**
     * Each call appends another image and title to adView, so render is meant to run once per
     * instance.
     */
    public void render() {
        // A missing answer, model or list, or an empty list, is reported as error 1000 and nothing
        // is added.
        if (resp == null || resp.getModel() == null || resp.getModel().getAdsList() == null
                || resp.getModel().getAdsList().isEmpty()) {
            if (listener != null) {
                listener.onError(1000, "no self ad");
            }
            return;
        }
        final QfqRespSelfAd.SelfAd ad = resp.getModel().getAdsList().get(0);
        int w = width > 0 ? width : LinearLayout.LayoutParams.MATCH_PARENT;
        // The height follows the ad's aspect ratio using integer division: a width of 720 and an
        // ad of 600 x 300 give 720 * 300 / 600 = 360. Without a positive width, or with an ad
        // width of 0, the height wraps the content instead.
        int h = width > 0 && ad.getWidth() > 0 ? width * ad.getHeight() / ad.getWidth()
                : LinearLayout.LayoutParams.WRAP_CONTENT;
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The grey background shows until the banner loads, and stays when there is no banner URL.
        image.setBackgroundColor(Color.LTGRAY);
        adView.addView(image, new LinearLayout.LayoutParams(w, h));
        if (ad.getBanner() != null && !ad.getBanner().isEmpty()) {
            ImageLoaderHelper.loadImage(activity, image, ad.getBanner());
        }
        TextView title = new TextView(activity);
        title.setText(ad.getTitle());
        title.setTextColor(Color.BLACK);
        adView.addView(title);
        // The click reaches the listener first, then opens the ad's page only when the ad has a
        // URL.
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
            if (ad.getUrl() != null && !ad.getUrl().isEmpty()) {
                ActivityLauncher.openWebView(activity, ad.getUrl(), "{}", "self_feed");
            }
        });
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
