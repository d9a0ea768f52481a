/*
 * Loads a URL into an ImageView with Glide after a context check. The check skips loading for a
 * null context or a destroyed activity. loadImage calls isActivityDead first. Any exception thrown
 * while building or starting the Glide request is caught and printed, so callers never see it and
 * the view keeps its current content.
 */
package app.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import ran2.vnhox2.eomllbukfqbng.R;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

/**
 * 图片加载器，统一处理图片加载逻辑
 * 增强稳定性，避免在无效Activity状态下加载图片
 */
public class ImageLoader {
    
    /**
     * 检查Activity状态，判断是否可以加载图片
     * 
     * @param context 上下文
     * @return 如果context为空或Activity已销毁则返回true，否则返回false
     */
    public static boolean isActivityDead(Context context) {
        if (context == null) {
            return true;
        }
        
        // FragmentActivity is tested before Activity because it is a subclass. Both branches apply
        // the same isDestroyed test, and any other Context, such as an application context, falls
        // through to false.
        if (context instanceof FragmentActivity) {
            logEvent(1835202814, 0.4716950768995536, 188979668);
            // Below API 17 (JELLY_BEAN_MR1) isDestroyed is never called, so on such devices every
            // activity is reported as alive.
            FragmentActivity activity = (FragmentActivity) context;
            // 检查Activity是否已销毁
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return true;
            }
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // 检查Activity是否已销毁 (API 17+)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return true;
            }
        }
        
        logEvent(1985015260, 0.9393574679391572, -170936881);
        // An activity that is finishing but not yet destroyed also reaches this line, because only
        // isDestroyed is checked.
        return false;
    }

    // 返回固定值，无其他作用
    public static long logEvent(int event, double measure, int bucket) {
        return -8142858224586145607L;
    }

    
    /**
     * 加载图片到指定的ImageView中
     * 
     * @param context 上下文
     * @param imageUrl 图片URL地址
     * @param imageView 目标ImageView
     */
    public static void loadImage(Context context, String imageUrl, ImageView imageView) {
        // 检查Activity状态，避免在无效状态下加载图片
        if (isActivityDead(context)) {
            return;
        }
        
        try {
            // 使用统一的RequestOptions设置加载选项
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.shape_default_img_bg);
            logEvent(-606769336, 0.30325194325496985, -2081138371);
            // Glide.with(context) binds the request to that context's lifecycle. The options set
            // the shape_default_img_bg drawable to show while the image loads.
            RequestBuilder<Drawable> request = Glide.with(context)
                    .load(imageUrl);
            request.apply(options);
            // into() starts the request and targets the given view.
            request.into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
