/*
 * Each engine draws a single frame when it becomes visible or its surface changes; nothing redraws
 * on a timer. A frame goes first to WallpaperHelper's listener. Only when the listener declines is
 * the black background and the picture drawn. An engine that is not a preview broadcasts once, on
 * creation.
 */
package ran4.rkjr7.hfbnfvjp.tool.wallpaper;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.wallpaper.WallpaperHelper;
import app.wallpaper.WallpaperListener;
import ran2.vnhox2.eomllbukfqbng.QfqBaseApplication;

/**
 * The app's live wallpaper: draws the application's wallpaper picture (getWallpaperResId), unless
 * WallpaperHelper's listener draws the frame itself. When it becomes the real wallpaper (not a
 * preview) it sends the local broadcast "WALLPAPER_OPEN_SUCCESS" that web pages listen to.
 */
public class QfqLiveWallpaperService extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    class WallpaperEngine extends Engine {

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Preview engines in the picker stay silent, so the broadcast marks a wallpaper that
            // is really set.
            if (!isPreview()) {
                LocalBroadcastManager.getInstance(QfqLiveWallpaperService.this).sendBroadcast(new Intent("WALLPAPER_OPEN_SUCCESS"));
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                draw(getSurfaceHolder(), true);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            draw(holder, isVisible());
        }

        private void draw(SurfaceHolder holder, boolean show) {
            Canvas canvas = null;
            try {
                // lockCanvas returns null when the surface is not ready, and the frame is then
                // skipped.
                canvas = holder.lockCanvas();
                if (canvas == null) {
                    return;
                }
                WallpaperListener listener = WallpaperHelper.getInstance().getListener();
                // A listener that returns true has drawn the frame itself; the finally block still
                // posts it.
                if (listener != null && listener.onDraw(show, canvas)) {
                    return;
                }
                canvas.drawColor(Color.BLACK);
                Application app = getApplication();
                if (app instanceof QfqBaseApplication) {
                    // getWallpaperResId must name a drawable. The picture is stretched over the
                    // whole surface, not cropped.
                    Drawable picture = getResources().getDrawable(((QfqBaseApplication) app).getWallpaperResId(), null);
                    picture.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    picture.draw(canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on every path, the early returns and exceptions included, so a canvas that
                // was locked is always posted and released.
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        }
    }
}
