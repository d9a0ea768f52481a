/*
 * Boolean result callback that WallpaperHelper hands to the temporary wallpaper activity.
 */
package app.wallpaper;

public interface ResultCallback {
    void callback(boolean activate);
}
