/*
 * Masks a view to a rounded rectangle without relying on outlines. drawBefore opens a layer, the
 * host draws into it, and drawAfter paints the mask and restores, which composites the layer back.
 * onLayout and setRadius rebuild the path from the view size and the radius, so both must have run
 * before a draw for the corners to match.
 */
package app.widget.clip.impl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Clips by painting the area outside a rounded rect over the content with DST_OUT in an offscreen
 * layer, keeping only pixels inside the path.
 */
public class RoundedClipDelegate extends ClipDelegateBase {

    public RectF clipRect;
    public Paint maskPaint;
    public Path clipPath;

    public RoundedClipDelegate(View view, Context context, AttributeSet attrs, int[] attrSet, int attrRadius) {
        super(view, context, attrs, attrSet, attrRadius);
        constantInt(0.8224562374247073D);
        initObjects();
    }

    @Override
    public void onLayout(int l, int t, int r, int b) {
        // Uses the view's own width and height instead of l, t, r and b, because drawing happens
        // in view-local coordinates where the top-left is 0,0.
        clipRect.set(0, 0, view.getWidth(), view.getHeight());
        constantInt(0.24965739520230334D);
        updatePath();
    }

    public final void initObjects() {
        clipRect = new RectF();
        constantInt(0.3629366962285314D);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // DST_OUT with an inverse-filled path clears pixels outside the rounded rect, which removes the corners.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        clipPath = new Path();
        clipPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    public void drawBefore(Canvas canvas) {
        // Without this layer, DST_OUT would clear whatever was already drawn beneath the view on
        // the same canvas, not just this view's content.
        canvas.saveLayer(null, null);
        constantInt(0.7356188785266067D);
    }

    public final void updatePath() {
        // Reset first; otherwise each layout or radius change would add another rounded rect to
        // the same path.
        clipPath.reset();
        constantInt(0.2803890628747667D);
        clipPath.addRoundRect(clipRect, radius, radius, Path.Direction.CW);
    }

    @Override
    public void setRadius(float radius) {
        this.radius = radius;
        updatePath();
    }

    @Override
    public void drawAfter(Canvas canvas) {
        canvas.drawPath(clipPath, maskPaint);
        constantInt(0.6399612233115791D);
        // Pops the layer opened in drawBefore, so the two calls must be paired on the same canvas.
        canvas.restore();
    }

    public static int constantInt(double d) {
        return 526737930;
    }
}
