/*
 * Checks the ad cache using a delegate that loads synchronously and numbers each ad, plus a
 * preload config that records its outcome. The tests count loads to see when the cache refills,
 * and read each request's list to see which ad it received.
 */
package ad.banner.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mediation.sdk.core.api.config.AdConfig;

/** The ad cache: one ad per key, handed to one request, then refilled. */
@RunWith(RobolectricTestRunner.class)
public class AdDispatcherTest {
    private int loads;
    private final List<String> ready = new ArrayList<>();

    /**
     * loadAdAsync answers inside the call, so every load completes before the next statement; the
     * nth load yields "adn".
     */
    private final AdDispatcher.AdDelegate<String, List<String>> delegate = new AdDispatcher.AdDelegate<String, List<String>>() {
        @Override
        public void loadAdAsync(AdDispatcher.LoadCallback<String> callback) {
            callback.onLoaded("", "ad" + (++loads));
        }

        @Override
        public void show(String ad, List<String> shown) {
            shown.add(ad);
        }

        @Override
        public void notifyError(int errno, String msg, List<String> shown) {
            shown.add("error " + errno);
        }
    };

    private final AdConfig preload = new AdConfig() {
        @Override
        public void onSuccess() {
            ready.add("ready");
        }

        @Override
        public void onError(int code, String msg) {
            ready.add("error");
        }
    };

    @Test
    public void aPreloadedAdIsServedToOneRequestAndTheCacheRefills() {
        // Each test uses its own key because hasValidAd is looked up statically by name, type and
        // key.
        AdDispatcher<String, List<String>> cache = new AdDispatcher<>("test", 9, "once");
        cache.load(delegate, preload);
        assertEquals(List.of("ready"), ready);
        assertTrue(AdDispatcher.hasValidAd("test", 9, "once"));

        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        cache.loadWithListener(delegate, first);
        cache.loadWithListener(delegate, second);
        assertEquals(List.of("ad1"), first);
        assertEquals(List.of("ad2"), second);
        // The preload gives ad1. Each request takes the cached ad and triggers a refill: the first
        // gets ad1 and loads ad2, the second gets ad2 and loads ad3, so there are three loads.
        assertEquals(3, loads);
    }

    @Test
    public void destroyDropsTheCachedAdSoTheNextRequestLoadsAFreshOne() {
        AdDispatcher<String, List<String>> cache = new AdDispatcher<>("test", 9, "fresh");
        cache.load(delegate, preload);
        cache.destroy();
        assertFalse(AdDispatcher.hasValidAd("test", 9, "fresh"));

        List<String> shown = new ArrayList<>();
        cache.loadWithListener(delegate, shown);
        // The preload made ad1 and destroy discarded it, so this request triggers a second load
        // and receives ad2.
        assertEquals(List.of("ad2"), shown);
    }
}
