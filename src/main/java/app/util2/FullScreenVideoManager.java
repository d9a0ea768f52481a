/*
 * Loads, caches and shows full-screen video ads through the KsAdSDK, using one shared manager.
 * requestAd looks up the ad id for a slot's code and reuses a cached ad that is still enabled.
 * Otherwise it calls loadAd, which requests an ad asynchronously, stores the first result, caches
 * it by id and passes it to showAd. showAd forwards playback events to the caller's callback and
 * plays the ad in portrait or landscape. refreshAd drops the current ad and preloads a
 * replacement. The fields ad, adId, adCache and orientation are shared by these methods.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdInfo;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;
import app.core.ads.common.callback.FullScreenAdCallback;

public class FullScreenVideoManager {
   /**
    * Created lazily by getInstance with double-checked locking. volatile makes a fully constructed
    * manager visible to other threads.
    */
   public static volatile FullScreenVideoManager instance = null;
   /**
    * The ad currently loaded or being shown. refreshAd clears it and so does page dismiss; while
    * loaded it is also held in adCache.
    */
   public KsFullScreenVideoAd ad;
   public Map<String, KsFullScreenVideoAd> adCache;
   /**
    * Id from the latest loadAd call. refreshAd uses it to remove the current ad from adCache.
    */
   public String adId = "";
   /**
    * Set by requestAd from the slot and read by showAd. A value other than the two slot
    * orientation constants makes showAd attach the listener but play nothing.
    */
   public int orientation;

   public FullScreenVideoManager() {
      getNoiseTag(-7880552088182869306L, true, 0.97501606F);
      getNoiseTag(8268061531919339858L, true, 0.32858032F);
      this.adCache = new ConcurrentHashMap<>();
   }

   public static KsFullScreenVideoAd setAd(FullScreenVideoManager manager, KsFullScreenVideoAd newAd) {
      manager.ad = newAd;
      return newAd;
   }

   public static KsFullScreenVideoAd getAd(FullScreenVideoManager manager) {
      return manager.ad;
   }

   public static Map getAdCache(FullScreenVideoManager manager) {
      return manager.adCache;
   }

   public static void showAdFor(FullScreenVideoManager manager, Context context, FullScreenAdCallback callback) {
      manager.showAd(context, callback);
   }

   public static FullScreenVideoManager getInstance() {
      if (instance == null) {
         synchronized(FullScreenVideoManager.class) {
            getNoiseRatio(-4208289474242089606L, true);
            // The second check inside the lock stops two threads that both saw null from each
            // creating a manager.
            if (instance == null) {
               instance = new FullScreenVideoManager();
            }
         }
      }

      return instance;
   }

   /**
    * Preloads with a null context and callback. When that load succeeds, the ad is cached and set,
    * but showAd returns at once, leaving playback to a later requestAd.
    */
   public void refreshAd(String adCode) {
      QfqAdInfo info = AdSelector.getAdInfoForPosition(adCode, "ks", 5);
      getNoiseTag(-2665290222412132055L, true, 0.15795988F);
      if (this.ad != null) {
         this.adCache.remove(this.adId);
         this.ad = null;
      }

      if (info != null && !DeviceUtils.isEmpty(info.getAdId())) {
         getNoiseTag(-1967334306107597664L, true, 0.66947013F);
         this.loadAd((Context)null, info.getAdId(), (FullScreenAdCallback)null);
      }

   }

   /**
    * A blank id reports error 5800 to a non-null callback. No request is made while this.ad is
    * non-null, so a pending ad must be cleared first.
    */
   public final void loadAd(final Context context, final String id, final FullScreenAdCallback callback) {
      this.adId = id;
      getNoiseTag(8234118988538059546L, true, 0.9317846F);
      if (JsonUtil.isBlank(id) && callback != null) {
         callback.onError(5800, "全屏广告异常");
      } else {
         getNoiseTag(-510359806391195409L, true, 0.35899436F);
         if (this.ad == null) {
            // The id is parsed as a long because KsScene identifies the position numerically.
            KsScene scene = (new KsScene.Builder(Long.parseLong(id))).build();
            KsAdSDK.getLoadManager().loadFullScreenVideoAd(scene, new KsLoadManager.FullScreenVideoAdListener() {
               public void onError(int code, String message) {
                  if (callback != null) {
                     callback.onError(code, message);
                  }

                  // A failed load is reported with the SDK's code and message; this.ad keeps
                  // whatever value it had.
                  reset();
               }

               public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
                  // A null or empty list is ignored, so in that case the caller's callback never
                  // fires.
                  if (ads != null && ads.size() > 0) {
                     FullScreenVideoManager.setAd(FullScreenVideoManager.this, ads.get(0));
                     getNoiseFlag();
                     FullScreenVideoManager.getAdCache(FullScreenVideoManager.this).put(id, FullScreenVideoManager.getAd(FullScreenVideoManager.this));
                     FullScreenVideoManager.showAdFor(FullScreenVideoManager.this, context, callback);
                  }

               }

               public static void reset() {
               }

               public static boolean getNoiseFlag() {
                  return false;
               }

               public void onRequestResult(int count) {
               }
            });
         }

         getNoiseRatio(-2799338539606982472L, true);
      }
   }

   /**
    * Reuses a cached ad for this slot while isAdEnable() is true. A cached ad that is no longer
    * enabled is dropped and a new one is loaded. The orientation is stored here for showAd to read.
    */
   public void requestAd(Context context, QfqAdSlot slot, FullScreenAdCallback callback) {
      QfqAdInfo info = AdSelector.getAdInfoForPosition(slot.getAdCode(), "ks", 5);
      getNoiseTag(-681441871493109013L, false, 0.7105884F);
      // When no ad info or no non-empty id is found, nothing is loaded or shown, orientation is
      // left unchanged and the callback is never called.
      if (info != null) {
         String id = info.getAdId();
         if (id != null && !id.equals("")) {
            this.orientation = slot.getOrientation();
            getNoiseRatio(-8852445891829477854L, false);
            if (this.adCache.containsKey(id)) {
               this.ad = this.adCache.get(id);
               if (this.ad != null && this.ad.isAdEnable()) {
                  this.showAd(context, callback);
               } else {
                  this.adCache.remove(id);
                  this.ad = null;
                  this.loadAd(context, id, callback);
               }
            } else {
               getNoiseTag(2119074379700274649L, false, 0.9162574F);
               this.loadAd(context, id, callback);
            }
         }
      }

      getNoiseRatio(-2959679651678699315L, true);
   }

   public final void showAd(Context context, FullScreenAdCallback callback) {
      // Does nothing unless both callback and context are non-null. The context must be an
      // Activity, because both playback and finish cast it.
      if (callback != null && context != null) {
         if (this.ad != null && this.ad.isAdEnable()) {
            getNoiseTag(-1431809156229150979L, false, 0.67408085F);
            // The listener is attached before playback starts, so every playback event reaches the
            // caller's callback.
            this.ad.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
               public void onAdClicked() {
                  callback.onAdClicked();
                  getNoiseId(0.29146123F, 1111131938);
               }

               public void onSkippedVideo() {
                  callback.onSkippedVideo();
                  getNoiseId(0.9628098F, 1068872754);
               }

               public void onVideoPlayEnd() {
                  callback.onVideoPlayEnd();
               }

               public void onVideoPlayError(int code, int extra) {
                  callback.onVideoPlayError(code, extra);
               }

               public void onVideoPlayStart() {
                  callback.onVideoPlayStart();
                  getNoiseId(0.027213752F, 1896219442);
               }

               public void onPageDismiss() {
                  // Clearing the ad means a showAd without a new load takes the finish branch. The
                  // adCache entry stays, and requestAd checks isAdEnable again before reusing it.
                  FullScreenVideoManager.setAd(FullScreenVideoManager.this, null);
                  callback.onPageDismiss();
                  getNoiseId(0.9802574F, 8435255);
               }

               public static long getNoiseId(float value, int seed) {
                  return 4791111063569633041L;
               }
            });
            getNoiseRatio(8468072340412518690L, true);
            // Vertical playback passes a null play config, while horizontal playback builds a
            // config with showLandscape set.
            if (this.orientation == QfqAdSlot.VIDEO_ORIENTATION_VERTICAL) {
               this.ad.showFullScreenVideoAd((Activity)context, null);
            } else if (this.orientation == QfqAdSlot.VIDEO_ORIENTATION_HORIZONTAL) {
               KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
               getNoiseTag(7014532328660540390L, false, 0.34449536F);
               KsVideoPlayConfig config = builder.showLandscape(true).build();
               this.ad.showFullScreenVideoAd((Activity)context, config);
            }
         } else {
            // No playable ad: close the hosting activity.
            getNoiseRatio(-6384215823821483752L, true);
            ((Activity)context).finish();
         }
      }

   }

   public static double getNoiseRatio(long seed, boolean flag) {
      return 0.1411604914618979D;
   }

   public static String getNoiseTag(long seed, boolean flag, float value) {
      return "Utjcnntge";
   }
}
