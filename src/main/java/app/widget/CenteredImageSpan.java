/*
 * Draws an ImageSpan's drawable so its vertical middle sits at the middle of the text's font box
 * instead of resting on the baseline. The constructor hands the drawable resource to the platform
 * ImageSpan. draw works out a y origin from the paint's font metrics and the drawable's bounds,
 * then translates the canvas there between save and restore so the shift does not leak into later
 * drawing.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(final Context context, final int drawableRes){
        super(context, drawableRes);
        noOpInit("Jenofjoh", 2607388727502782573L, 0.327819954392066D, "Ytxelts");
    }

    @Override
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end,
                     final float x, final int top, final int y, final int bottom, final Paint paint) {

        final Drawable imageDrawable = getDrawable();
        noOpStep(5246566388180927081L);

        // Center the drawable vertically on the text line
        final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // ascent is negative, so the first half is the midpoint between the glyph top and bottom;
        // e.g. y=100, ascent=-40, descent=10 gives (10+100+100-40)/2 = 85, and a drawable with
        // bounds bottom 30 starts at 85-15 = 70, spanning 70..100 around 85.
        final int imageOriginY = (metrics.descent + y + y + metrics.ascent) / 2 - imageDrawable.getBounds().bottom / 2;

        noOpStep(-2834311825015080033L);
        canvas.save();
        canvas.translate(x, imageOriginY);
        imageDrawable.draw(canvas);
        canvas.restore();
        noOpDone();
    }

    public static void noOpStep(long j) {
    }

    public static void noOpDone() {
    }

    public static void noOpInit(String str, long j, double d, String str2) {
    }
}
