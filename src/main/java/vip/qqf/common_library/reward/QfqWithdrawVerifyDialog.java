/*
 * Shows a captcha image fetched from the server, sends the user's typed answer for checking, and
 * reports RESULT_OK to the caller only when the server accepts it. loadVerifyCode and
 * checkVerifyCode each set a busy flag, so a repeat call is ignored while a request is pending;
 * onFinish clears the flag. A wrong answer shows a toast and loads a new image. A load that fails
 * shows a placeholder image, and tapping that image retries. open starts the page for a result
 * with REQ_CODE, unless the risk check flags the device.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.caverock.androidsvg.SVG;

import org.json.JSONException;
import org.json.JSONObject;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.util.ToastUtil;

import app.util.device.RiskState;

import ads.callback.AdHelper;

import vip.qqf.common_library.R;

/**
 * 验证码弹窗
 */
public class QfqWithdrawVerifyDialog extends QfqBaseActivity {
    /**
     * Request code that open passes to startActivityForResult; the caller compares it in
     * onActivityResult.
     */
    public static final int REQ_CODE = 4321;

    private ProgressBar progressBar;
    private EditText etVerifyCode;
    private ImageView ivVerifyCode;
    /**
     * Holds the decoded SVG markup of the current image, not the answer; null while loading or
     * after a failed decode, which onFinish reads as a failure.
     */
    private String verifyCode;
    private boolean loadingVerifyCode;
    private boolean checkingVerifyCode;
    private boolean isVerifySuccess;

    private void loadVerifyCode() {
        if (loadingVerifyCode) return;

        loadingVerifyCode = true;
        // Cleared first so that onFinish shows the failure image unless onSuccess gets all the way
        // through parsing and rendering.
        verifyCode = null;
        progressBar.setVisibility(View.VISIBLE);
        ivVerifyCode.setVisibility(View.GONE);

        QfqHttpUtil.createGet(getBaseUrl(), "Vipc/GetVerifyCode")
                .execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        try {
                            String base64 = jsonObject.getString("base64");
                            // 去掉前面的 data URI 前缀部分
                            base64 = base64.split(",")[1];
                            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
                            verifyCode = new String(bytes);
                            // Malformed SVG also throws into the catch, which resets verifyCode so
                            // that onFinish falls back.
                            SVG svg = SVG.getFromString(verifyCode);
                            PictureDrawable pictureDrawable = new PictureDrawable(svg.renderToPicture());
                            ivVerifyCode.setImageDrawable(pictureDrawable);
                            progressBar.setVisibility(View.GONE);
                            ivVerifyCode.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                            verifyCode = null;
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        // On a reload after an earlier success, the old drawable is still set, so
                        // the empty verifyCode check is what detects the new failure.
                        if (TextUtils.isEmpty(verifyCode) || ivVerifyCode.getDrawable() == null) {
                            ivVerifyCode.setImageResource(R.mipmap.iv_verify_code_load_failed);
                            progressBar.setVisibility(View.GONE);
                            ivVerifyCode.setVisibility(View.VISIBLE);
                        }
                        // Reset here rather than in onSuccess, so a request whose parsing threw
                        // still frees the next tap to reload.
                        loadingVerifyCode = false;
                    }
                });
    }

    private void checkVerifyCode() {
        String code = etVerifyCode.getText().toString().trim();
        // Checked before the busy flag, so the prompt toast also shows while a check is running.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort(this, "请输入验证码");
            return;
        }
        if (checkingVerifyCode) return;

        checkingVerifyCode = true;
        // Cleared before each request so that a true left over from a previous check cannot accept
        // this code.
        isVerifySuccess = false;
        QfqHttpUtil httpUtil = QfqHttpUtil.createGet(getBaseUrl(), "Vipc/Verify");
        httpUtil.putParam("code", code);
        httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        super.onSuccess(jsonObject);
                        try {
                            // A response without a boolean "ok" leaves the flag false, and the
                            // code is treated as wrong.
                            isVerifySuccess = jsonObject.getBoolean("ok");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        if (isVerifySuccess) {
                            setResult(Activity.RESULT_OK);
                            finish();
                        } else {
                            // After a wrong answer a new image is loaded, so the next answer is
                            // checked against the new picture.
                            ToastUtil.showShort(QfqWithdrawVerifyDialog.this, "验证码错误");
                            loadVerifyCode();
                        }
                        checkingVerifyCode = false;
                    }
                });
    }

    /**
     * Chooses the host from the beta flag in the shared QfqManager config; both request paths are
     * resolved against it.
     */
    private String getBaseUrl() {
        String baseUrl;
        boolean isBeta = QfqManager.getInstance().getConfig().isBeta();
        if (isBeta) {
            baseUrl = "http://beta.api.example/";
        } else {
            baseUrl = "https://api.example/v2/";
        }
        return baseUrl;
    }

    public static void open(Activity activity) {
        if (activity == null) {
            return;
        }
        // When the risk check returns true, nothing is started and the caller gets no result for
        // REQ_CODE.
        if (RiskState.checkRisk(activity)) {
            return;
        }
        Intent intent = new Intent(activity, QfqWithdrawVerifyDialog.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivityForResult(intent, REQ_CODE);
    }

    // region 点击事件

    private void onOkClicked(View view) {
        checkVerifyCode();
    }

    private void onCancelClicked(View view) {
        // Cancel reports RESULT_CANCELED, so the caller can tell it apart from a successful check.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    /**
     * Tapping the image during a load does nothing, because of the loading guard in
     * loadVerifyCode.
     */
    private void onVerifyCodeClicked(View view) {
        loadVerifyCode();
    }

    private void onRetryClicked(View view) {
        loadVerifyCode();
    }

    // endregion

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.setStatusBarStyle(this, false, "#B3000000", true);
        setContentView(R.layout.activity_withdraw_verify);

        etVerifyCode = findViewById(R.id.et_verify_code);
        progressBar = findViewById(R.id.progress);
        ivVerifyCode = findViewById(R.id.iv_verify_code);
        ivVerifyCode.setOnClickListener(this::onVerifyCodeClicked);
        findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        findViewById(R.id.tv_retry).setOnClickListener(this::onRetryClicked);
        findViewById(R.id.tv_ok).setOnClickListener(this::onOkClicked);

        // Runs after the views are bound, because loadVerifyCode uses progressBar and ivVerifyCode
        // straight away.
        loadVerifyCode();
    }
}
