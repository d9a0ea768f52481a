/*
 * Receives a wallpaper request's start and failure, plus draw calls with a canvas.
 */
package app.wallpaper;

import android.graphics.Canvas;

public interface WallpaperListener {

    void onStart();

    void onFailed();

    boolean onDraw(boolean show, Canvas canvas);

}
