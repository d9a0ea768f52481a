/*
 * Shows a timed coin dialog for a video ad that closes itself after a set number of seconds.
 * onCreate reads a serialized model from the launching intent and closes at once if it is missing.
 * Otherwise it binds the coin text, the balance, the icon and a spinning circle from the model,
 * then posts finishAction after model.adConfig.time seconds. The back key does nothing, so closing
 * relies on that delayed post. onDestroy stops the spin and drops the poster.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity.dialog;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialogModel;

import ad.loader.MainThreadPoster;
import app.util2.DeviceUtils;
import app.util2.ImageLoaderHelper;
import ads.AdManager;

/**
 * 弹框视频广告 1
 */
public class QfqVideoDialog1Activity extends AppCompatActivity {

  private ImageView    circleIv;
  private ImageView    iconIv;
  private TextView     coinTv;
  private TextView     totalTv;
  private TextView     tipTv;
  private QfqPullVideoDialogModel model;
  private MainThreadPoster     handler;


  /**
   * An empty override keeps the back key from closing the dialog before the timer fires.
   */
  @Override public void onBackPressed() { }

  @Override public void onCreate(Bundle savedInstanceState) {
    overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);

    super.onCreate(savedInstanceState);

    setContentView(R.layout.qfq_activity_video_dialog1);

    initData();

    // initData leaves model null when the extra is missing or cannot be read, so the screen closes
    // before any view is looked up.
    if (model == null) {
      finishAction();
      return;
    }

    initView();
    bindData();

    int time = model.adConfig.time;
    // A time of zero or less falls back to 3 seconds. For example, time 5 posts the finish after
    // 5000 ms, and time 0 posts it after 3000 ms.
    time = time > 0 ? time : 3;

    handler = new MainThreadPoster();
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        finishAction();
      }
    }, time * 1000);
  }

  private void bindData() {
    setCoinTv();

    Animation anim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
    LinearInterpolator lin = new LinearInterpolator();
    anim.setInterpolator(lin);
    anim.setDuration(3500);
    anim.setRepeatCount(Animation.INFINITE);
    circleIv.startAnimation(anim);

    if (model.accountInfo != null) {
      if (!DeviceUtils.isEmpty(model.accountInfo.accountDesc)) {

        // A non-empty accountDesc wins. Otherwise the coin value from the user manager is shown,
        // and if that is unavailable too, the balance line is hidden.
        totalTv.setText("我的金币 " + model.accountInfo.accountDesc);

      } else {
        if (AdManager.getUserManager() != null && AdManager.getUserManager().getUserInfo() != null) {
          totalTv.setText("我的金币 " + AdManager.getUserManager().getUserInfo().getCoin());
        } else {
          totalTv.setVisibility(View.GONE);
        }
      }
    } else {
      totalTv.setVisibility(View.GONE);
    }

    if (model.icon != null
        && !DeviceUtils.isEmpty(model.icon.iconUrl)) {
      // Image-loading failures are only logged, so the dialog still appears without an icon.
      try {
        ImageLoaderHelper.loadImage(this, iconIv, model.icon.iconUrl);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  /**
   * 设置金币的字体
   */
  private void setCoinTv() {
    // Every digit in the joined text gets a span of 1.4 times the view's text size, and afterwards
    // the preDesc prefix gets 0.8 times. For example, "+", "50" and "c" give "+50c": indices 1 and
    // 2 are enlarged and index 0 is shrunk. A digit inside preDesc carries both spans.
    String string = model.textInfo.preDesc + model.textInfo.number + model.textInfo.unit;

    SpannableStringBuilder total = new SpannableStringBuilder(string);

    for (int i = 0; i < string.length(); i++) {
      char c = string.charAt(i);
      if ((c >= '0' && c <= '9')) {
        int        size   = (int) (coinTv.getTextSize() * 1.4f);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(size);
        total.setSpan(span, i, i + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      }
    }
    if (!DeviceUtils.isEmpty(model.textInfo.preDesc)) {
      AbsoluteSizeSpan span = new AbsoluteSizeSpan((int) (coinTv.getTextSize() * 0.8f));
      total.setSpan(span, 0, model.textInfo.preDesc.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    coinTv.setText(total);
  }

  private void initData() {
    try {
      // Any exception while reading the extra is swallowed and leaves model null, which onCreate
      // treats as nothing to show.
      model   =(    QfqPullVideoDialogModel  )       getIntent()   .getSerializableExtra( "ext_pull_video_dialog_model");
    } catch(Exception e) {
      return;
    }
  }

  private void initView() {
    circleIv = findViewById(R.id.qfq_pull_dialog_circle_iv);
    iconIv = findViewById(R.id.qfq_pull_dialog_coin_Iv);
    coinTv = findViewById(R.id.qfq_pull_dialog_coin_tv);
    totalTv = findViewById(R.id.qfq_pull_dialog_total_coin_tv);
    tipTv = findViewById(R.id.qfq_pull_dialog_video_tip_tv);
    // When disabled, the tip is made INVISIBLE rather than GONE, so it still keeps its space in
    // the layout.
    if (DeviceUtils.isAdTurnEnabled()) {
      tipTv.setVisibility(View.VISIBLE);
    } else {
      tipTv.setVisibility(View.INVISIBLE);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();

    if (circleIv != null) {
      circleIv.clearAnimation();
    }

    if (handler != null) {
      handler.removeCallbacks(null);
      handler = null;
    }
  }

  private void finishAction() {
    finish();
    // Calling this right after finish applies the fade to the closing transition as well.
    overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
  }
}
