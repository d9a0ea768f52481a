/*
 * Declares one callback that hands a video event to the listener as a string.
 */
package ads.nativeview;

public interface VideoEventListener {
    void onVideoEvent(String event);
}
