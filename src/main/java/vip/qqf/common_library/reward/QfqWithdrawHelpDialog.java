/*
 * Full-screen activity that shows the withdraw help layout under a translucent dark status bar;
 * tapping the close icon finishes it.
 */
package vip.qqf.common_library.reward;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import ads.callback.AdHelper;

import vip.qqf.common_library.R;

public class QfqWithdrawHelpDialog extends QfqBaseActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AdHelper.setStatusBarStyle(this,false,"#B3000000",true);
    setContentView(R.layout.activity_qfq_withdraw_help);
    findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
  }

  private void onCloseClick(View view) {
    finish();
  }
}
