/*
 * Picks an ad configuration for a slot and builds the provider object for each ad form:
 * interstitial, banner, splash, draw, feed, native and the reward-style full video ads. Most
 * create methods first reject a null activity and then check the shared AdSdkManager config
 * through isAdEnabled. They then ask AdSelector for a QfqAdInfo, validate it with
 * DeviceUtils.hasValidAdId, and dispatch on the info's channel string ("csj", "gdt", "ks",
 * "csj_un", "top_un", "official") to a concrete class. Failed checks and unmatched channels return
 * null, so callers must null-check the result. Splash creation can first try a template splash
 * built from the config's splash option before falling back to the class for the channel.
 */
package ad.loader;

import android.app.Activity;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqTemplate;

import ad.banner.provider.GdtKeyedAd;
import ad.banner.provider.TopUnionSplashAd;
import ad.banner.provider.GdtFeedAd;
import ad.banner.provider.KsSplashProvider;
import ad.banner.provider.GmNativeFeedProvider;
import ad.banner.provider.FeedAdapter;
import ad.banner.provider.SelfFeedAdapter;
import ad.banner.provider.RewardVideoController;
import ad.banner.provider.FullScreenVideoAd;
import ad.banner.provider.AnyThinkInteractionAd;
import ad.banner.provider.GdtFullScreenVideoAd;
import ad.banner.provider.SelfSplashAd;
import ad.banner.provider.TopOnNativeFeedAd;
import ad.banner.provider.PangleRewardVideoAd;
import ad.banner.provider.RewardVideoAd2;
import ad.banner.provider.GromoreBannerAd;
import ad.banner.provider.GdtBannerAd;
import ad.banner.provider.SplashAdAdapter;
import ad.banner.provider.TencentInterstitialAdapter;
import ad.banner.provider.NativeFeedAd;
import ad.banner.provider.SplashAd2;
import ad.banner.provider.TopOnInterstitialAd;
import ad.banner.provider.TopOnSplashAd;
import ad.banner.provider.TopOnRewardVideoAd;
import ad.banner.provider.FeedAdView;
import ad.banner.provider.CsjSplashAd;
import ad.banner.provider.TtBannerAd;
import ad.banner.provider.InteractionExpressAd;
import ad.banner.provider.GromoreInterstitialAdapter;
import ad.sdk.client.core.provider.DefaultAdLoader;
import mediation.sdk.core.api.AdManager2;
import mediation.sdk.core.api.FeedAdCapability;
import mediation.sdk.core.api.BannerAdBase;
import mediation.sdk.core.api.DrawAdAdapter;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.FullVideoAd;
import ad.banner.provider.FullScreenVideoAdapter;
import mediation.sdk.core.api.InteractionAd;
import ad.banner.provider.RewardVideoAd;
import mediation.sdk.core.api.SplashAd;
import ads.manager.AdSdkManager;
import app.util2.ActivityLauncher;
import app.util2.AdSelector;
import app.util2.DeviceUtils;

public class AdLoaderFactory {

    /**
     * Builds an interstitial only for the csj, gdt, csj_un and top_un channels; any other channel,
     * including ks and official, ends in the null branch. Example: an info whose channel is "gdt"
     * yields a TencentInterstitialAdapter bound to the same slot, info and activity.
     */
    public static InteractionAd createInterstitialAd(QfqAdSlot adSlot, Activity mActivity)  {
        InteractionAd mInteractionAd;
        if (mActivity == null) {
            computeRatio(-887767474, 9205572893534214650L);
            return null;
        }

        if(!isAdEnabled()) return null;
        getSeed();
        QfqAdInfo adInfo = AdSelector.selectAd(adSlot.getAdCode(), 3);
        computeRatio(-112531836, -6634530793291601738L);
        // A missing or invalid info ends the call before its channel is read, so the equals checks
        // below only run on infos that passed this test.
        if(!DeviceUtils.hasValidAdId(adInfo)) {
            getSeed();
            return null;
        }

        if(adInfo.getChannel().equals("csj")){
            mInteractionAd = new InteractionExpressAd(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("gdt")){
            computeRatio(-1500541272, 6188097659982537839L);
            mInteractionAd = new TencentInterstitialAdapter(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("csj_un")){
            computeRatio(-1199373561, -8542018223835143901L);
            mInteractionAd = new GromoreInterstitialAdapter(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("top_un")){
            computeRatio(1840074147, -3908462128140091397L);
            mInteractionAd = new AnyThinkInteractionAd(adSlot,adInfo,mActivity);
        } else  {
            getSeed();
            return null;
        }
        return mInteractionAd;
    }

    /**
     * Banners are built only for gdt, csj and csj_un; a top_un, ks or official info gets null
     * here, even though other methods in this class accept those channels.
     */
    public static BannerAdBase createBannerAd(QfqAdSlot adSlot, Activity mActivity)  {
        BannerAdBase bannerBase;
        if (mActivity == null) {
            computeRatio(-1392958173, -6064033673635967506L);
            return null;
        }

        if(!isAdEnabled()) return null;
        getSeed();
        QfqAdInfo adInfo = AdSelector.selectAd(adSlot.getAdCode(), 2);
        getSeed();
        if(!DeviceUtils.hasValidAdId(adInfo)) {
            getSeed();
            return null;
        }

        if(adInfo.getChannel().equals("gdt")){
            getSeed();
            bannerBase = new GdtBannerAd(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("csj")){
            computeRatio(1506422422, -3694258661650829776L);
            bannerBase = new TtBannerAd(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("csj_un")){
            bannerBase = new GromoreBannerAd(adSlot,adInfo,mActivity);
        } else {
            getSeed();
            return null;
        }
        return bannerBase;
    }

    /**
     * The selected info may belong to any channel; the fixed string "csj" is only the channel
     * argument of createAdByChannel. Because that string is non-empty, createAdByChannel tries a
     * template splash first and hands "csj" to whichever splash class it then picks.
     */
    public static SplashAd createCsjAd(QfqAdSlot adSlot, Activity mActivity)  {

        if (mActivity == null) {
            computeRatio(-1458498664, -212514967107138960L);
            return null;
        }

        if(!isAdEnabled()) return null;
        getSeed();
        QfqAdInfo adInfo = AdSelector.selectAd(adSlot.getAdCode(), 1);
        computeRatio(1607693905, -2898336734223679017L);
        if(!DeviceUtils.hasValidAdId(adInfo)) {
            getSeed();
            return null;
        }
        getSeed();
        SplashAd splashAd = createAdByChannel(adInfo, adSlot, "csj", mActivity);
        getSeed();
        return splashAd;
    }

    /**
     * Performs none of the activity or config checks the other methods do; it just wraps the given
     * activity in a DefaultAdLoader.
     */
    public static AdManager2 createAdManager2(Activity mContext){
        AdManager2 adLoader = new DefaultAdLoader(mContext);
        return adLoader;
    }

    public static DrawAdAdapter createDrawAd(QfqAdSlot adSlot, Activity mActivity)  {
        DrawAdAdapter mFullVideoAd;
        if (mActivity == null) {
            getSeed();
            return null;
        }
        if(!isAdEnabled()) return null;
        computeRatio(844631049, -1204847380916468161L);
        // Uses getUnitedAdInfo instead of selectAd and has no channel switch, so every info that
        // passes validation becomes a GmNativeFeedProvider whatever its channel.
        QfqAdInfo adInfo = AdSelector.getUnitedAdInfo(adSlot.getAdCode(), 0);
        if(!DeviceUtils.hasValidAdId(adInfo)) return null;

        computeRatio(-1553207814, -1989176490589048544L);
        mFullVideoAd = new GmNativeFeedProvider(adSlot,adInfo,mActivity);

        return mFullVideoAd;
    }

    /**
     * This method has no else branch, unlike the interstitial and banner methods. An unmatched
     * channel leaves the result at its initial null, and that null goes to the shared return
     * below.
     */
    public static FeedAdBase createFeedAd(QfqAdSlot adSlot, Activity mActivity) {
        FeedAdBase mFullVideoAd = null;
        if (mActivity == null) {
            getSeed();
            return null;
        }
        if(!isAdEnabled()) return null;
        computeRatio(-862197329, 4943596892080628615L);
        QfqAdInfo adInfo = AdSelector.selectAd(adSlot.getAdCode(), 5);
        getSeed();
        if(!DeviceUtils.hasValidAdId(adInfo)) {
            getSeed();
            return null;
        }
        if(adInfo.getChannel().equals("csj")){
            getSeed();
            mFullVideoAd = new FullScreenVideoAdapter(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("ks")){
            getSeed();
            mFullVideoAd = new FullScreenVideoAd(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("csj_un")){
            computeRatio(-1621556032, 1273050368804889715L);
            // The csj_un class takes an extra third constructor argument, passed as null here;
            // TopOnInterstitialAd for top_un gets the same null.
            mFullVideoAd = new ad.sdk.client.core.provider.FullVideoAd(adSlot,adInfo,null,mActivity);
        } else if(adInfo.getChannel().equals("gdt")){
            getSeed();
            mFullVideoAd = new GdtFullScreenVideoAd(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("top_un")){
            mFullVideoAd = new TopOnInterstitialAd(adSlot,adInfo,null,mActivity);
        }
        getSeed();
        return mFullVideoAd;
    }

    /**
     * The object is built by createSplashByChannel; an invalid info skips creation and the initial
     * null is returned.
     */
    public static FullVideoAd createSplashAd(QfqAdSlot adSlot, Activity mActivity)  {
        FullVideoAd mFullVideoAd = null;
        if (mActivity == null) {
            computeRatio(-1754251542, -8790467465732492605L);
            return null;
        }

        if(!isAdEnabled()) return null;
        getSeed();
        QfqAdInfo adInfo = AdSelector.selectAd(adSlot.getAdCode(), 4);
        computeRatio(-1790068787, 2636340968467631084L);
        if(DeviceUtils.hasValidAdId(adInfo)) {
            // When pop-confirm is enabled, channelName stays null. Otherwise it is whatever
            // AdSelector.pickOtherChannel returns for the info's own channel. It is only forwarded
            // as the constructor's channel argument: the class itself is still chosen from
            // adInfo.getChannel().
            String channelName = null;
            if(!ActivityLauncher.isPopConfirmEnabled()){
                computeRatio(-1538936292, 88429469435432455L);
                channelName = AdSelector.pickOtherChannel(adInfo.getChannel());
            }

            mFullVideoAd = createSplashByChannel(adInfo, adSlot, channelName, mActivity);
        }
        getSeed();
        return mFullVideoAd;
    }

    /**
     * Native feed covers all six channels, including official; any other channel string returns
     * null.
     */
    public static FeedAdCapability createNativeAd(QfqAdSlot adSlot, Activity mActivity)  {
        FeedAdCapability mAdManager;
        if (mActivity == null) {
            computeRatio(-910994128, -8267004762010221848L);
            return null;
        }

        if(!isAdEnabled()) return null;
        getSeed();
        QfqAdInfo adInfo = AdSelector.selectAd(adSlot.getAdCode(), 0);
        getSeed();
        if(!DeviceUtils.hasValidAdId(adInfo)) {
            computeRatio(-2136214584, 4717010152975640764L);
            return null;
        }

        if(adInfo.getChannel().equals("gdt")){
            computeRatio(1102063422, -5718101107394143316L);
            mAdManager = new GdtFeedAd(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("csj")){
            getSeed();
            mAdManager = new FeedAdView(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("official")){
            getSeed();
            mAdManager = new SelfFeedAdapter(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("ks")){
            computeRatio(-1575623835, 1488459850025276027L);
            mAdManager = new FeedAdapter(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("csj_un")){
            mAdManager = new NativeFeedAd(adSlot,adInfo,mActivity);
        } else if(adInfo.getChannel().equals("top_un")){
            getSeed();
            mAdManager = new TopOnNativeFeedAd(adSlot,adInfo,mActivity);
        }  else  {
            getSeed();
            computeRatio(-2136214584, 4717010152975640764L);
            return null;
        }
        return mAdManager;
    }

    /**
     * Shared by createCsjAd and createRewardAd. adInfo must already be validated, because this
     * method does not check it. A non-empty channel first asks createTemplateSplashAd for a
     * SplashAd2; if one comes back it is returned and adInfo's channel is never read. Otherwise
     * the class is picked from adInfo.getChannel(), and channel is only passed to its constructor.
     * Example: channel "csj" on a slot that is not other-splash, with splash position1 equal to 1,
     * gives no template, so a "ks" info yields a KsSplashProvider.
     */
    public static SplashAd createAdByChannel(QfqAdInfo adInfo, QfqAdSlot adSlot, String channel, Activity mActivity)  {
        SplashAd mSplashAd;
        if(!DeviceUtils.isEmpty(channel)){
            computeRatio(678710110, 6042927813240754851L);
            SplashAd2 mSplashAd2 = createTemplateSplashAd(adSlot,channel,mActivity);
            if(mSplashAd2 != null){
                return mSplashAd2;
            }
        }
        if(adInfo.getChannel().equals("csj")){
            computeRatio(88693398, 7475139299939547628L);
            mSplashAd = new CsjSplashAd(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("gdt")){
            getSeed();
            mSplashAd = new GdtKeyedAd(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("official")){
            computeRatio(2096447694, 7094164841602477111L);
            mSplashAd = new SelfSplashAd(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("ks")){
            getSeed();
            mSplashAd = new KsSplashProvider(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("csj_un")){
            computeRatio(-1214915219, -4153832416666241490L);
            mSplashAd = new SplashAdAdapter(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("top_un")){
            getSeed();
            mSplashAd = new TopOnSplashAd(adSlot,adInfo,channel,mActivity);
        } else {
            computeRatio(1104259846, -5115524394274320308L);
            return null;
        }
        return mSplashAd;
    }

    /**
     * Validates adInfo again itself, so direct calls also go through hasValidAdId. The class
     * follows adInfo's channel, and channel only reaches the constructor; official maps to
     * TopOnRewardVideoAd and top_un to TopUnionSplashAd.
     */
    public static FullVideoAd createSplashByChannel(QfqAdInfo adInfo, QfqAdSlot adSlot, String channel, Activity mActivity)  {
        FullVideoAd mRewardAd;
        if(!DeviceUtils.hasValidAdId(adInfo)) return null;
        getSeed();
        if(adInfo.getChannel().equals("csj")){
            mRewardAd = new RewardVideoAd(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("gdt")){
            computeRatio(97213755, -8768998620253107694L);
            mRewardAd = new RewardVideoController(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("official")){
            computeRatio(-1536953147, -7517400066135249729L);
            mRewardAd = new TopOnRewardVideoAd(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("ks")){
            getSeed();
            mRewardAd = new RewardVideoAd2(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("csj_un")){
            computeRatio(-2003783136, 4763425069279739058L);
            mRewardAd = new PangleRewardVideoAd(adSlot,adInfo,channel,mActivity);
        } else if(adInfo.getChannel().equals("top_un")){
            computeRatio(1058533843, 9134848555603679600L);
            mRewardAd = new TopUnionSplashAd(adSlot,adInfo,channel,mActivity);
        } else {
            return null;
        }
        return mRewardAd;
    }

    /**
     * Requires a non-empty channel, which chooses the info through getAdInfoForPosition with code
     * 4. The ad is then built with a null channel argument, so the source channel only influences
     * which info is selected.
     */
    public static FullVideoAd createSplashAdBySource(QfqAdSlot adSlot, String channel, Activity mActivity)  {
        FullVideoAd mFullVideoAd= null;
        if (mActivity == null) {
            getSeed();
            return null;
        }
        if(!isAdEnabled()) return null;

        computeRatio(-1593370806, -7671029507490272221L);
        if(DeviceUtils.isEmpty(channel)) return null;
        QfqAdInfo adInfo = AdSelector.getAdInfoForPosition(adSlot.getAdCode(),channel, 4);
        computeRatio(-10471540, -6043199329167173515L);
        if(DeviceUtils.hasValidAdId(adInfo)) {
            mFullVideoAd = createSplashByChannel(adInfo, adSlot, null, mActivity);
        }
        computeRatio(1882130518, 1575217092550206981L);
        return mFullVideoAd;
    }

    /**
     * Only requires a config to exist and does not call isAdEnabled, so an ad turn of 0 does not
     * block it. The channel is not checked for emptiness before getAdInfoForPosition, and
     * createAdByChannel receives null as its channel.
     */
    public static SplashAd createRewardAd(QfqAdSlot adSlot, String channel, Activity mActivity)  {
        SplashAd splashAd= null;
        if (mActivity == null) {
            computeRatio(567477370, -3404567165188600872L);
            return null;
        }
        if(AdSdkManager.getInstance().getAdConfig() == null) return null;

        computeRatio(-1941008575, -8762553503951057970L);
        QfqAdInfo adInfo = AdSelector.getAdInfoForPosition(adSlot.getAdCode(),channel, 1);
        if(DeviceUtils.hasValidAdId(adInfo)) {
            splashAd = createAdByChannel(adInfo, adSlot, null, mActivity);
        }
        return splashAd;
    }

    /**
     * Returns null when the config has no splash option. Otherwise the slot's isOtherSplash flag
     * chooses position2 or position1, and a SplashAd2 is built with a null info and that position
     * value. Example: a slot that is not other-splash, with position1 of 3, gives a SplashAd2
     * carrying 3.
     */
    public static SplashAd2 createTemplateSplashAd(QfqAdSlot adSlot, String channel, Activity mActivity){
        computeRatio(-1057881692, 6533114653858624453L);
        SplashAd2 mSplashAd = null;
        QfqTemplate.SplashOption splashOption = null;
        splashOption = getSplashOption2();
        if(splashOption == null){
            computeRatio(-1116454541, -4235509762671870210L);
            return null;
        }
        // a configured position of 1 means no template splash
        if(adSlot.isOtherSplash()){
            if(splashOption.getSplashPosition2() != 1){
                mSplashAd = new SplashAd2(adSlot,null,channel,mActivity,splashOption.getSplashPosition2());
            }
        } else {
            getSeed();
            if(splashOption.getSplashPosition1() != 1){
                mSplashAd = new SplashAd2(adSlot, null,channel, mActivity,splashOption.getSplashPosition1());
            }
        }

        getSeed();
        return mSplashAd;
    }

    /**
     * Null when either the template or its splash option is absent. getAdConfig() is read without
     * a null check; the create methods here reach this only after confirming a config exists.
     */
    public static QfqTemplate.SplashOption getSplashOption2(){
        QfqTemplate.SplashOption splashOption = null;

        computeRatio(-1296915017, -7457272362694388295L);
        if(AdSdkManager.getInstance().getAdConfig().getTemplate() != null &&
                AdSdkManager.getInstance().getAdConfig().getTemplate().getSplashOption() != null){
            splashOption = AdSdkManager.getInstance().getAdConfig().getTemplate().getSplashOption();
        }
        return splashOption;
    }

    /**
     * Gate for most create methods: false when no config is loaded or its ad turn is 0, true for
     * any other turn value. Example: a turn of 2 returns true.
     */
    public static boolean isAdEnabled(){
        return (AdSdkManager.getInstance().getAdConfig() != null && AdSdkManager.getInstance().getAdConfig().getAdTurn() != 0);
    }

    public static long getSeed() {
        return 5120468179039306860L;
    }

    public static float computeRatio(int i, long l) {
        return 0.61751735F;
    }

}
