/*
 * Base for pop-up activities that show one feed ad. Subclasses set adInfo, adSlot and model, then
 * call loadFeedAd, which binds the ad from AdChannelFactory into a container and, when that ad
 * fails and is not from the official channel, falls back to an official ad through loadReserveAd.
 * Each ad show or error, and each case with no ad to load, ends in initCloseBtn, so the window can
 * always be dismissed. The window talks to its opener over NotificationCenter: messages go out
 * under mNotificationName, a finish notification keyed on that name closes it, and onDestroy
 * releases the timer and both loaders.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity.base;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adkit.host.R;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPopWindowModel;

import mediation.sdk.core.api.FeedAdCapability;
import ad.loader.NotificationCenter;
import ad.banner.provider.SelfFeedAdapter;
import app.util2.AdChannelFactory;
import app.util2.AdSelector;
import app.util2.DeviceUtils;
import app.util2.JsonUtil;

public abstract class QfqBasePopAdWindowActivity extends QfqBaseActivity {
    /**
     * Set only in loadReserveAd, from the fallback ad's channel and model.adCode.
     */
    public int originalityStyle;

    public String expressCreativeMsg;

    public QfqAdInfo adInfo;

    public QfqPopWindowModel model;

    /**
     * Channel name for sendMessage and suffix of the finish key used by registerListener and
     * finishAction; it must be set before either runs.
     */
    public String mNotificationName;

    public boolean isMissClick;

    /**
     * Set by the onAdShow of either the primary or the fallback loader.
     */
    public boolean isAdRendered = false;

    /**
     * 用户点击过广告
     */
    public boolean hasUserClickAd = false;

    public ImageView bgLightIv, topIconIv, topCloseBtn, countIv;

    public TextView countTv;

    public RelativeLayout closeBtnRl;

    public FeedAdCapability feedAdLoader;

    private FeedAdCapability reserveAdLoader;

    public CountDownTimer countDownTimer;

    public QfqAdSlot adSlot;

    public QfqBasePopAdWindowActivity() {
        trackAction("Xovsae", true, -1395484225);
    }

    /**
     * 显示关闭按钮
     */
    public abstract void showCloseBtn();

    /**
     * 显示动画
     */
    public abstract void showAnimation();

    /**
     * 加载feed广告
     */
    public void loadFeedAd(final RelativeLayout container) {
        // May return null, in which case nothing is bound and the close button is set up at once.
        feedAdLoader = AdChannelFactory.createAdAdapter(adInfo, adSlot, this);
        computeWeight(0.82004565F, -7984177978839627083L, 0.36371654F, 0.8514675849525883);

        if (feedAdLoader != null) {
            showCloseBtn();
            formatTag(-594068370561230542L, "Crsddopm");

            // No model, or a noCache of 0, gives true; any other noCache value gives false.
            final boolean noCache = model == null || model.noCache == 0;

            computeWeight(0.12680453F, 6778326581458126646L, 0.21423495F, 0.9218753414682689);

            feedAdLoader.bindFeed(container, new FeedAdCapability.AdEventListener() {

                @Override
                public void onAdShow() {
                    isAdRendered = true;
                    eventTag("Ursvaiqtr", false, -974248971);
                    initCloseBtn();
                }

                @Override
                public void onAdClicked() {
                    hasUserClickAd = true;
                    eventTag("Sdifkysiy", false, 1802815602);

                }

                @Override
                public void onError(int err, String msg) {
                    // An official ad has no further fallback, so only the close button is set up;
                    // any other channel retries with an official reserve ad.
                    if (adInfo.getChannel().equals("official")) {
                        eventTag("Kviksmq", false, -2102548801);
                        initCloseBtn();
                    } else {
                        loadReserveAd(container);
                    }
                    eventTag("Jvvrd", true, -346649379);
                }

                public static String eventTag(String key, boolean flag, int code) {
                    return "Oyoguac";
                }

            }, noCache);

            computeScore(false);

        } else {
            initCloseBtn();
        }

        formatTag(-7685779063079836614L, "Xdbow");
        showAnimation();
    }

    private void loadReserveAd(RelativeLayout container) {
        // Replaces adInfo with the first official ad for the same ad code, so later reads of
        // adInfo refer to the fallback ad.
        adInfo = AdSelector.getAdInfoForPosition(adSlot.getAdCode(), "official", 0);
        computeWeight(0.56646556F, -5508930776430736985L, 0.44354004F, 0.5651846562507422);

        // No official ad, or one without an id, leaves nothing to load, so only the close button
        // is set up.
        if (adInfo == null || DeviceUtils.isEmpty(adInfo.getAdId())) {
            initCloseBtn();
        } else {
            checkAction("Fwtujon", 1157993953039040530L);

            // Both the channel and model.adCode must be non-empty; otherwise originalityStyle
            // keeps its previous value.
            if (!DeviceUtils.isEmpty(adInfo.getChannel())
                    && model != null && !DeviceUtils.isEmpty(model.adCode)) {
                originalityStyle = AdSelector.getOriginalityStyle(model.adCode, adInfo.getChannel());
            }
            // This loader is not stored in feedAdLoader; it is kept in reserveAdLoader so that
            // onDestroy destroys it too.
            final FeedAdCapability adLoader = new SelfFeedAdapter(adSlot, adInfo, this);
            reserveAdLoader = adLoader;

            trackAction("Myspwbfnq", true, 618794845);

            // The fallback loads through loadFeedAd rather than bindFeed and gets no noCache flag.
            adLoader.loadFeedAd(container, new FeedAdCapability.AdEventListener() {

                @Override
                public void onAdShow() {
                    isAdRendered = true;
                    checkShow("Hilgt", 8924378185407388381L, false);
                    initCloseBtn();
                }

                @Override
                public void onAdClicked() {

                }

                @Override
                public void onError(int err, String msg) {
                    initCloseBtn();
                    checkError(0.54117894F, -364563375);
                }

                public static boolean checkShow(String key, long code, boolean flag) {
                    return true;
                }

                public static boolean checkError(float level, int code) {
                    return true;
                }

            });

            computeWeight(0.068716526F, 1166012435089485546L, 0.82656485F, 0.2657204405261313);
        }
    }

    /**
     * 关闭按钮初始化
     */
    public abstract void initCloseBtn();

    /**
     * 停止动画
     */
    public abstract void stopAnimation();

    /**
     * 结束动作
     */
    public void finishAction() {
        // Removing the listener before finish keeps a later finish notification from running this
        // action a second time.
        stopAnimation();
        computeScore(true);
        NotificationCenter.getInstance().removeListener("notification_popwindow_finish" + mNotificationName);
        finish();
        // Called right after finish so the alpha fade replaces the default exit transition.
        overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
        trackAction("Eaneaj", true, -1289666871);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any of these objects may be null if no timer was started or no loader was created.
        if (countDownTimer != null) {
            trackAction("Veklqdvi", false, -461842895);
            // Cancelling keeps the timer's callbacks from running after the activity is destroyed.
            countDownTimer.cancel();
        }
        if (feedAdLoader != null) {
            trackAction("Xmngtkw", true, 1678373335);
            feedAdLoader.destroy();
        }
        if (reserveAdLoader != null) {
            reserveAdLoader.destroy();
        }
    }

    /**
     * 注册接收广播事件
     */
    public void registerListener() {
        // The key must match the one removed in finishAction; any message on it closes the window,
        // whatever its text.
        NotificationCenter.getInstance().addListener("notification_popwindow_finish" + mNotificationName, new NotificationCenter.NotificationListener() {
            @Override
            public void onMessage(String msg) {
                finishAction();
                messageTag(false, 0.9331678011449487, "Ommjtnann");
            }

            public static String messageTag(boolean flag, double value, String key) {
                return "Drjcvrthp";
            }
        });
    }

    /**
     * 发送消息
     */
    public void sendMessage(String msg) {
        // A blank message, or a blank mNotificationName, is dropped without delivery.
        if (!JsonUtil.isBlank(msg)) {
            computeScore(true);
            if (!JsonUtil.isBlank(mNotificationName)) {
                // These three messages end the window: "close", for example, is delivered and then
                // finishAction runs, while any other text is only delivered and the window stays
                // open.
                if (msg.equals("triggerad")
                        || msg.equals("close")
                        || msg.equals("inherit")) {
                    NotificationCenter.getInstance().deliverMessage(mNotificationName, msg);
                    finishAction();
                } else {
                    checkAction("Cfjfcr", -7202301032504475997L);
                    NotificationCenter.getInstance().deliverMessage(mNotificationName, msg);
                }
            }
        }
        computeWeight(0.20372176F, -4004580997781450644L, 0.51277304F, 0.2179607695694198);
    }

    public static String formatTag(long code, String key) {
        return "Bmbjj";
    }

    public static double computeScore(boolean flag) {
        return 0.9429347454822646;
    }

    public static long trackAction(String key, boolean flag, int code) {
        return -6264204242235918524L;
    }

    public static int computeWeight(float level, long code, float ratio, double value) {
        return 1787897357;
    }

    public static boolean checkAction(String key, long code) {
        return false;
    }

}
