/*
 * Runs the ad facade end to end against BackendStub. Each test sets the backend's slot for an ad
 * type, refetches the ad config, loads an ad through AdManager or a loader helper, and waits for
 * listener events recorded in one list. awaitEvent stops early on any error event, so a failing
 * channel is reported along with the events it produced. setUp initialises the SDK for every test,
 * and tearDown clears the config in memory and in MMKV.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ad.sdk.client.core.AppConfig;
import ad.sdk.client.core.InitListener;
import ads.manager.AdSdkManager;
import ads.nativeview.RewardVerifyListener;
import app.util.AdLoader;
import backend.BackendStub;
import mediation.sdk.core.api.BannerAdBase;
import mediation.sdk.core.api.FeedAdBase;
import mediation.sdk.core.api.FeedAdCapability;
import mediation.sdk.core.api.FullVideoAd;
import mediation.sdk.core.api.InteractionAd;
import mediation.sdk.core.api.SplashAd;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqRewardVideoActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

/**
 * Each ad type through the facade, for each channel the backend's ad config selects, with the SDK
 * stand-ins answering. Needs the test hosts file (-Djdk.net.hosts.file=src/test/resources/hosts).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdManagerTest {
    private BackendStub backend;
    private AppCompatActivity activity;
    private FrameLayout container;
    /**
     * Listener callbacks append here; serve clears it so each channel's assertions see only its
     * own events.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        backend = BackendStub.start(80);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new FrameLayout(activity);
        container.setId(View.generateViewId());
        activity.setContentView(container);
        AppConfig config = new AppConfig.Builder().setAppId("1001").setChannel("ch").setAppKey("K").setDebug(true).build();
        AdManager.init(RuntimeEnvironment.getApplication(), config, true, new InitListener() {
            @Override
            public void onInit() {
                events.add("init");
            }

            @Override
            public void onInitFailed(String error) {
                events.add("init failed " + error);
            }
        });
        // Init completes asynchronously; the first event must be init, and removing it leaves the
        // list empty for the test.
        await(() -> !events.isEmpty());
        assertEquals("init", events.remove(0));
    }

    @After
    public void tearDown() {
        backend.stop();
        // Both the in-memory config and its persisted copy are cleared, so the next setUp cannot
        // reuse this test's slots.
        AdSdkManager.getInstance().adConfig = null;
        MMKV.defaultMMKV().removeValueForKey("QFQ_AD_INFO_367"); // the cached config
    }

    private void await(BooleanSupplier done) {
        // Each round advances the main looper by 100 ms of virtual time and sleeps 10 ms of real
        // time so background threads can progress. After 300 rounds it returns without failing,
        // leaving the verdict to the caller's assertion.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Has the backend serve this slot for the ad type and fetches the ad config again. */
    private void serve(int type, String channel, String slotId) {
        // The value is channel:slotId, e.g. serve(4, "gdt", "4001") stores slot.4 = gdt:4001.
        backend.set("slot." + type, channel + ":" + slotId);
        // Clearing configJson first lets the wait below detect that the refetched config has
        // arrived.
        AdSdkManager.getInstance().configJson = null;
        AdSdkManager.getInstance().requestAdConfigWithOaid(null);
        await(() -> AdSdkManager.getInstance().configJson != null);
        // Events from the config fetch and the previous channel's views are dropped, so the next
        // ad starts clean.
        events.clear();
        container.removeAllViews();
    }

    private static QfqAdSlot slot(String code) {
        // Every slot asks for a 1080 x 1920 view, with a code naming the ad type and channel, e.g.
        // sp_csj.
        return new QfqAdSlot.Builder().adCode(code).adViewAcceptedSize(1080, 1920).build();
    }

    private void awaitEvent(String event, String channel) {
        // Also stops on an error event so a failing channel fails fast; the assertion message
        // lists the channel and all events.
        await(() -> events.contains(event) || events.stream().anyMatch(e -> e.startsWith("error")));
        assertTrue(channel + ": " + events, events.contains(event));
    }

    @Test
    public void aSplashShowsForEachChannel() {
        // Ad type 1 is the splash slot; the channel is also passed explicitly to the loader.
        for (String ch : new String[]{"csj", "gdt", "ks", "official", "csj_un", "top_un"}) {
            serve(1, ch, "1001");
            SplashAd ad = AdManager.getInstance().loadSplashAdWithChannel(slot("sp_" + ch), ch, activity);
            assertNotNull(ch, ad);
            ad.show(container, new SplashAd.SplashAdListener() {
                public void onAdShow() { events.add("show"); }
                public void onAdClicked() { }
                public void onSkip() { }
                public void onTimeout() { }
                public void onError(int code, String msg, String channel) { events.add("error " + code + " " + msg); }
            });
            awaitEvent("show", ch);
        }
    }

    @Test
    public void anInterstitialShowsForEachChannel() {
        for (String ch : new String[]{"csj", "gdt", "csj_un", "top_un"}) {
            serve(3, ch, "3001");
            InteractionAd ad = AdManager.getInstance().loadInteractionAd(slot("it_" + ch), activity);
            // Interstitials take no container, so null is passed.
            ad.show(null, new InteractionAd.InterstitialAdListener() {
                public void onAdShow() { events.add("show"); }
                public void onAdClicked() { }
                public void onDismiss() { }
                public void onError(int code, String msg) { events.add("error " + code + " " + msg); }
            });
            awaitEvent("show", ch);
        }
    }

    @Test
    public void anInterstitialWithAPositionShowsFromThePositionsSlot() {
        // The position entry names type 3 and csj:900000033 while the type's slot is gdt:3001, so
        // a show proves that the position's slot wins.
        backend.set("position.tab_interaction", "3,csj:900000033");
        serve(3, "gdt", "3001");
        QfqAdLoaderUtil.loadInteractionAd(activity, 0, "tab_interaction", false, new InteractionAd.InterstitialAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClicked() { }
            public void onDismiss() { }
            public void onError(int code, String msg) { events.add("error " + code + " " + msg); }
        });
        awaitEvent("show", "csj");
        await(() -> backend.events().stream().anyMatch(e -> e.contains("onAdShow")));
        // The show report sent to the backend must name the position code and the position's slot
        // id.
        assertTrue(backend.events().stream().anyMatch(e -> e.contains("\"methodName\":\"onAdShow\"")
                && e.contains("\"code\":\"tab_interaction\"") && e.contains("\"codeId\":\"900000033\"")));
    }

    @Test
    public void aPreloadedInterstitialIsShownFromTheCache() {
        serve(3, "top_un", "3100");
        // Preloads an interstitial for code it_pre into AdLoader's cache without showing it.
        AdLoader.loadInteractionAd(activity, "it_pre");
        await(() -> AdLoader.isInteractionCached(activity, "it_pre"));
        assertTrue(AdLoader.isInteractionCached(activity, "it_pre"));
        // Uses the same ad code as the preload so the facade can find the cached interstitial.
        AdManager.getInstance().loadInteractionAd(slot("it_pre"), activity).show(null, new InteractionAd.InterstitialAdListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdClicked() { }
            public void onDismiss() { }
            public void onError(int code, String msg) { events.add("error " + code + " " + msg); }
        });
        assertFalse(AdLoader.isInteractionCached(activity, "it_pre")); // taken from the cache at once
        awaitEvent("show", "top_un");
    }

    @Test
    public void aBannerShowsForEachChannel() {
        for (String ch : new String[]{"csj", "gdt", "csj_un"}) {
            serve(2, ch, "2001");
            BannerAdBase ad = AdManager.getInstance().loadBanner(slot("bn_" + ch), activity);
            ad.loadBanner(container, new BannerAdBase.BannerAdListener() {
                public void onAdShow() { events.add("show"); }
                public void onAdClicked() { }
                public void onDismiss() { }
                public void onError(int code, String msg) { events.add("error " + code + " " + msg); }
            });
            awaitEvent("show", ch);
            // A shown banner must also have added its view to the container that serve emptied.
            assertTrue(ch, container.getChildCount() > 0);
        }
    }

    @Test
    public void aFeedAdShowsForEachChannel() {
        for (String ch : new String[]{"csj", "gdt", "ks", "official", "csj_un", "top_un"}) {
            // Ad type 0 with slot id 1 serves the feed ad that loadDrawAd requests.
            serve(0, ch, "1");
            FeedAdCapability ad = AdManager.getInstance().loadDrawAd(slot("fd_" + ch), activity);
            ad.loadFeedAd(container, new FeedAdCapability.AdEventListener() {
                public void onAdShow() { events.add("show"); }
                public void onAdClicked() { }
                public void onError(int code, String msg) { events.add("error " + code + " " + msg); }
            });
            awaitEvent("show", ch);
        }
    }

    @Test
    public void aFullScreenVideoPlaysToTheEndForEachChannel() {
        for (String ch : new String[]{"csj", "gdt", "ks", "csj_un", "top_un"}) {
            serve(5, ch, "5001");
            // Ad type 5, the full-screen video, is loaded through loadFeedAd.
            FeedAdBase ad = AdManager.getInstance().loadFeedAd(slot("fs_" + ch), activity);
            ad.loadAd(new FeedAdBase.FullScreenAdListener() {
                public void onAdShow() { events.add("show"); }
                public void onAdVideoBarClick() { }
                public void onAdClose(String extra) { events.add("close"); }
                public void onError(int code, String msg) { events.add("error " + code + " " + msg); }
                public void onSkippedVideo() { }
            });
            // Waits for close rather than show, then checks that show came first.
            awaitEvent("close", ch);
            assertEquals(ch, "show", events.get(0));
        }
    }

    @Test
    public void aRewardVideoEarnsItsRewardForEachChannel() {
        for (String ch : new String[]{"csj", "gdt", "ks", "official", "csj_un", "top_un"}) {
            serve(4, ch, "4001");
            // Ad type 4, the reward video, is loaded through loadFullVideoAd.
            FullVideoAd ad = AdManager.getInstance().loadFullVideoAd(slot("rw_" + ch), activity);
            ad.loadAd(new FullVideoAd.RewardAdCallback() {
                public void onAdShow() { events.add("show"); }
                public void onAdVideoBarClick() { }
                public void onRewardVerify() { events.add("reward"); }
                public void onAdClose(String extra) { events.add("close"); }
                public void onSkippedVideo() { }
                public void onDownloadFinished() { }
                public void onInstalled() { }
                public void onError(int code, String msg, String errChannel, String backup) { events.add("error " + code + " " + msg); }
                public void onDownloadError(int code, String msg) { }
            });
            if (ch.equals("official")) { // the own-server video opens its screen; the user closes it
                // Builds the reward screen from the intent the ad started, because Robolectric
                // does not launch started activities by itself.
                ViewGroup screen = Robolectric.buildActivity(QfqRewardVideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get().findViewById(android.R.id.content);
                ((ViewGroup) screen.getChildAt(0)).getChildAt(1).performClick(); // its close button
            }
            awaitEvent("close", ch);
            // The whole sequence must match exactly, so a missing or repeated reward fails the
            // channel.
            assertEquals(ch, List.of("show", "reward", "close"), events);
        }
    }

    @Test
    public void aVideoWithoutASlotIdReportsNoReward() {
        // An empty slot id leaves the reward slot without an ad.
        serve(4, "csj", "");
        List<String> result = new ArrayList<>();
        RewardVerifyListener listener = (verified, msg) -> result.add(verified + " " + msg);
        QfqAdLoaderUtil.loadRewardedVideoAd(activity, "rw_none", listener);
        // Checked without waiting: the listener must be told false with "no ad" inside the load
        // call.
        assertEquals(List.of("false no ad"), result);
    }
}
