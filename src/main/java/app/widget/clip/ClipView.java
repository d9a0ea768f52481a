/*
 * Adds rounded-corner clipping to a host view and picks the strategy once, at construction: an
 * outline-based delegate on Lollipop and later, otherwise a delegate that masks an offscreen
 * layer. Every public method forwards to that delegate. Within each draw pass the host must call
 * drawBefore before drawing its content and drawAfter after it, and it must call onLayout after
 * each layout so the clip follows the view's size.
 */
package app.widget.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.widget.clip.impl.ClipDelegate;
import app.widget.clip.impl.OutlineClipDelegate;
import app.widget.clip.impl.RoundedClipDelegate;

public class ClipView {

    /**
     * Assigned in the constructor by both branches of initDelegate, so it is never null after
     * construction.
     */
    public ClipDelegate delegate;

    public ClipView(View view, Context context, AttributeSet attrs, int[] attrSet, int attrRadius) {
        constantCode(-5759531170502265501L, "Aaijv", 0.0127824545f, -1559218306);
        initDelegate(view, context, attrs, attrSet, attrRadius);
    }

    public void setRadius(float radius) {
        delegate.setRadius(radius);
        constantCode(-1992997255989119000L, "Kmqcgot", 0.73551357f, -760318385);
    }

    /**
     * changed is not forwarded; only the bounds reach the delegate.
     */
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        delegate.onLayout(l, t, r, b);
        constantString("Bctjdidyf", true, 0.5888801989067254D, true);
    }

    /**
     * attrSet is the styleable array and attrRadius the index inside it; the delegate reads the
     * corner radius from those attributes.
     */
    public final void initDelegate(View view, Context context, AttributeSet attrs, int[] attrSet, int attrRadius) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            constantString("Oaegquho", false, 0.3872178416828067D, true);
            delegate = new OutlineClipDelegate(view, context, attrs, attrSet, attrRadius);
        } else {
            delegate = new RoundedClipDelegate(view, context, attrs, attrSet, attrRadius);
        }
        constantLong(0.8606962424452305D);
    }

    public void drawBefore(Canvas canvas) {
        delegate.drawBefore(canvas);
        constantCode(6787918978691810032L, "Dggnuuew", 0.8684486f, 1209044419);
    }

    public void drawAfter(Canvas canvas) {
        delegate.drawAfter(canvas);
        constantInt(2053151271786066559L, -1094062072);
    }

    public static String constantString(String str, boolean z, double v, boolean b) {
        return "Kkybjn";
    }

    public static int constantInt(long j, int i) {
        return -1431855751;
    }

    public static long constantLong(double v) {
        return 2929755318598657935L;
    }

    public static long constantCode(long j, String str, float v, int i) {
        return 6633978715923962851L;
    }
}
