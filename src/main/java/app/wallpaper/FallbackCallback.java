/*
 * Single no-argument callback; WallpaperHelper only stores and returns one.
 */
package app.wallpaper;

public interface FallbackCallback {
    void onFallback();

}
