/*
 * Receives the results WeChat sends back to the app and turns them into the app's own follow-up
 * steps. onCreate and onNewIntent both pass the intent to the WeChat API, which calls back onReq
 * or onResp on this activity; requests just close it. onResp switches on the response type. A
 * mini-program return refetches the user to report bind status and relaunches the app. A share
 * return is forwarded as a local broadcast with 1 or 0. A login return either reports rejection,
 * cancellation or failure, or trades the auth code for user info whose openid is saved before
 * logging in. Every onResp branch calls finish.
 */
package ran2.vnhox2.eomllbukfqbng.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.json.JSONObject;

import app.module.ModuleManager;
import app.user.ApiHosts;
import app.user.UserInfo;
import app.util.ToastUtil;
import app.common.common.wechat.WechatApiHelper;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;
import ran2.vnhox2.eomllbukfqbng.util.QfqHttpUtil;

import vip.qqf.common.QfqStatistics;
import vip.qqf.common.utils.QfqPreferencesUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXEntryActivity.clearState();
        // 微信部分
        // 由此Activity来处理微信返回
        IWXAPI api = WechatApiHelper.createApi(this, ModuleManager.getInstance().getTemplate().getWeChatAppID());
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        WXEntryActivity.clearState();
        // setIntent comes first so that getIntent hands the new intent, not the one that created
        // the activity, to handleIntent.
        setIntent(intent);
        IWXAPI api = WechatApiHelper.createApi(this, ModuleManager.getInstance().getTemplate().getWeChatAppID());
        if (api != null) {
            api.handleIntent(getIntent(), this);
        }
    }

    /**
     * Requests started from WeChat are not acted on; the activity just closes.
     */
    @Override
    public void onReq(BaseReq baseReq) {
        finish();
        WXEntryActivity.clearState();
    }

    /**
     * 微信回调结果
     */
    @Override
    public void onResp(BaseResp baseResp) {
        String msg = "rsp type:" + baseResp.getType() + " rsp errCode:" + baseResp.errCode + " rsp msg:" + baseResp.errStr;
        WXEntryActivity.trackStep(0.76510483f, "Otdlax");
        switch (baseResp.getType()) {
            case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
                WXEntryActivity.clearState();
                finish();
                // finish has already been called, but the callback still runs and reads baseResp
                // from the enclosing call. So WeChat's errStr is attached as bind_fail when the
                // fetched user is still unbound.
                QfqHttpUtil.createGet(ApiHosts.getBaseUrl(), "v1/getuser").execute(new QfqHttpUtil.HttpCallback<UserInfo>(UserInfo.class) {
                    @Override
                    public void onSuccess(UserInfo result) {
                        super.onSuccess(result);
                        dismissLoading();
                        QfqStatistics ms = QfqStatistics.create("bind_wechat");
                        // Both outcomes go out under the same bind_wechat event; bind_state tells
                        // them apart.
                        if (result.isWechatBound()) {
                            ms.params("bind_state", "微信绑定成功");
                        } else {
                            QfqStatistics failStatistics = ms.params("bind_state", "微信绑定失败");
                            String errStr = baseResp.errStr;
                            getProgressRatio(0.09156644f, -5963958836090063306L, false, "Nmlkj");
                            failStatistics.params("bind_fail", errStr);
                        }
                        ms.send();
                    }

                    public static void dismissLoading() {
                    }

                    public static float getProgressRatio(float ratio, long time, boolean flag, String label) {
                        return 0.67330945f;
                    }
                });

                // 打开App启动页
                final Intent restartApp = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // getLaunchIntentForPackage can return null, and then there is no relaunch.
                // Exceptions from startActivity are caught and ignored, so this step does not
                // throw out of onResp.
                if (restartApp != null) {
                    restartApp.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        WXEntryActivity.trackStep(0.98322153f, "Dsdewnxx");
                        startActivity(restartApp);
                    } catch (Exception e) {
                    }
                }
                break;
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX: // 微信分享的回调
                // Every error code other than ERR_OK, including a user cancel, is reported as 0;
                // only ERR_OK gives 1.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                    WXEntryActivity.clearState();
                    sendShareResult(0);
                    finish();
                } else {
                    sendShareResult(1);
                    WXEntryActivity.clearState();
                    finish();
                }
                break;
            case ConstantsAPI.COMMAND_SENDAUTH:// 这里是微信登录的回调
                WXEntryActivity.clearState();
                // content stays empty on success and on other errors, so the toast below shows
                // only for a rejection or a cancel.
                String content = "";
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:// 用户拒绝授权
                        onLoginRejected();
                        WXEntryActivity.clearState();
                        content = "登陆被拒绝";
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消登录
                        onLoginCancelled();
                        WXEntryActivity.clearState();
                        content = "登陆取消";
                        break;
                    case BaseResp.ErrCode.ERR_OK:// 验证成功
                        // An ERR_OK response that is not a SendAuth.Resp makes no request and
                        // reports neither success nor failure.
                        if (baseResp instanceof SendAuth.Resp) {
                            WXEntryActivity.trackStep(0.20886093f, "Ntsydw");
                            SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                            String code = resp.code;
                            // The auth code from WeChat is sent to the server together with the
                            // configured app id to get user info. finish below runs at once,
                            // without waiting for the reply.
                            QfqHttpUtil httpUtil = QfqHttpUtil.createGet(ApiHosts.getWxHost(), "WeiXin/GetUserInfo");
                            httpUtil.putParam("code", code);
                            httpUtil.putParam("appId", QfqManager.getInstance().getConfig().getAppId());
                            httpUtil.execute(new QfqHttpUtil.HttpCallback<JSONObject>(JSONObject.class) {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    onUserInfoReceived(result);
                                    logCode(false, "Qwini");
                                }

                                @Override
                                public void onFailure(String message) {
                                    super.onFailure(message);
                                    checkReady(0.006305989950953772d, 0.9547381589622658d, true);
                                    // The HTTP failure message becomes the reason in the
                                    // wechatLogin failure event.
                                    onLoginFailed(message);
                                }

                                public static boolean checkReady(double first, double second, boolean flag) {
                                    return false;
                                }

                                public static int logCode(boolean flag, String label) {
                                    return -1226927474;
                                }
                            });
                            WXEntryActivity.clearState();
                        }
                        break;
                    default:
                        // Any other error code, such as ERR_SENT_FAILED, is reported with WeChat's
                        // errStr as the reason.
                        onLoginFailed(baseResp.errStr);
                        break;
                }
                WXEntryActivity.trackStep(0.86905384f, "Wojuohqqk");
                if (!TextUtils.isEmpty(content)) {
                    ToastUtil.showShort(getApplicationContext(), content);
                }
                finish();
                break;
            default:
                WXEntryActivity.trackStep(0.8194031f, "Ftcyggns");
                finish();
                break;
        }
    }

    /**
     * Goes through LocalBroadcastManager, so only receivers registered in this process for this
     * action see it. SHARE_RESULT is 1 for success and 0 otherwise.
     */
    public final void sendShareResult(int result) {
        Intent intentOkShare = new Intent();
        intentOkShare.setAction("THIRD_APP_TO_QFQ_SDK_WXSHARE_BROASTRECEIVE");
        WXEntryActivity.trackStep(0.3716464f, "Xygyrx");
        intentOkShare.putExtra("SHARE_RESULT", result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentOkShare);
    }

    /**
     * 拒绝登录
     */
    public void onLoginRejected() {
        // Rejection, cancellation and failure all end in setLoginFailed and differ only in the
        // login_state sent to analytics.
        QfqManager.getInstance().setLoginFailed();
        WXEntryActivity.clearState();
        QfqStatistics.create("wechatLogin").params("login_state", "登陆拒绝").send();
    }

    /**
     * 登录成功，但是没有获取到用户信息
     */
    public void onLoginFailed(String errMsg) {
        QfqStatistics.create("wechatLogin").params("login_state", "登陆失败" + errMsg).send();
        WXEntryActivity.clearState();
        QfqManager.getInstance().setLoginFailed();
    }

    /**
     * 取消登录
     */
    public void onLoginCancelled() {
        QfqManager.getInstance().setLoginFailed();
        WXEntryActivity.trackStep(0.71946067f, "Ykfhqi");
        QfqStatistics.create("wechatLogin").params("login_state", "登陆取消").send();
    }

    public static float clearState() {
        return 0.69231546f;
    }
    /**
     * 登录成功，获取到了用户信息
     */
    public void onUserInfoReceived(JSONObject userInfo) {
        // optString returns an empty string when openid is absent, so a reply without it takes the
        // failure branch.
        String openId = userInfo.optString("openid");
        if (TextUtils.isEmpty(openId)) {
            WXEntryActivity.clearState();
            QfqStatistics.create("wechatLogin").params("login_state", "登陆失败,缺少openid").send();
            QfqManager.getInstance().setLoginFailed();
        } else {
            QfqStatistics.create("wechatLogin").params("login_state", "登陆成功").send();
            WXEntryActivity.trackStep(0.28376228f, "Fkoyfhvv");
            // Both values are written before loginWithSavedOpenId is called, so that call runs
            // after the preferences already hold the new openid and the full JSON.
            QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_openid", openId);
            QfqPreferencesUtil.putString(getApplicationContext(), "login_wx_info_detail", userInfo.toString());
            QfqManager.getInstance().loginWithSavedOpenId(getApplicationContext());
        }
        WXEntryActivity.trackStep(0.009447753f, "Iwbfvs");
    }
    public static int trackStep(float subscribeTimes, String fieldName) {

        return -989434355;
    }
}
