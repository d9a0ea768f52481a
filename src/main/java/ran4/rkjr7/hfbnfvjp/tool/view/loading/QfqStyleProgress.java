/*
 * A custom view that draws one of three states in onDraw. setStatus stores the state and
 * invalidates. While the state is Loading, onDraw schedules its own next frame, and this forms the
 * animation loop.
 */
package ran4.rkjr7.hfbnfvjp.tool.view.loading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress mark: a turning arc while loading, then a green tick (success) or a red cross
 * (failure).
 */
public class QfqStyleProgress extends View {

    public enum Status { Loading, LoadSuccess, LoadFail }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private Status status = Status.Loading;
    /**
     * The start angle of the loading arc in degrees, advanced by onDraw itself.
     */
    private int angle;

    public QfqStyleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
        invalidate();
    }

    public void showSuccess() {
        setStatus(Status.LoadSuccess);
    }

    public void showFail() {
        setStatus(Status.LoadFail);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width but at least 2 px: a 96 px view gives 8, a 12 px
        // view gives 2. The oval is inset by the stroke, so the line stays inside the view.
        float w = getWidth(), h = getHeight(), stroke = Math.max(2f, w / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, w - stroke, h - stroke);
        if (status == Status.Loading) {
            paint.setColor(Color.WHITE);
            canvas.drawArc(oval, angle, 270, false, paint);
            // Ten degrees per frame at a 16 ms delay is roughly 1.7 turns per second.
            angle = (angle + 10) % 360;
            // Only this branch schedules a redraw, so the loop stops by itself once the status
            // leaves Loading.
            postInvalidateDelayed(16);
        } else if (status == Status.LoadSuccess) {
            paint.setColor(Color.rgb(0x4C, 0xAF, 0x50));
            canvas.drawArc(oval, 0, 360, false, paint);
            // The points are fractions of width and height, so the tick and the cross scale with
            // the view.
            canvas.drawLine(w * 0.28f, h * 0.52f, w * 0.45f, h * 0.68f, paint);
            canvas.drawLine(w * 0.45f, h * 0.68f, w * 0.74f, h * 0.36f, paint);
        } else {
            paint.setColor(Color.rgb(0xF4, 0x43, 0x36));
            canvas.drawArc(oval, 0, 360, false, paint);
            canvas.drawLine(w * 0.33f, h * 0.33f, w * 0.67f, h * 0.67f, paint);
            canvas.drawLine(w * 0.67f, h * 0.33f, w * 0.33f, h * 0.67f, paint);
        }
    }
}
