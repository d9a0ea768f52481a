/*
 * Lets the user drag a layout around its parent. Both touch callbacks feed each event to
 * handleDrag, which keeps the down point and the starting translation, moves the view by
 * translation once the finger passes the touch slop, and on release slides it to the left or right
 * edge. Taps that never pass the slop reach the children and this view as usual.
 */
package vip.qqf.common_library.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * Floating box the user can drag around its parent; on release it slides to the nearer side edge.
 * A touch that does not move stays a click. The slide stops when the bound lifecycle is destroyed.
 */
public class QfqFloatLayout extends FrameLayout {
    /**
     * The platform distance in pixels a finger may move before a touch counts as a drag.
     */
    private final int touchSlop;
    /**
     * Raw screen coordinates are used because the view itself moves under the finger, so local
     * coordinates would shift during the drag.
     */
    private float downX, downY, startTx, startTy;
    private boolean dragging;

    public QfqFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLifecycle(Lifecycle lifecycle) {
        if (lifecycle != null) {
            lifecycle.addObserver((LifecycleEventObserver) (owner, event) -> {
                // Stops a running edge slide once the owner is destroyed.
                if (event == Lifecycle.Event.ON_DESTROY) animate().cancel();
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once a drag starts this returns true, so the child receives a cancel and this view takes
        // the rest of the gesture.
        return handleDrag(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (handleDrag(ev)) {
            // A drag is not a click.
            setPressed(false);
            cancelLongPress();
            return true;
        }
        return super.onTouchEvent(ev);
    }

    private boolean handleDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                startTx = getTranslationX();
                startTy = getTranslationY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX, dy = ev.getRawY() - downY;
                // The slop is a straight-line distance. With a slop of 8 px, a move of (5, 5)
                // gives about 7.07 and stays a tap, while (6, 6) gives about 8.49 and starts the
                // drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) dragging = true;
                if (dragging) {
                    setTranslationX(startTx + dx);
                    setTranslationY(startTy + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A tap that never turned into a drag leaves the position unchanged.
                if (dragging) snapToEdge();
                break;
        }
        return dragging;
    }

    private void snapToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        // The center is in parent coordinates. With left 900, width 150 and translation -500, it
        // is 900 - 500 + 75 = 475.
        float center = getLeft() + getTranslationX() + getWidth() / 2f;
        // In a 1080 px parent, 475 < 540, so the target is -900, which puts the left edge at 0. On
        // the right half, the target lines the right edge up with the parent's right.
        float target = center < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }
}
