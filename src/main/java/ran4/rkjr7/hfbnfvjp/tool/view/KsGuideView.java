/*
 * Shows a download-guide overlay on Kuaishou reward and full-screen video ad screens. The overlay
 * is shown only while the video plays. When the ad config's template flag is exactly "1",
 * `initView` uses reflection on the hosting context's `getDelegate` to learn which proxy is
 * active. It then replaces that proxy's static interaction listener with a dynamic proxy. The
 * proxy toggles this view's visibility by callback name and forwards every call to the listener it
 * replaced. Afterwards the tip text is chosen by whether the ad template in the activity intent
 * has a package size above zero. Any exception along the way is swallowed, leaving the view as
 * inflated from the layout.
 */
package ran4.rkjr7.hfbnfvjp.tool.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.fullscreen.KsFullScreenVideoActivityProxy;
import com.kwad.sdk.reward.KSRewardVideoActivityProxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.json.JSONObject;

import ads.host.app.R;

import ads.manager.AdSdkManager;

public class KsGuideView extends RelativeLayout {

    /**
     * Assigned in `initView`; if the layout has no `tv_tips` it stays null and `setTips` does
     * nothing.
     */
    public TextView tipsView;

    public KsGuideView(Context context) {
        this(context, null);
    }

    public KsGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KsGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors chain here, so `initView` runs exactly once per instance.
     */
    public KsGuideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Returns null when the context is not an Activity or has no intent; any exception while
     * parsing the `key_template_json` extra also yields null rather than a half-filled template.
     */
    private AdTemplate getAdTemplate() {
        Context context = getContext();
        if (context instanceof Activity) {
            Intent intent = ((Activity) context).getIntent();
            if (intent != null) {
                String json = intent.getStringExtra("key_template_json");
                AdTemplate adTemplate = new AdTemplate();
                try {
                    adTemplate.parseJson(new JSONObject(json));
                } catch (Exception e) {
                    adTemplate = null;
                }
                return adTemplate;
            }
        }
        return null;
    }

    /**
     * `getDeclaredMethod` looks only at methods declared on the context's concrete class, not
     * inherited ones; if it is absent, the exception propagates to `initView`'s catch and nothing
     * is hooked.
     */
    private Class getHookClass() throws Exception {
        Context context = getContext();
        // 获取当前 Context 的 getDelegate 方法
        Method method = context.getClass().getDeclaredMethod("getDelegate", Context.class);
        // 设置可访问
        method.setAccessible(true);
        // 调用 getDelegate(context) 获取代理对象
        Object obj = method.invoke(context, context);
        // 根据代理对象类型返回要 hook 的监听器接口
        if (obj instanceof KSRewardVideoActivityProxy) {
            return KsRewardVideoAd.RewardAdInteractionListener.class;
        } else if (obj instanceof KsFullScreenVideoActivityProxy) {
            return KsFullScreenVideoAd.FullScreenVideoAdInteractionListener.class;
        }
        // Any delegate other than the two video proxies ends setup here, so neither hooking nor
        // tip text happens.
        throw new Exception("不支持其他类型的广告");
    }

    /**
     * The highlighted green word is the download word when `hasApp` is true and the button word
     * otherwise; the rest of the sentence is the same in both cases.
     */
    private void setTips(boolean hasApp) {
        if(tipsView == null) return;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder
                .append("点击")
                .append(hasApp ? "下载" : "按钮", new ForegroundColorSpan(Color.parseColor("#21ea21")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("获得更多")
                .append("红包", new ForegroundColorSpan(Color.parseColor("#21ea21")), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append("奖励");
        tipsView.setText(spannableStringBuilder);
    }

    /**
     * Only the first `adInfo` entry is examined, and it counts as downloadable only when its
     * `packageSize` is strictly positive; for example, a size of 0 returns false.
     */
    public final boolean hasDownloadPackage(AdTemplate adTemplate) {
        return adTemplate != null && adTemplate.adInfoList != null && !adTemplate.adInfoList.isEmpty() &&
                adTemplate.adInfoList.get(0) != null && adTemplate.adInfoList.get(0).adBaseInfo.packageSize > 0;
    }

    public void initView() {
        inflate(getContext(), R.layout.ksad_guide_view, this);
        tipsView = findViewById(R.id.tv_tips);
        try {
            String template = AdSdkManager.getInstance().getAdConfig().getTemplate().getKsDownloadGuide();
            // Only the exact string "1" enables the guide; null or any other value returns before
            // hooking and leaves the layout's default text.
            if(!"1".equals(template)) return;
            Class realTypeClass = getHookClass();
            // `getHookClass` either returns one of two listener classes or throws, so anything
            // other than the reward listener here means the full-screen one.
            if (realTypeClass == KsRewardVideoAd.RewardAdInteractionListener.class) {
                // 通过java动态代理，获取广告播放阶段回调
                hookRewardListener();
            } else {
                hookFullScreenListener();
            }
            // The hook methods catch their own exceptions, so tips are still set even if replacing
            // the listener failed.
            boolean hasApp = hasDownloadPackage(getAdTemplate());
            setTips(hasApp);
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Captures the current static listener in the closure and then overwrites the static field.
     * Every later reader of `mInteractionListener` gets the wrapper. Calling this again wraps the
     * existing wrapper, so both handlers run in sequence.
     */
    public final void hookRewardListener() {
        try {
            // 获取当前 Context 的 class，用于取得类加载器
            Class clazz = getContext().getClass();
            // 获取 KSRewardVideoActivityProxy 原有的回调监听器
            KsRewardVideoAd.RewardAdInteractionListener oldListener = KSRewardVideoActivityProxy.mInteractionListener;
            // 创建代理对象，hook 广告回调
            // NOTE: KsRewardVideoAd.RewardAdInteractionListener 是个静态内部类哦
            KsRewardVideoAd.RewardAdInteractionListener newListener = (KsRewardVideoAd.RewardAdInteractionListener) Proxy.newProxyInstance(
                    clazz.getClassLoader(),
                    new Class[]{KsRewardVideoAd.RewardAdInteractionListener.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            String methodName = method.getName();
                            // Dispatch is by method name only. Methods inherited from `Object`,
                            // such as `toString`, also reach this handler and fall into the hiding
                            // default branch.
                            switch (methodName) {
                                case "onVideoPlayStart":
                                    // 视频开始播放
                                    setVisibility(VISIBLE);
                                    break;
                                case "onRewardVerify":
                                // Reward verification callbacks leave visibility unchanged, so the
                                // guide stays up if it was showing.
                                case "onRewardStepVerify":
                                    // 激励期间回调
                                    break;
                                default:
                                    // 其他回调隐藏
                                    setVisibility(GONE);
                                    break;
                            }
                            // 保留原有回调流程
                            if (oldListener != null) {
                                // The previous listener still receives every callback with the
                                // same arguments; the wrapper itself always returns null and
                                // discards any result.
                                method.invoke(oldListener, args);
                            }
                            return null;
                        }
                    }
            );
            // 设置回调监听器
            KSRewardVideoActivityProxy.mInteractionListener = newListener;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Same wrapping as the reward hook, but with no exemption for any callback: every name except
     * `onVideoPlayStart` hides the view.
     */
    public final void hookFullScreenListener(){
        try {
            // 获取当前 Context 的 class，用于取得类加载器
            Class clazz = getContext().getClass();
            // 获取 KsFullScreenVideoActivityProxy 原有的回调监听器
            KsFullScreenVideoAd.FullScreenVideoAdInteractionListener oldListener = KsFullScreenVideoActivityProxy.mInteractionListener;
            // 创建代理对象，hook 广告回调
            KsFullScreenVideoAd.FullScreenVideoAdInteractionListener newListener = (KsFullScreenVideoAd.FullScreenVideoAdInteractionListener) Proxy.newProxyInstance(
                    clazz.getClassLoader(),
                    new Class[]{KsFullScreenVideoAd.FullScreenVideoAdInteractionListener.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            String methodName = method.getName();
                            if ("onVideoPlayStart".equals(methodName)) {
                                // 视频开始播放
                                setVisibility(VISIBLE);
                            } else {
                                // 其他回调隐藏
                                setVisibility(GONE);
                            }
                            // 保留原有回调流程
                            if (oldListener != null) {
                                method.invoke(oldListener, args);
                            }
                            return null;
                        }
                    }
            );
            // 设置回调监听器
            KsFullScreenVideoActivityProxy.mInteractionListener = newListener;
        } catch (Exception e) {
        }
    }
}
