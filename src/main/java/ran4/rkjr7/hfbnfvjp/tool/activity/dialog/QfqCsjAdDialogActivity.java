/*
 * Shows an interstitial ad on top of this activity and closes the activity when no ad can be
 * loaded, when the ad is dismissed, or when it reports an error. onCreate takes the four slot
 * values from the launching intent on a fresh start, or from the saved bundle after recreation.
 * onSaveInstanceState writes the same four keys back. showAd builds the slot from them and passes
 * this activity to the ad manager.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqAdSlot;

import ads.AdManager;
import mediation.sdk.core.api.InteractionAd;

/**
 * 穿山甲弹框广告 Activity
 */
public class QfqCsjAdDialogActivity extends Activity {
  public int type;
  public String code;
  public String actionId;
  public String taskId;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
    super.onCreate(savedInstanceState);

    // A null bundle means a fresh launch, so the values come from the intent, and "type" defaults
    // to 1 when the extra is absent.
    if (savedInstanceState == null) {
      Intent intent = getIntent();
      type = intent.getIntExtra("type", 1);
      code = intent.getStringExtra("code");
      actionId = intent.getStringExtra("actionId");
      taskId = intent.getStringExtra("taskId");
    } else {
      type = savedInstanceState.getInt("type");
      code = savedInstanceState.getString("code");
      actionId = savedInstanceState.getString("actionId");
      taskId= savedInstanceState.getString("taskId");
    }

    // showAd runs after every creation, including recreation, so a restored activity requests a
    // new ad instead of resuming the earlier one.
    showAd();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    outState.putInt("type", type);
    outState.putString("code", code);
    outState.putString("actionId", actionId);
    outState.putString("taskId", taskId);
    super.onSaveInstanceState(outState);
  }

  public final void showAd() {
    QfqAdSlot slot = new QfqAdSlot.Builder().adCode(code).interactionType(type).actionId(actionId).taskId(taskId).build();

    InteractionAd interstitialAd = AdManager.getInstance().loadInteractionAd(slot, this);
    // A null ad means there is nothing to show, so the activity finishes at once rather than
    // staying open empty.
    if (interstitialAd == null) {
      finish();
      return;
    }

    interstitialAd.show(null, new InteractionAd.InterstitialAdListener() {
      @Override
      public void onAdShow() {
      }

      @Override
      public void onAdClicked() {
      }

      @Override
      public void onDismiss() {
        finish();
      }

      @Override
      public void onError(int code, String message) {
        finish();
      }
    });
  }
}
