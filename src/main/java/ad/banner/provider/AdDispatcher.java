/*
 * Keeps one shared cache entry for each combination of slot name, banner index and resource name,
 * and serves queued requests against it one at a time. load and loadWithListener append a request
 * to the entry's queue and call showAd. showAd takes the first request: with a cached ad it either
 * reports success to an AdConfig requester or hands the ad to the delegate's show and loads a
 * replacement; with no ad it starts a single load unless one is running. Load callbacks store the
 * ad with a fresh timestamp and call showAd again, so the queue drains step by step.
 */
package ad.banner.provider;

import mediation.sdk.core.api.config.AdConfig;
import app.util2.Log2;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdDispatcher<TAd, TListener> {
    private static final String TAG = "QfqAdCacheTrigger";
    // 缓存广告的有效期（毫秒）
    private static final long DEFAULT_BANNER_EXPIRED_TIME = 50 * 60 * 1000;

    /**
     * listener is either an AdConfig or a TListener, and showAd chooses its path by checking which
     * one it is.
     */
    public static class Request {
        public final Object listener;
        public final AdDelegate delegate;

        public Request(AdDelegate delegate, Object listener) {
            this.listener = listener;
            this.delegate = delegate;
        }
    }

    /**
     * Holds at most one ad; requests normally leave the queue from the front, and a request that
     * has to wait is pushed back to the front so it keeps its place.
     */
    public static class CacheEntry<TAd> {
        public TAd ad;
        public long loadTime; // 广告加载时间点
        public boolean loading; // 是否正在加载
        public final LinkedList<Request> listeners; // 待处理的请求队列

        public CacheEntry(TAd ad, long loadTime) {
            this.ad = ad;
            this.loadTime = loadTime;
            loading = false;
            listeners = new LinkedList<>();
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }
    }

    public interface LoadCallback<TAd> {
        void onLoaded(String msg,TAd ad);

        void onFailed(int errno, String msg);
    }

    public interface AdDelegate<TAd, TListener> {
        void loadAdAsync(LoadCallback<TAd> callback);

        void show(TAd ad, TListener listener);

        void notifyError(int errno, String msg, TListener listener);
    }

    public static boolean isExpired(long loadTime) {
        return isExpired(loadTime, 0);
    }

    // 判断是否过期，有时候需要提前定义广告过期
    public static boolean isExpired(long loadTime, int perExpiredTime) {
        // Subtracting perExpiredTime shortens the lifetime: with 3000 the ad expires after
        // 2,997,000 ms instead of 3,000,000.
        return System.currentTimeMillis() - loadTime > (DEFAULT_BANNER_EXPIRED_TIME - perExpiredTime);
    }

    /**
     * Keys use the format "%s_%d_%s", so slot "home", index 2 and resource "img" give
     * "home_2_img"; every dispatcher built with the same three values shares one entry.
     */
    public static Map<String, CacheEntry> caches = new ConcurrentHashMap<String, CacheEntry>();

    // 根据slot_Name，系列号，资源等信息判断，是否有处于有效期的广告，如果没有广告，或者广告过去，将返回false
    public static boolean hasValidAd(String slotName, int bannerIndex, String resourceName) {
        // Neither creates a missing entry nor clears an expired ad; it returns true only when an
        // ad exists and more than 3 seconds of its lifetime remain.
        String key = String.format("%s_%d_%s", slotName, bannerIndex, resourceName);
        if (caches.containsKey(key)) {
            CacheEntry cacheEntry = caches.get(key);
            // 去除3秒，降低广告的过期预估时间
            return cacheEntry != null && cacheEntry.ad != null && !isExpired(cacheEntry.loadTime, 3 * 1000);
        }
        return false;
    }

    public final String key;
    public boolean cancelled;

    public AdDispatcher(String slotName, int bannerIndex, String resourceName) {
        key = String.format("%s_%d_%s", slotName, bannerIndex, resourceName);
        cancelled = false;
        // The check and the insert happen under one lock on the map, so an existing entry is kept
        // and a second dispatcher shares its ad and queue.
        synchronized(caches) {
            if (!caches.containsKey(key)) {
                caches.put(key, new CacheEntry(null, System.currentTimeMillis()));
            }
        }
    }

    /**
     * With an AdConfig listener, showAd only signals onSuccess and leaves the cached ad in place
     * instead of showing it.
     */
    public void load(AdDelegate<TAd, TListener> delegate,
                     AdConfig listener) {
        Request request = new Request(delegate, listener);
        CacheEntry model = getEntry(key);
        model.listeners.addLast(request);
        showAd();
    }

    public final CacheEntry<TAd> getEntry(String key) {
        CacheEntry<TAd> model = caches.get(key);
        synchronized(model) {
            // Uses the full fifty-minute limit; a cleared ad makes showAd load a new one.
            if (isExpired(model.loadTime)) {
                model.ad = null;
            }
            return model;
        }
    }

    /**
     * A TListener request consumes the cached ad through delegate.show.
     */
    public void loadWithListener(AdDelegate<TAd, TListener> delegate, TListener listener) {
        Request request = new Request(delegate, listener);
        CacheEntry<TAd> model = getEntry(key);
        model.listeners.addLast(request);
        showAd();
    }

    /**
     * Drops the cached ad, so the next request loads a fresh one, and stops the refill after a
     * show. Queued requests are still served.
     */
    public void destroy() {
        cancelled = true;
        CacheEntry<TAd> model = caches.get(key);
        synchronized (model) {
            model.ad = null;
        }
    }

    /**
     * Each call handles at most one request; further requests are handled by recursion here or by
     * showNext from load callbacks.
     */
    public final void showAd() {
        final CacheEntry model = getEntry(key);
        Log2.d(TAG, String.format("%s %s", key, "callListener start"));
        if (model.listeners.size() == 0) {
            Log2.d(TAG, String.format("%s %s", key, "listeners.size() == 0"));
            return;
        }
        // 从请求队列中取出第一个请求
        final Request request = (Request) model.listeners.removeFirst();
        // 已有缓存广告
        if (model.ad != null) {
            // 1. 这里根据不同的listener进行不同的操作
            if (request.listener instanceof AdConfig) {
                Log2.d(TAG, String.format("%s %s", key, "model.ad != null and listener is IQfqAdCacheListener"));
                AdConfig adConfig = (AdConfig) request.listener;
                adConfig.onSuccess();
                // 上一个成功返回后，再扫描一次广告队列
                showAd();
                return;
            }else{
                Log2.d(TAG, String.format("%s %s", key, "model.ad != null and listener is TListener"));
            }
            // 2. 取出缓存的广告对象
            final TAd ad;
            // The ad is read and cleared under the entry lock, so only one show receives it; if
            // another path took it first, the request goes back to the front.
            synchronized(model) {
                ad = (TAd) model.ad;
                model.ad = null;
            }
            // 3. 判定展示需求是否得到满足
            if (ad == null) {
                model.listeners.addFirst(request);
                return;
            }
            // 用取出的广告进行展示
            request.delegate.show(ad, request.listener);
            Log2.d(TAG, String.format("%s %s", key, "delegate.showAd success"));
            // 4. 开启下一次的广告
            if (cancelled) {
                // 已销毁时不再预加载，直接处理下一个请求
                showAd();
                return;
            }
            // 预加载下一个广告放入缓存
            model.setLoading(true);
            // The refill uses the delegate of the request that was just shown.
            request.delegate.loadAdAsync(new LoadCallback<TAd>() {
                @Override
                public void onLoaded(String msg,TAd loadedAd) {
                    model.setLoading(false);
                    // 保留缓存广告
                    model.ad = loadedAd;
                    model.loadTime = System.currentTimeMillis();
                    // 加载到广告
                    Log2.d(TAG, String.format("%s %s", key, "cache->delegate.loadAdAsync success"));
                    showNext(AdDispatcher.this);
                }

                @Override
                public void onFailed(int errno, String msg) {
                    model.setLoading(false);
                    Log2.d(TAG, String.format("%s %s %s", key, "cache->delegate.loadAdAsync error ", msg));
                    showNext(AdDispatcher.this);
                }
            });
        } else {
            // Checking and setting loading under the lock lets only one load start; the other
            // requests wait for the callback's showNext.
            synchronized(model) {
                if (model.loading) {
                    // 一次只加载一个广告，前面已经从中取出了请求广告，这里需要放回去
                    model.listeners.addFirst(request);
                    Log2.d(TAG, String.format("%s %s", key, "isLoad == true"));
                    return;
                }
                model.setLoading(true);
            }
            Log2.d(TAG, String.format("%s %s", key, "current load ad"));
            request.delegate.loadAdAsync(new LoadCallback() {
                @Override
                public void onLoaded(String msg,Object slotView) {
                    model.setLoading(false);
                    // 保留缓存广告
                    model.ad = slotView;
                    model.loadTime = System.currentTimeMillis();
                    // 加载到广告
                    if (request.listener instanceof AdConfig) {
                        AdConfig adConfig = (AdConfig) request.listener;
                        adConfig.onSuccess();
                    } else {
                        model.listeners.addFirst(request);
                    }
                    Log2.d(TAG, String.format("%s %s", key, "current->delegate.loadAdAsync success"));
                    showNext(AdDispatcher.this);
                }

                @Override
                public void onFailed(int errno, String msg) {
                    model.setLoading(false);
                    // The failed request is not requeued; showNext then moves on to the next
                    // request, which starts a fresh load.
                    if (request.listener instanceof AdConfig) {
                        AdConfig adConfig = (AdConfig) request.listener;
                        adConfig.onError(errno, msg);
                    } else {
                        request.delegate.notifyError(errno, msg, request.listener);
                    }
                    Log2.d(TAG, String.format("%s %s %s", key, "current->delegate.loadAdAsync error ", msg));
                    showNext(AdDispatcher.this);
                }
            });
        }
    }



    /**
     * Calls showAd on the given dispatcher, which is how both load callbacks continue draining the
     * queue.
     */
    public static void showNext(AdDispatcher instance) {
        instance.showAd();
    }
}
