/*
 * Shows a wallet screen as a dimmed activity with the user's coin and cash balance, a list of
 * withdrawal amounts and a button for watching videos to earn more coins. Two observed sources
 * feed it: the user-center balance fills the header, and the withdrawal list fills the adapter,
 * sets the WeChat-bound flag and the video count, starts the guide on first load and asks the
 * server whether the supplement button is active. A withdrawal runs withdrawCheck, then the
 * verification-code request, then a tips screen; a result with request code 1234 plays a
 * full-screen video and only then calls withdraw. A two-step guide whose step is kept in MMKV
 * highlights the supplement button, then the withdraw button, then hides itself.
 */
package vip.qqf.common_library.reward;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ads.platform.library.ab.ABTestConfig;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.storage.QfqBaseDataModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import ran4.rkjr7.hfbnfvjp.tool.activity.base.QfqBaseActivity;

import app.util.AccessibilityHelper;
import common.lib.base.util.TimeHelper;
import app.util2.DisplayUtil;
import app.util.ToastUtil;
import config.abtest.AbTestManager;
import app.user.UserCenterViewModel;
import app.common.common.wechat.WechatApiHelper;

import app.withdraw.WithdrawManager;

import ads.callback.AdHelper;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqFunctionUtil;
import vip.qqf.common.utils.QfqImageUtil;
import vip.qqf.common_library.R;

public class QfqWalletDialog extends QfqBaseActivity {

    // 当前引导步骤剩余次数
    public static final String GUIDE_STEP_COUNT = "GUIDE_STEP_COUNT";

    /**
     * 引导步骤，提现
     */
    public static final int GUIDE_STEP_WITHDRAW = 1;

    /**
     * 引导步骤，补充
     */
    public static final int GUIDE_STEP_SUPPLEMENT = 2;

    private TextView tvMoney;
    private TextView tvCash;
    private TextView tvRemainCount;
    private View maskLayer;
    private ImageView ivFinger;
    private TextView tvGuideText;
    private TextView tvOk;
    private ImageView ivSupplement;
    private ImageView ivWithdraw;
    private View root;

    /**
     * Adapter for the withdrawal amounts; each item click goes to withdrawCheck.
     */
    private WithdrawAdapter mAdapter;
    /**
     * Source label sent with every statistics event; onCreate fills it from the "STATISTICS" extra
     * or a fixed label, so statistics does not drop events for lack of it.
     */
    private String enterFrom;

    /**
     * True when the withdrawal list reports wechat == 1; withdrawCheck uses it to choose between
     * the WeChat binding path and the withdrawal path.
     */
    private boolean isBindWechat;
    /**
     * Set only from the server response; false until one arrives, and it keeps its last value when
     * the request is skipped.
     */
    private boolean isShowMyWallet;
    /**
     * Videos left today, from todayVideoTime; both the tips image and the supplement button need
     * it above 0.
     */
    private int videoCount;
    /**
     * Makes onWithdrawListLoaded start the guide only on the first list delivery to this instance.
     */
    private boolean firstLoadWithdrawList = true;
    /**
     * MMKV key for the time before which the show-wallet request is not sent again.
     */
    private static final String REQUEST_SHOW_GET_PACKET_TIME = "REQUEST_SHOW_GET_PACKET_TIME";
    /**
     * Amount chosen in withdrawCheck; checkVerifyCode and checkVerifyCodeSuccess read it, so
     * withdrawCheck must run first.
     */
    private int withdrawCoin;
    private boolean isNeedVerificationCode;

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    /**
     * Asks the server whether this withdrawal needs a verification code, then opens either the
     * code dialog or the video tips screen.
     */
    private void checkVerifyCode() {
        isNeedVerificationCode = false;

        String BaseUrl;
        // The beta flag in the SDK config selects the test host instead of the production host.
        BaseUrl = QfqManager.getInstance().getConfig().isBeta() ? "http://test-one.example/" : "https://prod-four.example/";

        QfqHttpUtil util = QfqHttpUtil.newPost();

        util.setUrl(BaseUrl);
        util.setPath("api/hong-bao-withdraw/verification-code");
        util.putParam("coin", withdrawCoin);
        util.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {

            @Override
            public void onSuccess(JSONObject obj) {
                super.onSuccess(obj);

                try {
                    // getBoolean throws when the key is missing or not a boolean; the catch then
                    // leaves the flow stopped with nothing opened.
                    isNeedVerificationCode = obj.getBoolean("isNeedVerificationCode");
                    if (isNeedVerificationCode) {
                        QfqWithdrawVerifyDialog.open(QfqWalletDialog.this);
                    } else {
                        checkVerifyCodeSuccess();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                // An empty failure message gives no toast, so the click ends silently.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(QfqWalletDialog.this, msg);
                }
            }
        });
    }

    private void checkVerifyCodeSuccess() {
        // Reached when the server needs no code, or from a request-code 4321 result with
        // RESULT_OK; passes the withdrawCoin set in withdrawCheck.
        QfqWithdrawVideoTipsActivity.open(QfqWalletDialog.this, withdrawCoin, "home_tempo_fullscreen");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar is styled with the same dim colour that showGuide restores when the guide is
        // off.
        AdHelper.setStatusBarStyle(this, false, "#B3000000", true);

        setContentView(R.layout.activity_qfq_wallet);

        // enterFrom is set before the first statistics call below, because statistics returns
        // early while it is empty.
        Intent intent = getIntent();
        if (intent != null) {
            enterFrom = intent.getStringExtra("STATISTICS");
        }
        if (TextUtils.isEmpty(enterFrom)) {
            enterFrom = "未知来源";
        }
        statistics("弹窗展示");

        root = findViewById(R.id.root);
        tvMoney = findViewById(R.id.tv_money);
        tvCash = findViewById(R.id.tv_cash);
        tvRemainCount = findViewById(R.id.tv_remain_count);
        maskLayer = findViewById(R.id.mask_layer);
        ivFinger = findViewById(R.id.iv_finger);
        tvGuideText = findViewById(R.id.tv_guide_text);
        tvOk = findViewById(R.id.tv_ok);
        ivSupplement = findViewById(R.id.iv_supplement);
        ivWithdraw = findViewById(R.id.iv_withdraw);

        ImageView ivTips = findViewById(R.id.iv_tips);
        QfqImageUtil.load(ivTips, R.mipmap.wallet_tips);
        QfqFunctionUtil.setClickEvent(ivTips, this::onTipsClick);

        AccessibilityHelper.installDelegate(ivSupplement);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_help), this::onHelpClick);

        QfqFunctionUtil.setClickEvent(tvOk, this::showGuide);

        QfqFunctionUtil.setClickEvent(ivSupplement, this::onSupplementClick);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_close), this::onCloseClick);

        QfqFunctionUtil.setClickEvent(findViewById(R.id.iv_detail), this::navToDetail);

        QfqFunctionUtil.setClickEvent(ivWithdraw, this::onWithdrawClick);

        // Each item click of the list goes through withdrawCheck, the same check the big withdraw
        // button uses.
        mAdapter = new WithdrawAdapter(this::withdrawCheck);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setAdapter(mAdapter);

        // Both observers are registered with this activity as owner; the balance header and the
        // list, count and guide logic update independently.
        UserCenterViewModel.getInstance().getWithdrawList().observe(this, this::onWalletLoaded);
        WithdrawManager.getWithdrawList().observe(this, this::onWithdrawListLoaded);
    }

    private void onTipsClick() {

        // Same condition as the supplement button: videos left today and the server allowing the
        // wallet packet.
        if (videoCount > 0 && isShowMyWallet) {
            statistics("大按钮");
            QfqWalletPacketDialog.open(this);
        } else {
            ToastUtil.showShort(this, "今天次数已用完，请明天再来");
        }
    }

    private void onWalletLoaded(QfqBaseDataModel model) {
        // A missing model or ext leaves the previous balance text on screen.
        if (model == null || model.ext == null) {
            return;
        }

        tvMoney.setText(String.valueOf(model.ext.getCoin()));
        tvCash.setText(String.valueOf(model.ext.getCash()));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes on every resume, so returning from the video, tips or detail screens reloads
        // the list, counts and balance-dependent state.
        WithdrawManager.refreshWithdrawList();
    }

    private void onWithdrawListLoaded(QfqWithdrawListModel model) {
        if (model == null) {
            return;
        }

        // Any value other than 1 counts as not bound.
        isBindWechat = (model.wechat == 1);

        mAdapter.setData(model.list);

        // Can be negative here; updateVideoCount clamps it before display.
        videoCount = model.todayVideoTime;

        // Later guide steps are advanced by the OK, withdraw and supplement clicks, not by list
        // reloads.
        if (firstLoadWithdrawList) {
            firstLoadWithdrawList = false;

            showGuide();
        }

        // A missing key decodes as 0, so the request is always made the first time. A value is
        // stored only after a successful response with isShowMyWallet false. That stored value is
        // what TimeHelper.getRequestTime returns.
        long showTime = MMKV.defaultMMKV().decodeLong(REQUEST_SHOW_GET_PACKET_TIME);
        if (System.currentTimeMillis() > showTime) {
            String BaseUrl = getBaseUrl();
            QfqHttpUtil.createGet(BaseUrl, "api/hong-bao-withdraw/is-show-float-hong-bao")
                    .execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {

                        @Override
                        public void onSuccess(JSONObject obj) {
                            super.onSuccess(obj);
                            if (obj != null) {
                                try {
                                    isShowMyWallet = obj.getBoolean("isShowMyWallet");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onFinish(boolean success) {
                            super.onFinish(success);

                            // Runs on failure too, so the button and remaining-count text are
                            // always redrawn, using whatever isShowMyWallet holds at that moment.
                            updateVideoCount();

                            // Only a successful answer of false postpones the next request; true
                            // or a failed request leave the key as is, so the next list load asks
                            // again.
                            if (success && !isShowMyWallet) {
                                MMKV.defaultMMKV().encode(REQUEST_SHOW_GET_PACKET_TIME, TimeHelper.getRequestTime());
                            }
                        }
                    });
        } else {
            // Request skipped: isShowMyWallet keeps its current value, false on a new instance, so
            // the button shows disabled.
            updateVideoCount();
        }

    }

    private void updateVideoCount() {
        // Example: a reported count of -3 is shown as 0 and treated as no videos left.
        if (videoCount < 0) videoCount = 0;

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ivSupplement.getLayoutParams();

        // Active wallet uses the taller 43dp button with a 10dp top margin; the image is enabled
        // only when videos remain.
        if (isShowMyWallet) {
            layoutParams.height = DisplayUtil.dpToPx(this, 43);
            layoutParams.topMargin = DisplayUtil.dpToPx(this, 10);
            ivSupplement.setLayoutParams(layoutParams);

            QfqImageUtil.load(ivSupplement,
                    videoCount > 0 ? R.mipmap.ic_qfq_wallet_supplement : R.mipmap.ic_qfq_wallet_supplement_disabled);
        } else {
            // Inactive wallet shrinks the button to 32.5dp with a 16dp margin and always shows the
            // disabled image.
            layoutParams.height = DisplayUtil.dpToPx(this, 32.5f);
            layoutParams.topMargin = DisplayUtil.dpToPx(this, 16);
            ivSupplement.setLayoutParams(layoutParams);

            QfqImageUtil.load(ivSupplement, R.mipmap.ic_qfq_wallet_supplement_disabled);
        }

        tvRemainCount.setText(String.format(Locale.getDefault(), "今天剩余观看次数:%d", videoCount));
    }

    /**
     * Host for the show-wallet request; the beta flag selects between test and production hosts.
     */
    private String getBaseUrl() {
        return QfqManager.getInstance().getConfig().isBeta() ? "http://test-two.example/" : "https://prod-four.example/";
    }

    /**
     * Host for the withdraw request, chosen by the same beta flag.
     */
    private String getWithdrawUrl(){
        return QfqManager.getInstance().getConfig().isBeta() ? "http://test-one.example/" : "https://prod.example/v2/";
    }

    /**
     * Sends the withdrawal for the given coin amount; called only from the video callback in
     * onActivityResult with coin above 0.
     */
    private void withdraw(int coin) {

        QfqHttpUtil util = QfqHttpUtil.newGet();

        util.setUrl(getWithdrawUrl());
        util.setPath("Withdraw/Withdraw");
        util.putParam("coin", coin);
        util.execute(new QfqHttpUtil.HttpCallback<Object>(Object.class) {

            @Override
            public void onFailure(String msg) {
                super.onFailure(msg);

                // Failure is logged with the amount and the server message before the toast.
                statistics("提现失败", coin, msg);

                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort(QfqWalletDialog.this, msg);
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);

                if (success) {
                    statistics("提现成功", coin);
                    // Refreshing the list after success reloads the amounts, counts and binding
                    // state shown here.
                    WithdrawManager.refreshWithdrawList();

                    String msg;
                    // Example: coin 5000 gives "提现0.5元成功…" with one decimal; coin 20000 gives
                    // "提现2元成功…" through integer division.
                    if (coin < 10000) {
                        msg = String.format(Locale.getDefault(), "提现%.1f元成功，微信稍后到账", coin / 10000f);
                    } else {
                        msg = String.format(Locale.getDefault(), "提现%d元成功，微信稍后到账", coin / 10000);
                    }

                    ToastUtil.showShort(QfqWalletDialog.this, msg);
                }
            }
        });
    }

    private void navToDetail() {
        startActivity(new Intent(this, QfqWithdrawDetailActivity.class));
    }

    /**
     * Entry point for every withdrawal click; decides between binding WeChat, rejecting the click,
     * or starting the verification flow.
     */
    private void withdrawCheck(QfqWithdrawModel model) {
        if (model.status == 1) {
            // 禁用
            return;
        }

        // Stored before the branches so the statistics and the later verification steps all use
        // this amount.
        withdrawCoin = model.coin;

        statistics("提现点击", withdrawCoin);

        if (!isBindWechat) {
            // When no WeChat API object can be created the click ends with no message.
            if (WechatApiHelper.createApi(this, QfqManager.getInstance().getWeChatAppId(this)) == null) {
                return;
            }

            // Unbound users are forwarded with the user token in the page query instead of
            // withdrawing.
            AdHelper.forwardEvent(
                    "gh_placeholder",
                    String.format(Locale.getDefault(), "pages/xnkad2/a?a=1&_token=%s", AdHelper.getToken()));
        } else {
            // Balance check uses the user-center coin value, not the header text.
            if (UserCenterViewModel.getInstance().getCoin() < withdrawCoin) {
                ToastUtil.showShort(this, "您账户金币余额不足");
                statistics("提现失败", withdrawCoin, "您账户金币余额不足");
                return;
            }

            // The server-supplied message explains the unmet condition and is shown and logged as
            // the failure reason.
            if (!model.isMeetViewCount) {
                ToastUtil.showShort(this, model.message);
                statistics("提现失败", withdrawCoin, model.message);
                return;
            }

            checkVerifyCode();
        }
    }

    /**
     * 关闭弹窗
     */
    private void onCloseClick() {

        // The interstitial decision is left to the listener, which receives the A/B config; finish
        // is called right away without waiting for it.
        AbTestManager.addListener(this::showInteractionAd);

        finish();
    }

    private void showInteractionAd(ABTestConfig config) {
        if (config == null) {
            return;
        }

        // Config can turn off the interstitial shown after this dialog closes.
        if (!config.isShowInteractionAfterDialogClose()) {
            // 不展示插屏广告
            return;
        }

        // Signed users skip the ad when the config says so.
        if (config.isHideInteractionAfterSigning() && WithdrawManager.isSigned()) {
            return;
        }

        QfqAdLoaderUtil.loadInteractionAdWithListener(this, 0, "withdraw_interaction", false);
    }

    private void onHelpClick() {
        startActivity(new Intent(this, QfqWithdrawHelpDialog.class));
    }

    /**
     * 点击提现按钮
     */
    private void onWithdrawClick() {
        // The big button always withdraws the first listed amount; an empty list gives null and
        // the click does nothing.
        QfqWithdrawModel model = mAdapter.getModel(0);

        if (model != null) {
            withdrawCheck(model);

            // Each withdraw click also advances the guide one step.
            showGuide();
        }
    }

    /**
     * 点击补充按钮
     */
    private void onSupplementClick() {
        // Opens the packet dialog and advances the guide only when videos remain and the server
        // allowed the wallet.
        if (videoCount > 0 && isShowMyWallet) {
            statistics("补充");
            QfqWalletPacketDialog.open(this);

            showGuide();
        } else {
            ToastUtil.showShort(this, "今天次数已用完，请明天再来");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1234 plays a full-screen video first; withdraw runs only when the ad
        // reports success and the result carries a positive coin extra.
        if (requestCode == 1234) {
            QfqAdLoaderUtil.loadFullScreenVideoAd(this, "home_tempo_fullscreen", (success, rewardName) -> {
                if (success && data != null) {
                    int coin = data.getIntExtra("coin", 0);
                    if (coin > 0) {
                        withdraw(coin);
                    }
                }

            });
        } else if (requestCode == 4321) {
            // Request code 4321 continues to the video tips screen only on RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                checkVerifyCodeSuccess();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations remove the exit transition.
        overridePendingTransition(0, 0);

    }

    /**
     * Example: with nothing stored, step 2 shows the supplement guide and stores 1; the next call
     * shows the withdraw guide and stores 0; after that the guide is hidden and the dim background
     * returns.
     */
    private void showGuide() {
        int step = MMKV.defaultMMKV().decodeInt(GUIDE_STEP_COUNT, 2);

        if (step == GUIDE_STEP_WITHDRAW || step == GUIDE_STEP_SUPPLEMENT) {
            // Checking the background makes the status-bar and background swap happen once per
            // switch between guide and normal view, not on every call.
            if (root.getBackground() != null) {
                AdHelper.setStatusBarStyle(this, false, "#99000000", true);
                root.setBackground(null);
            }

            if (step == GUIDE_STEP_SUPPLEMENT) {
                // 设置提现不展示
                ViewGroup.LayoutParams layoutParams = ivFinger.getLayoutParams();
                // Other layout params leave the finger where it is, while the text and buttons
                // still change.
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams layoutParams_constraint = (ConstraintLayout.LayoutParams) layoutParams;

                    layoutParams_constraint.topToTop = R.id.iv_header;
                    layoutParams_constraint.endToEnd = R.id.iv_supplement;
                    layoutParams_constraint.topMargin = DisplayUtil.dpToPx(this, 38);
                    layoutParams_constraint.rightMargin = DisplayUtil.dpToPx(this, 34);

                    ivFinger.setLayoutParams(layoutParams);
                }

                // 突出补充按钮
                ivSupplement.setTranslationZ(1);
                tvGuideText.setText("看视频即可补充金币");

                // The withdraw button is hidden in step 2 and shown only in step 1.
                ivWithdraw.setVisibility(View.GONE);
            }

            if (step == GUIDE_STEP_WITHDRAW) {
                // 设置提现展示
                ViewGroup.LayoutParams layoutParams = ivFinger.getLayoutParams();
                if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                    ConstraintLayout.LayoutParams layoutParams_constraint = (ConstraintLayout.LayoutParams) layoutParams;

                    layoutParams_constraint.topToTop = layoutParams_constraint.endToEnd = R.id.rv_list;
                    layoutParams_constraint.topMargin = DisplayUtil.dpToPx(this, 32);
                    layoutParams_constraint.rightMargin = DisplayUtil.dpToPx(this, 57);

                    ivFinger.setLayoutParams(layoutParams);
                }

                // 设置提现按钮展示
                ivSupplement.setTranslationZ(0);
                tvGuideText.setText("金币足够即可提现");

                ivWithdraw.setVisibility(View.VISIBLE);
            }

            maskLayer.setVisibility(View.VISIBLE);
            ivFinger.setVisibility(View.VISIBLE);
            tvGuideText.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.VISIBLE);

            // Only steps 1 and 2 write here, so this code only stores 1 or 0.
            MMKV.defaultMMKV().encode(GUIDE_STEP_COUNT, step - 1);
        } else {
            // Guide finished: restores the dim root background and status bar that the guide
            // removed.
            if (root.getBackground() == null) {
                AdHelper.setStatusBarStyle(this, false, "#B3000000", true);
                root.setBackgroundColor(Color.parseColor("#B3000000"));
            }

            maskLayer.setVisibility(View.GONE);
            ivFinger.setVisibility(View.GONE);
            tvGuideText.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);

            // Outside the guide the big withdraw button stays hidden; amounts are withdrawn from
            // the list items.
            ivWithdraw.setVisibility(View.GONE);
        }
    }

    private void statistics(String event) {
        statistics(event, 0);
    }

    private void statistics(String event, int type) {
        statistics(event, type, null);
    }

    /**
     * Sends one event tagged with enterFrom; empty enterFrom or event sends nothing.
     */
    private void statistics(String event, int count, String errMsg) {
        if (TextUtils.isEmpty(enterFrom) || TextUtils.isEmpty(event)) {
            return;
        }

        QfqStatistics
                statistics = QfqStatistics.create("withdrawDlg")
                .params("withdraw_enter", enterFrom)
                .params("withdraw_event", event);

        // The overloads pass 0, so events without an amount omit the count parameter.
        if (count > 0) {
            statistics.params("withdraw_count", count);
        }

        // The failure reason is added only when a message is given.
        if (!TextUtils.isEmpty(errMsg)) {
            statistics.params("withdraw_fail", errMsg);
        }

        statistics.send();
    }

    /**
     * 提现金额列表
     */
    public static class WithdrawAdapter extends RecyclerView.Adapter<WithdrawViewHolder> {

        /**
         * 提现金额适配器监听器
         */
        public interface OnWithdrawClickListener {

            /**
             * 提现点击
             */
            void onWithdrawClick(QfqWithdrawModel model);
        }

        /**
         * Adapter-owned list; setData clears it and copies the given items, so a null list shows
         * an empty list.
         */
        public final List<QfqWithdrawModel> models = new ArrayList<>();
        public final OnWithdrawClickListener listener;

        public WithdrawAdapter(OnWithdrawClickListener l) {
            this.listener = l;
        }

        public void setData(List<QfqWithdrawModel> list) {
            models.clear();

            if (list != null) {
                models.addAll(list);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return models.size();
        }

        /**
         * 提现条目点击
         */
        private void onItemClick(QfqWithdrawModel model) {
            if (listener != null) {
                listener.onWithdrawClick(model);
            }
        }

        /**
         * 获取对应position位置的提现model，越界时返回null
         */
        @Nullable
        public QfqWithdrawModel getModel(int position) {
            // Out-of-range positions, including any position on an empty list, return null instead
            // of throwing.
            if (position < 0 || position >= models.size()) {
                return null;
            }
            return models.get(position);
        }

        @NonNull
        @Override
        public WithdrawViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qfq_wallet_withdraw, parent, false);
            return new WithdrawViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull WithdrawViewHolder holder, int position) {
            QfqWithdrawModel model = models.get(position);

            String msg; // 准备显示的金额
            // Example: coin 5000 shows "0.5元" and coin 30000 shows "3元"; the centre text shows the
            // raw coin number.
            if (model.coin < 10000) {
                msg = String.format(Locale.getDefault(), "%.1f元", model.coin / 10000f);
            } else {
                msg = String.format(Locale.getDefault(), "%d元", model.coin / 10000);
            }

            holder.tvMoneyTop.setText(msg);
            holder.tvMoneyBottom.setText(msg);
            holder.tvMoneyCenter.setText(String.valueOf(model.coin));

            // Status 1 shows the disabled look; the click still reaches withdrawCheck, which
            // ignores it.
            if (model.status == 1) {
                // 禁用
                holder.showDisabled();
            } else {
                holder.showEnabled();
            }

            AccessibilityHelper.installDelegate(holder.ivWithdraw);

            // The click handler is set again on every bind so a recycled holder calls back with
            // the model now bound to it.
            QfqFunctionUtil.setClickEvent(holder.ivWithdraw, () -> onItemClick(model));
        }
    }

    /**
     * Holds one amount item's views; showDisabled and showEnabled swap which amount text is
     * visible and which images are used.
     */
    public static class WithdrawViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMoneyTop;
        public TextView tvMoneyBottom;
        public TextView tvMoneyCenter;
        public ImageView ivPacket;
        public ImageView ivWithdraw;

        public WithdrawViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMoneyTop = itemView.findViewById(R.id.tv_money_top);
            tvMoneyBottom = itemView.findViewById(R.id.tv_money_bottom);
            tvMoneyCenter = itemView.findViewById(R.id.tv_money_center);
            ivPacket = itemView.findViewById(R.id.iv_packet);
            ivWithdraw = itemView.findViewById(R.id.iv_withdraw);
        }

        /**
         * Disabled items show the amount at the top and use the disabled packet and button images.
         */
        public void showDisabled() {
            tvMoneyTop.setVisibility(View.VISIBLE);
            tvMoneyBottom.setVisibility(View.GONE);

            ivPacket.setImageResource(R.mipmap.bg_packet_withdraw_disabled);
            ivWithdraw.setImageResource(R.mipmap.ic_btn_withdraw_disabled);
        }

        /**
         * Enabled items move the amount to the bottom text and use the normal images.
         */
        public void showEnabled() {
            tvMoneyTop.setVisibility(View.GONE);
            tvMoneyBottom.setVisibility(View.VISIBLE);

            ivPacket.setImageResource(R.mipmap.bg_packet_withdraw);
            ivWithdraw.setImageResource(R.mipmap.ic_btn_withdraw);
        }
    }
}
