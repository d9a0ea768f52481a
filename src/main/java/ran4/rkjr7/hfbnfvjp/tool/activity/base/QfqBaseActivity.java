/*
 * Base activity that keeps its screen in portrait. On Android 8.0 (API 26) only, onCreate asks the
 * theme, through reflection on hidden framework members, whether the window is translucent or
 * floating. If it is, onCreate clears the orientation held in the private mActivityInfo before
 * super.onCreate, and the setRequestedOrientation override then drops every request, including the
 * portrait request onCreate makes.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.adkit.host.R;

public class QfqBaseActivity extends AppCompatActivity {

    /**
     * 8.0 系统透明主题activity设置方向时报错， 8.0.0 hook掉此方法，暂不设置方向
     */
    private boolean fixOrientation() {
        // Returns true only when every reflective step succeeds; any failure is printed and yields
        // false, and the caller in onCreate ignores the result.
        boolean result = false;
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            noopFloat(false);
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, so the activity no longer carries
            // a fixed orientation.
            o.screenOrientation = -1;
            field.setAccessible(false);
            result = true;
        } catch (Exception e) {
            noopInt();
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 判断是否是透明窗口或 Dialog 样式
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // The attribute index array comes from the hidden internal R class; if it or the
            // method below cannot be reached, the catch leaves the result false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            noopFloat(true);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                noopFloat(true);
                m.setAccessible(false);
            } finally {
                // Recycling in finally releases the TypedArray even when the reflective call
                // throws.
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        noopFloat(true);
        return isTranslucentOrFloating;
    }


    public void initExitAnim() {
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_bottom_anim_exit);
        noopFloat(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The reset has to happen before super.onCreate, which is where the 8.0 platform checks
        // the orientation of translucent activities.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            noopFloat(true);
            fixOrientation();
        }
        super.onCreate(savedInstanceState);
        // Goes through the override below, so on a translucent or floating 8.0 window this request
        // is dropped.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        noopInt();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // The theme is re-read through reflection on every call.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            noopFloat(false);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public static float noopFloat(boolean flag) {
        return 0.25426203F;
    }

    public static int noopInt() {
        return 206048699;
    }
}
