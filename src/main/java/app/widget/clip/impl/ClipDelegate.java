/*
 * Contract for clipping strategies driven by the host view's layout and draw callbacks.
 */
package app.widget.clip.impl;

import android.graphics.Canvas;

public interface ClipDelegate {

    void onLayout(int l, int t, int r, int b);

    void drawBefore(Canvas canvas);

    void setRadius(float radius);

    void drawAfter(Canvas canvas);
}
