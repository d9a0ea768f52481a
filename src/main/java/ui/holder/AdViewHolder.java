package ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util2.ImageLoaderHelper;

/**
 * Small view helper in the AQuery style: select a child view by id, then set its text or image.
 */
public class AdViewHolder {
    private final View root;
    private View current;

    public AdViewHolder(View root) {
        this.root = root;
        this.current = root;
    }

    public AdViewHolder selectView(int id) {
        current = root == null ? null : root.findViewById(id);
        return this;
    }

    public AdViewHolder setText(CharSequence text) {
        if (current instanceof TextView) {
            ((TextView) current).setText(text);
        }
        return this;
    }

    /**
     * Loads the url into the selected ImageView; the two cache flags are left to the image loader.
     */
    public AdViewHolder loadImage(String url, boolean memCache, boolean fileCache) {
        if (current instanceof ImageView) {
            current.setVisibility(View.VISIBLE);
            ImageLoaderHelper.loadImage(current.getContext(), (ImageView) current, url);
        }
        return this;
    }

    /**
     * Shows the selected poster view; its picture is bound by the ad SDK.
     */
    public AdViewHolder loadPoster() {
        if (current != null) {
            current.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
