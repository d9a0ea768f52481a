/*
 * FrameLayout that, when loadAd is called, finds its hosting Activity and asks QfqAdLoaderUtil to
 * render that code's feed ad inside itself.
 */
package ran2.vnhox2.eomllbukfqbng.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;

/**
 * A container that shows the feed ad of an ad code.
 */
public class QfqFeedAdView extends FrameLayout {

    public QfqFeedAdView(Context context) {
        super(context);
    }

    public QfqFeedAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(String code) {
        Context context = getContext();
        // Unwraps ContextWrappers until an Activity appears; if none is found, the load is skipped
        // without notice.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            // No listener is passed, so a missing ad or a load error is not reported.
            QfqAdLoaderUtil.loadFeedAd((Activity) context, this, code, null);
        }
    }
}
