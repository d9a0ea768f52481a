package lib.image.loader.load.resource;

import happy.pig.wifiyunassistantnext.R;

/** The app's default drawables shown while an image loads. */
public final class Placeholders {
    public static final int DEFAULT = R.drawable.shape_default_img_bg;

    private Placeholders() {
    }
}
