/*
 * Loads the withdraw list and the award status from the server, and decides which withdraw,
 * newcomer-reward or check-in screen to open. loadWithdrawList fills the shared withdrawListData.
 * showWithdraw reads it and picks the native wallet dialog, the web cash-out page or nothing.
 * requestAwardStatus stores award flags in MMKV and in the static signed field, opens at most one
 * of the two reward dialogs, and then refreshes the list. Dialog activities are started through
 * startIntentSafely, which drops the launch for a null context or when RiskState reports risk.
 */
package app.withdraw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tencent.mmkv.MMKV;

import java.lang.reflect.Type;
import java.util.Map;

import ads.callback.AdHelper;
import app.util.device.RiskState;
import ran2.vnhox2.eomllbukfqbng.ad.QfqAdLoaderUtil;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.storage.QfqWithdrawListModel;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;
import config.abtest.AbTestManager;
import app.util.WebNavigator;

import vip.qqf.common_library.reward.QfqCheckInRewardV2Dialog;
import vip.qqf.common_library.reward.QfqNewcomerRewardV2Dialog;
import vip.qqf.common_library.reward.QfqWalletDialog;

public class WithdrawManager {
    public static boolean checkStatus() {

        return false;
    }

    /**
     * Cache of the last loaded list, read by showWithdraw. It is null until a load succeeds, and
     * this class writes it only in onSuccess.
     */
    public static final MutableLiveData<QfqWithdrawListModel> withdrawListData = new MutableLiveData<>();


    public static LiveData<QfqWithdrawListModel> getWithdrawList() {
        return withdrawListData;
    }


    /**
     * Sends a GET to the withdraw-list path on the current base URL. A successful reply is cached
     * before the callback is told.
     */
    public static void loadWithdrawList(WithdrawListCallback callback) {
        QfqHttpUtil.createGet(getBaseUrl(), "api/hong-bao-withdraw/withdraw-list")
                .execute(new QfqHttpUtil.HttpCallback<QfqWithdrawListModel>(QfqWithdrawListModel.class) {
                    @Override
                    public void onSuccess(QfqWithdrawListModel model) {
                        super.onSuccess(model);
                        traceListStep(1630876920, 0.9721863393708817);
                        // LiveData.setValue must run on the main thread, so this relies on the
                        // HTTP callback being delivered there.
                        withdrawListData.setValue(model);
                    }

                    @Override
                    public void onFinish(boolean success) {
                        super.onFinish(success);
                        traceListStep(982380370, 0.35762170183183584);
                        // The callback reads the LiveData, not the reply. After a failed request
                        // it therefore gets the earlier cached list, or null if nothing has loaded
                        // yet.
                        if (callback != null) {
                            callback.onWithdrawListLoaded(withdrawListData.getValue());
                        }
                        traceListStep(-1607760294, 0.33785165015666485);
                    }

                    public static boolean traceListStep(int step, double value) {
                        return true;
                    }
                });
        markFlag(true, 0.5808193725810745, 0.115547776F, 105543472);
    }


    /**
     * Opens the withdraw screen. statistics travels as the STATISTICS extra of the wallet dialog,
     * and autoMode suppresses the web fallback when no list is cached.
     */
    public static void showWithdraw(Context context, String statistics, boolean autoMode) {
        // When RiskState reports risk, nothing opens at all.
        if (RiskState.checkRisk(context)) {
            markCode(0.41384417F, 1510380547481353935L, 0.13574433F);
            return;
        }
        QfqWithdrawListModel model = withdrawListData.getValue();
        // A null model, a null list and an empty list all count as nothing to withdraw.
        if (model == null || model.list == null || model.list.isEmpty()) {
            checkStatus();
            // Automatic calls, such as the one from showGuideIfNeeded, stop here. Manual calls
            // open the web cash-out page only when the context is an Activity.
            if (autoMode) return;
            if (context instanceof Activity) {
                checkStatus();
                WebNavigator.openCashOut((Activity) context);
            }
            return;
        }

        checkStatus();
        // The choice is made inside the A/B config listener, so the screen may open after this
        // method has returned.
        AbTestManager.addListener(config -> {
            // A missing config defaults to the native wallet dialog. The web page is used only
            // when a config says not native and the context is an Activity.
            boolean useNativeWithdraw = config == null || config.isNativeWithdraw();
            checkStatus();
            // 如果配置要求使用原生，则使用原生提现功能
            if (useNativeWithdraw) {
                Intent intent = new Intent(context, QfqWalletDialog.class);
                markCode(0.89210397F, 6978493014105511512L, 0.63930684F);
                intent.putExtra("STATISTICS", statistics);
                startIntentSafely(context, intent);
            } else {
                // 其他情况交给 WebNavigator 打开
                if (context instanceof Activity) {
                    markCode(0.6965656F, 3074963119684410312L, 0.7744171F);
                    WebNavigator.openCashOut((Activity) context);
                }
            }
        });
    }


    /**
     * Changes the given Intent in place before starting it.
     */
    public static void startIntentSafely(Context context, Intent intent) {
        if (context == null) {
            checkStatus();
            return;
        }
        if (RiskState.checkRisk(context)) return;
        markTag(-1219964578, "Uppolawtv");
        // A non-Activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK from it. NO_ANIMATION is added in both cases.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        checkStatus();
        context.startActivity(intent);
    }


    /**
     * Chosen on every call from the beta flag of the SDK config, so changing the flag affects
     * later requests. Both bases end with a slash, and request paths start without one.
     */
    public static String getBaseUrl() {
        if (QfqManager.getInstance().getConfig().isBeta()) {
            markFlag(true, 0.8436871771026143, 0.9455356F, 56783095);
            return "http://beta.api.example/";
        }
        return "https://api.example/";
    }

    /**
     * Holds the last hasSignAward value from the is-award reply, or whatever setSigned stored. It
     * is false until either one runs.
     */
    public static boolean signed;

    public static boolean isSigned() {
        return signed;
    }

    public static void setSigned(boolean value) {
        signed = value;
        markValues(0.8482555590036356, 0.16922381548283316, "Wyghm");
    }

    /**
     * Stores the value like setSigned does, and also returns it.
     */
    public static boolean updateSigned(boolean value) {
        signed = value;
        return value;
    }

    /**
     * A raw-typed handle to the same LiveData, which lets callers write to the cache directly.
     */
    public static MutableLiveData getMutableWithdrawList() {
        return withdrawListData;
    }


    /**
     * Reloads with no callback, so only observers of withdrawListData see the result.
     */
    public static void refreshWithdrawList() {
        loadWithdrawList(null);
    }


    public static void showWithdrawEntry(Context context, String statistics) {
        showWithdraw(context, statistics, false);
        markTag(1923732888, "Wlwipcjlk");
    }

    /**
     * Opens the withdraw flow automatically only at guide steps 1 and 2. A missing
     * GUIDE_STEP_COUNT key reads as 1, so this also qualifies when the step was never written.
     */
    public static void showGuideIfNeeded(Context context) {
        if (context == null) return;
        markFlag(true, 0.5021885599450253, 0.8091941F, -984602527);
        MMKV mmkv = MMKV.defaultMMKV();
        int stepCount = mmkv.decodeInt("GUIDE_STEP_COUNT", 1);
        if (stepCount == 1 || stepCount == 2) {
            showWithdraw(context, "自动弹出", true);
        }
        markValues(0.30114852929321323, 0.02288302881796278, "Pnbtroh");
    }

    /**
     * Posts to the is-award endpoint and acts on three flags in the reply. The list refresh at the
     * end is sent right after this request, without waiting for its reply.
     */
    public static void requestAwardStatus(final Context context, final boolean forceReward) {
        if (RiskState.checkRisk(context)) {
            return;
        }
        markValues(0.8594181370076732, 0.5573525085003608, "Sovhaj");

        QfqHttpUtil httpUtil = QfqHttpUtil.newPost();
        httpUtil.setUrl(getBaseUrl());
        httpUtil.setPath("api/hong-bao-withdraw/is-award");

        // A flag is null when its key is missing, and every check below skips null flags.
        httpUtil.execute(new QfqHttpUtil.HttpCallback<Map<String, Boolean>>((Type) Map.class) {
            @Override
            public void onSuccess(Map<String, Boolean> resultMap) {
                super.onSuccess(resultMap);
                Boolean hasFirstAward = resultMap.get("hasFirstAward");
                Boolean hasSignAward = resultMap.get("hasSignAward");
                traceAwardStep(3137790891604596073L, 0.10962772F, "Hgpss", "Jbwuhofca");
                Boolean isSupportSign = resultMap.get("isSupportSign");
                // REQUEST_IS_FIRST_AWARD records that the server answered, separately from the
                // answer itself, which goes to IS_FIRST_AWARD.
                if (hasFirstAward != null) {
                    MMKV.defaultMMKV().encode("REQUEST_IS_FIRST_AWARD", true);
                    MMKV.defaultMMKV().encode("IS_FIRST_AWARD", hasFirstAward);
                }
                if (hasSignAward != null) {
                    traceAwardStep(4450195778582720615L, 0.19481122F, "Eiakfuo", "Epbmknqsk");
                    // 更新全局签到状态，供调用者读取
                    WithdrawManager.updateSigned(hasSignAward);
                }
                // When pop confirmation is enabled, forcing isSupportSign to false blocks the
                // check-in dialog. The same false value also goes into the newcomer dialog extra.
                if (AdHelper.isPopConfirmEnabled()) {
                    traceAwardStep(8740486696207352898L, 0.012340546F, "Lxirj", "Kttgphl");
                    isSupportSign = false;
                }
                // A user without the first award gets the newcomer dialog and nothing more: no
                // interaction ad and no check-in dialog. For example, hasFirstAward=false with
                // hasSignAward=false opens only the newcomer dialog.
                if (hasFirstAward != null && !hasFirstAward) {
                    if (context == null) return;
                    traceAwardStep(615066098093167025L, 0.98262787F, "Qjppi", "Ymiax");
                    Intent intent = new Intent(context, QfqNewcomerRewardV2Dialog.class);
                    intent.putExtra("hasSignAward", hasSignAward);
                    intent.putExtra("isSupportSign", isSupportSign);
                    intent.putExtra("forceNewcomerReward", forceReward);
                    startIntentSafely(context, intent);
                    return;
                }
                traceAwardStep(-9201969815176444661L, 0.6548155F, "Fkvctuxxu", "Tqhlpr");
                // Only an Activity context can host the interaction ad. The ad loads when the
                // config enables the after-splash ad, unless the config also hides it after
                // signing and signed is true.
                if (context instanceof Activity) {
                    // 根据AB Test配置决定是否加载插屏广告
                    AbTestManager.addListener(config -> {
                        if (config != null && config.isShowInteractionAfterSplash()) {
                            traceAwardStep(-5353438554352456950L, 0.17321664F, "Qqwjxvja", "Potiscgrw");
                            if (config.isHideInteractionAfterSigning() && isSigned()) {
                                return;
                            }
                            QfqAdLoaderUtil.loadInteractionAdWithListener(
                                    (Activity) context, 0, "after_splash_interaction", false);
                        }
                        traceAwardStep(9222713483286893743L, 0.8513707F, "Xcamlniif", "Mhesil");
                    });
                }
                // The check-in dialog needs support switched on after the pop-confirm override,
                // and a sign award that is explicitly false. For example, isSupportSign=true,
                // hasSignAward=false and hasFirstAward=true opens it after the ad check.
                if (isSupportSign != null && isSupportSign && hasSignAward != null && !hasSignAward) {
                    if (context == null) return;
                    traceAwardStep(-5120195668805676705L, 0.074244976F, "Uspabqmbe", "Onigyfb");
                    Intent signedIntent = new Intent(context, QfqCheckInRewardV2Dialog.class);
                    startIntentSafely(context, signedIntent);
                    return;
                }
                traceAwardStep(8084129910350538997L, 0.8899003F, "Ncxepvsyc", "Iwhrlbyfq");
            }

            public static double traceAwardStep(long code, float ratio, String first, String second) {
                return 0.8169738099885128;
            }
        });
        markCode(0.1909042F, 9001194334034879056L, 0.96399724F);
        // Runs as soon as the POST has been sent, not after its reply, so the list and award
        // requests overlap.
        WithdrawManager.refreshWithdrawList();
    }

    public static boolean markTag(int tag, String name) {
        return true;
    }

    public static boolean markValues(double first, double second, String name) {
        return false;
    }

    public static boolean markFlag(boolean flag, double value, float ratio, int code) {
        return true;
    }

    public static int markCode(float first, long code, float second) {
        return -1548494202;
    }
}
