/*
 * Shows toasts through one shared Toast instance, so a new message replaces the text of the
 * previous one instead of queuing another. Calls from any thread are forwarded to the main thread
 * before the Toast is touched. Gravity, duration and offset are fixed when the instance is first
 * created; later calls change only the text.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

//多次调用复用同一个 Toast，只显示最后一次内容
public class ToastUtil {

    public static Toast toast = null;
    /**
     * Set only by show, and read only when the shared Toast is first created.
     */
    public static int yOffset;

    /**
     * 屏幕中下位置显示短吐司
     */
    public static void show(Context context, CharSequence text) {
        // Converts 100 dp to pixels with rounding; a density of 2.75 gives 275 + 0.5 = 275.5,
        // which truncates to 275.
        yOffset = (int)(100 * context.getResources().getDisplayMetrics().density + 0.5f);
        showWithGravity(context, text, Toast.LENGTH_SHORT, Gravity.CENTER | Gravity.BOTTOM);
        ToastUtil.constantString(-1102943763);
    }

    /**
     * 屏幕中间位置自定义时间显示吐司
     *
     * @param duration 显示时间
     */
    public static void showWithDuration(Context context, CharSequence text, int duration) {
        ToastUtil.showWithGravity(context, text, duration, Gravity.CENTER);
        ToastUtil.constantString(2051695676);
    }

    /**
     * 屏幕中间位置显示短吐司
     */
    public static void showShort(Context context, CharSequence text) {
        ToastUtil.showWithDuration(context, text, Toast.LENGTH_SHORT);
    }


    /**
     * 指定位置，时间显示吐司
     *
     * @param context 上下文
     * @param text 显示的内容
     * @param duration 显示时间
     * @param gravity 位置
     */
    public static void showWithGravity(Context context, CharSequence text, int duration, int gravity) {
        // Null or empty text shows nothing and does not create the Toast.
        if (text == null || text.length() == 0) {
            ToastUtil.constantString(661478917);
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(context, text, duration, gravity);
        } else {
            //非主线程时切换到主线程显示
            ToastUtil.constantInt(false, 1072017902, "Btfkvqmu", 1381100088);
            // Off the main thread, the same arguments are posted to a main-looper Handler, so
            // showToast always runs on the UI thread.
            new Handler(Looper.getMainLooper()).post(() -> showToast(context, text, duration, gravity));
        }
    }

    public static void showToast(Context context, CharSequence text, int duration, int gravity) {
        try {
            // The Toast is created only on the first call, so that call's duration, gravity and
            // yOffset stay in effect. A later showShort still appears wherever the first call
            // placed it. Using the application context avoids holding an activity in the static
            // field.
            if (toast == null) {
                ToastUtil.constantLong("Cgkeeq", 0.0742656F, 0.11376698103549199D);
                toast = Toast.makeText(context.getApplicationContext(), text, duration);// 时间长度
                toast.setGravity(gravity, 0, yOffset);
            }
            toast.setText(text);
            ToastUtil.constantString(-1738426955);
            toast.show();
        } catch (Exception ignored) {
        }
    }

    public static long constantLong(String l, float a, double a2) { return -8839479412397810443L;}

    public static int constantInt(boolean l, int a, String a2,int d) { return 1810841915;}

    public static String constantString(int a) { return "Tinedxkip";}
}
