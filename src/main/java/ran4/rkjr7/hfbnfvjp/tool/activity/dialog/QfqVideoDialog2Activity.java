/*
 * Shows a timed video-ad dialog that closes itself after a set number of seconds. onCreate reads a
 * serialized model from the launching intent and closes at once if it is absent. Otherwise the
 * model supplies the title, the tip text and the icon URL while a circle image spins, and
 * finishAction is posted after model.adConfig.time seconds. Back presses are ignored, so closing
 * relies on that post. onDestroy clears the animation and drops the poster.
 */
package ran4.rkjr7.hfbnfvjp.tool.activity.dialog;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ran4.rkjr7.hfbnfvjp.R;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPullVideoDialog2Model;

import ad.loader.MainThreadPoster;
import app.util2.DeviceUtils;
import app.util2.ImageLoaderHelper;

/**
 * 弹框视频广告 2
 */
public class QfqVideoDialog2Activity extends AppCompatActivity {

  private ImageView            circleIv;
  private ImageView            iconIv;
  private TextView             titleTv;
  private TextView             tipTv;
  private QfqPullVideoDialog2Model model;
  private MainThreadPoster     handler;

  /**
   * The back key is swallowed so the dialog cannot be dismissed before the timer fires.
   */
  @Override public void onBackPressed() { }

  @Override public void onCreate(Bundle savedInstanceState) {
    overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);

    super.onCreate(savedInstanceState);


    setContentView(R.layout.qfq_activity_video_dialog2);

    initData();

    // A missing or unreadable model closes the screen before initView, so no view is touched with
    // null data.
    if (model == null) {
      finishAction();
      return;
    }

    initView();
    bindData();

    int time = model.adConfig.time;
    // Non-positive times become 3 seconds. For example, time 0 gives a 3000 ms delay, and time 4
    // gives 4000 ms.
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
    titleTv.setText(model.text1);
    tipTv.setText(model.text2);

    Animation anim = AnimationUtils.loadAnimation(this, R.anim.qfq_360_anim_rotate);
    LinearInterpolator lin = new LinearInterpolator();
    anim.setInterpolator(lin);
    // Linear interpolation with infinite repeats keeps one steady cycle every 3.5 seconds until
    // onDestroy clears it.
    anim.setDuration(3500);
    anim.setRepeatCount(Animation.INFINITE);
    circleIv.startAnimation(anim);

    if (model.icon != null
        && !DeviceUtils.isEmpty(model.icon.iconUrl)) {
      try {
        ImageLoaderHelper.loadImage(this, iconIv, model.icon.iconUrl);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }


  private void initData() {
    try {
      // Any read failure is swallowed and leaves model null for onCreate to handle.
      model   =(    QfqPullVideoDialog2Model  )       getIntent()   .getSerializableExtra( "ext_pull_video_dialog_2_model");
    } catch(Exception e) {
      return;
    }
  }

  private void initView() {
    circleIv = findViewById(R.id.qfq_pull_dialog_circle_iv);
    iconIv = findViewById(R.id.qfq_pull_dialog_gift_Iv);
    titleTv = findViewById(R.id.qfq_pull_dialog_title_tv);
    tipTv = findViewById(R.id.qfq_pull_dialog_tip_tv);

    // When disabled, the tip is hidden with INVISIBLE, so the layout keeps its space.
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
    // The transition is set after finish so the closing step also fades.
    finish();
    overridePendingTransition(R.anim.qfq_alpha_in, R.anim.qfq_alpha_out);
  }
}
