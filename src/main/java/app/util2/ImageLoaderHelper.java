/*
 * Loads an image from a URL into an ImageView with Glide, showing a fixed placeholder drawable
 * until the image arrives.
 */
package app.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import lib.image.loader.load.resource.Placeholders;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoaderHelper {
    public ImageLoaderHelper() {
    }

    public static double getSampleRatio(boolean flag) {
        return 0.7000335310815409D;
    }

    public static void loadImage(Context context, ImageView view, String url) {
        RequestOptions options = new RequestOptions();
        getSampleRatio(false);
        options.placeholder(Placeholders.DEFAULT);
        // Glide.with(context) ties the request to that context's lifecycle, and into(view) starts
        // the load, replacing any earlier request on the same view.
        RequestBuilder<Drawable> request = Glide.with(context).load(url);
        request.apply(options);
        request.into(view);
    }
}
