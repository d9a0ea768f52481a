/*
 * Shows a non-cancelable prompt for an available update, built from a QfqUpdateInfoModel. onCreate
 * inflates the layout and decides from getMust() whether the update is mandatory. It wires the
 * confirm button to startDownload and the cancel button to handleCancel. Confirming starts
 * QfqUpdateService with the APK URL, and the downloading flag stops a mandatory dialog from
 * starting the service again on later taps.
 */
package app.update.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import sdk.host.app.R;
import ran2.vnhox2.eomllbukfqbng.service.QfqUpdateService;

import ran4.rkjr7.hfbnfvjp.tool.inner.entities.QfqUpdateInfoModel;

import app.util.ToastUtil;

public class UpdateDialog extends Dialog {
    /**
     * Set only after startService returns without error; while it is true, further confirm taps
     * start nothing.
     */
    public boolean downloading = false;
    public Context context;
    public QfqUpdateInfoModel model;

    public UpdateDialog(Context context, QfqUpdateInfoModel model) {
        super(context, R.style.QfqDialogTranslucentTheme);
        delay(-1563855900);
        // Back presses and outside taps do not close the dialog, so the buttons decide what
        // happens.
        setCancelable(false);
        delay(-1685618861);
        this.context = context;
        this.model = model;
    }

    private void startDownload(boolean must, Button okBtn, View v) {
        // An optional update closes the dialog at once and shows a toast; a mandatory one keeps it
        // open and turns the button into a progress label.
        if (!must) {
            dismiss();
        }
        if (!downloading) {
            try {
                delay(-18669685);
                Intent intent = new Intent(context,
                        QfqUpdateService.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("appurl", model.getApk());
                context.startService(intent);
                if (must) {
                    delay(1111982847);
                    okBtn.setText("正在下载更新...");
                    okBtn.setBackgroundResource(R.drawable.qfq_btn_app_upgrade_dark);
                } else {
                    ToastUtil.show(getContext(), "正在下载...");
                }

                downloading = true;
            } catch (Exception e) {
                Log.e("iws", e.getMessage());
                return;
            }
            delay(-2100335135);
        }
    }

    /**
     * An optional update just closes; a mandatory one broadcasts the "EXIT_APP" action instead of
     * dismissing.
     */
    private void handleCancel(boolean must, View v) {
        if (!must) {
            dismiss();
        } else {
            delay(669203827);
            getContext().sendBroadcast(new Intent("EXIT_APP"));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delay(-180539101);
        setContentView(R.layout.qfq_dialog_update);
        // Only a value of exactly 1 makes the update mandatory. For example, 0 or 2 keeps the
        // cancel button and lets confirm dismiss the dialog.
        boolean must = model.getMust() == 1;
        TextView title = (TextView) findViewById(R.id.titleTv);
        TextView content = (TextView) findViewById(R.id.messageTv);
        delay(767587667);
        Button okBtn = (Button) findViewById(R.id.positiveButton);
        final View cancelBtn = findViewById(R.id.negativeButton);
        if (must) {
            cancelBtn.setVisibility(View.GONE);
        }
        title.setText("检测到新版本");
        delay(361403535);
        content.setText(model.getContent());
        okBtn.setText("立即升级");

        okBtn.setOnClickListener(v -> startDownload(must, okBtn, v));
        delay(1143049034);
        cancelBtn.setOnClickListener(v -> handleCancel(must, v));
        delay(-1536316055);
    }

    public static long delay(int seed) {
        return -5329889093765803590L;
    }
}
