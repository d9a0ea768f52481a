/*
 * A red packet dialog built as an activity; open does nothing when RiskState reports risk.
 * Creating it loads a feed ad, and opening the packet plays a reward video. If the video succeeds,
 * the ad code is posted to the wallet award endpoint. A response with data raises a static packet
 * count and shows a pop window with the coin amount. The pop window's callback waits for the AB
 * test config, which decides whether an interstitial is shown before the dialog finishes. The
 * static counters keep their values across instances for the life of the process.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.storage.QfqRewardModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import app.util.ToastUtil;
import config.abtest.AbTestManager;

import app.withdraw.WithdrawManager;
import app.util.device.RiskState;

public class QfqWalletPacketDialog extends QfqBasePackageDialog {

  /**
   * Raised only after an award response with data; it sets how often the interstitial appears.
   */
  private static int getPacketTimes = 0;

  private static int videoGetFeedCount = 0;
  private static int floatGetFeedCount = 0;

  private void loadFullVideo() {
    // Only registers for the AB test config; the dialog closes inside onTestConfigLoaded in every
    // case.
    AbTestManager.addListener(config -> onTestConfigLoaded(config));
  }

  public static void open(Context context) {
    if (RiskState.checkRisk(context)) {
      return;
    }

    Intent intent = new Intent(context, QfqWalletPacketDialog.class);
    // Starting an activity from a non-Activity context needs NEW_TASK.
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    context.startActivity(intent);
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Alternates the feed position: an even count uses "video_get_feed", an odd count uses
    // "video1_get_feed".
    if (videoGetFeedCount % 2 == 0) {
      loadFeed("video_get_feed");
    } else {
      loadFeed("video1_get_feed");
    }
    videoGetFeedCount++;
  }

  @Override
  public void onPacketOpen() {
    loadVideo("video_get_reward", (advertiseSuccess, adCode) -> postRewardIf(advertiseSuccess, adCode));
  }

  @Override
  public void onPacketClose() {
  }

  private void postRewardIf(boolean advertiseSuccess,String adCode) {
    if (advertiseSuccess){
      postReward(adCode);
    }
  }

  private void postReward(String adCode) {
    QfqHttpUtil util = QfqHttpUtil.createPost(WithdrawManager.getBaseUrl(),
        "api/hong-bao-withdraw/my-wallet-award");
    util.putParam("adcode", adCode);
    util.execute(new QfqHttpUtil.HttpCallback<QfqRewardModel>(QfqRewardModel.class) {
      @Override
      public void onSuccess(QfqRewardModel data) {
        super.onSuccess(data);
        if (data == null) {
          return;
        }
        getPacketTimes++;
        String feedPositionKey;
        // Same even/odd alternation as the feed in onCreate, with its own counter.
        if (floatGetFeedCount % 2 == 0) {
          feedPositionKey = "float_get_feed";
        } else {
          feedPositionKey = "float1_get_feed";
        }
        floatGetFeedCount++;
        QfqWalletPacketDialog.this.loadPopWindow(feedPositionKey, data.coin,
            this::reloadFullVideo);
      }

      private void reloadFullVideo(String adCode) {
        QfqWalletPacketDialog.this.loadFullVideo();
      }

      @Override
      public void onFailure(String msg) {
        super.onFailure(msg);
        // An empty failure message shows no toast, and the dialog stays open.
        if (!TextUtils.isEmpty(msg)) {
          ToastUtil.showShort(QfqWalletPacketDialog.this, msg);
        }
      }
    });
  }

  private void onTestConfigLoaded(ABTestConfig abTestConfig) {
    // A null config closes the dialog without an interstitial.
    if (abTestConfig == null) {
      finish();
      return;
    }
    if (abTestConfig.isHideInteractionAfterSigning() && WithdrawManager.isSigned()) {
      finish();
      return;
    }
    int maxPacketTimes = abTestConfig.getMaxPacketTimes();
    // show an interstitial once every maxPacketTimes packets
    if (maxPacketTimes > 0 && getPacketTimes % maxPacketTimes == 0) {
      QfqAdLoaderUtil.loadInteractionAdWithListener(this, 0, "home_bonus_interaction", false);
    }
    finish();
  }
}
