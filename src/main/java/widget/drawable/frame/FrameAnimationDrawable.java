/*
 * Plays an animation-list resource in a loop using its own timer. start schedules run after the
 * current frame's duration. Each run moves to the next frame index, wrapping around, then
 * invalidates so draw paints that frame, and schedules the following step. stop clears the flag
 * and removes the pending step. A resource that is not an animation-list becomes a single 100 ms
 * frame.
 */
package widget.drawable.frame;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

/** Plays the frames of an animation-list drawable resource in a loop. */
public class FrameAnimationDrawable extends Drawable implements Animatable, Runnable {
    private final AnimationDrawable frames;
    private int index;
    private boolean running;

    public FrameAnimationDrawable(Resources res, int resId) {
        Drawable d = res.getDrawable(resId, null);
        if (d instanceof AnimationDrawable) {
            frames = (AnimationDrawable) d;
        } else {
            frames = new AnimationDrawable();
            frames.addFrame(d, 100);
        }
    }

    private Drawable current() {
        return frames.getFrame(index);
    }

    @Override
    public void start() {
        // The running check keeps a second start from posting a parallel chain of steps.
        if (running) return;
        running = true;
        // scheduleSelf goes through the drawable's callback, usually the hosting view. Without a
        // callback, nothing is scheduled.
        scheduleSelf(this, SystemClock.uptimeMillis() + frames.getDuration(index));
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        // Guards against a step that was already posted when stop ran.
        if (!running) return;
        // The modulo wraps the index. With 3 frames, index 2 goes back to 0.
        index = (index + 1) % frames.getNumberOfFrames();
        invalidateSelf();
        scheduleSelf(this, SystemClock.uptimeMillis() + frames.getDuration(index));
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable d = current();
        // Each frame takes this drawable's bounds before drawing, so every frame fills the same
        // area.
        d.setBounds(getBounds());
        d.draw(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return current().getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return current().getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the color filter are set on every frame, not just the current one, so the look
        // holds as frames change.
        for (int i = 0; i < frames.getNumberOfFrames(); i++) {
            frames.getFrame(i).setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        for (int i = 0; i < frames.getNumberOfFrames(); i++) {
            frames.getFrame(i).setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        // Reports TRANSLUCENT whatever the frames contain, so this drawable is never treated as
        // opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
