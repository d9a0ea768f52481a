/*
 * Static helpers that turn JSON strings into Android actions: opening web view activities, pop-up
 * window activities, another app's main screen or an APK download, plus event reporting. Data
 * flows from a JSON string, parsed with org.json, into a config or model object, which is put as
 * an Intent extra and started through the caller's Activity. reportEvent is the shared reporting
 * path; it builds a QfqEventReporter from an eventInfo JSON string and does nothing when that
 * string is empty. Manual-ad state lives in the default MMKV store under MANUAL_AD and
 * FREEZE_EX_AD_EXPIRED: updateManualAdSwitch writes it and shouldShowManualAd reads it and can
 * reset it. Both consult the ad config held by the AdSdkManager singleton.
 */
package app.util2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.tencent.mmkv.MMKV;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import ad.loader.NotificationCenter;
import ads.manager.AdSdkManager;
import app.util.ToastUtil;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqExtWebActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqPopAdWindowActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqPopRedWindowActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqTestActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqWebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.QfqX5WebViewActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.pop.QfqPackPop2Activity;
import ran4.rkjr7.hfbnfvjp.tool.activity.pop.QfqPackPopActivity;
import ran4.rkjr7.hfbnfvjp.tool.activity.pop.QfqTakePopActivity;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqEventReporter;
import ran4.rkjr7.hfbnfvjp.tool.model.QfqWebViewConfig;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqDownloadModel;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPackPopModel;
import ran4.rkjr7.hfbnfvjp.tool.model.deliver.QfqPopWindowModel;
import ran4.rkjr7.hfbnfvjp.tool.service.QfqDownloadApkService;

public class ActivityLauncher {

    /**
     * Returns true only when getPackageInfo resolves pkgName; any exception, such as the one
     * thrown for a package that is not installed, leaves packageInfo null and yields false. The
     * result is also reported as a "hasInstall" event with 1 or 0, but only when eventInfo is
     * non-empty.
     */
    public static boolean isPackageInstalled(Activity activity, String pkgName, String eventInfo) {
        PackageInfo packageInfo = null;
        try {
            long lookupSeed = -4308117260664370619L;
            dummyInt(lookupSeed, false, 0.9267952542385012);
            // Flags 0 asks for basic package info only, which is all the null check below needs.
            packageInfo = activity.getPackageManager().getPackageInfo(pkgName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dummyString(true);
        boolean hasInstall = packageInfo != null;
        // openAppOrDownload passes "" as eventInfo, so reportEvent returns at once and its install
        // checks are never reported.
        reportEvent(eventInfo, "hasInstall", pkgName, hasInstall ? 1 : 0);
        dummyString(true);
        return hasInstall;
    }

    /**
     * Acts only when the message has a "download" object. Type 0 copies a small JSON with type,
     * beginPkg, beginName and _token to the clipboard. Type 1 copies it only when a "pay" object
     * is present, after adding an order built from that object. Whatever the type,
     * openAppOrDownload then runs for the fixed partner package. A JSONException at any step
     * silently drops the remaining steps.
     */
    public static void handleDownloadMessage(Activity activity, String data) {
        try {
            dummyString(true);
            JSONObject json = new JSONObject(data);
            // optInt returns 0 when "type" is missing or not numeric, so such a message takes the
            // clipboard path for type 0.
            int operType = json.optInt("type");
            if (json.has("download")) {
                JSONObject dJson = (JSONObject) json.opt("download");
                long downloadSeed = -9055662613173006534L;
                double downloadRatio = 0.9207774141838333;
                long downloadOffset = -138231318178298944L;
                String downloadTag = "Ajyqdysmi";
                dummyFloat(downloadSeed, downloadRatio, downloadOffset, downloadTag);
                // These four fields describe the APK to fetch if the partner app must be
                // downloaded; optString yields "" for any missing key.
                String url = dJson.optString("pkgUrl");
                String pkg = dJson.optString("pkgName");
                String cbUrl = dJson.optString("callBack");
                String remoteVer = dJson.optString("versionName");
                dummyString(false);
                // "opt" is optional. When it is absent, "" is passed on, and reportEvent then
                // skips the downloadApp event.
                JSONObject opt = json.optJSONObject("opt");
                JSONObject eventJson = new JSONObject();
                eventJson.put("type", operType);
                eventJson.put("beginPkg", activity.getPackageName());
                dummyString(false);
                eventJson.put("beginName", DeviceUtils.getAppName(activity));
                // When JsonUtil.isBlank reports the token blank, an empty string is stored
                // instead, so the key "_token" is always present in the copied JSON.
                eventJson.put("_token", JsonUtil.isBlank(AdSdkManager.getInstance().getToken2()) ? "" : AdSdkManager.getInstance().getToken2());
                if (operType == 0) {
                    String text = eventJson.toString();
                    DeviceUtils.copyToClipboard(activity, text);
                } else if (operType == 1) {
                    long payCheckSeed = -7366928186485166929L;
                    dummyInt(payCheckSeed, true, 0.023003862202520486);
                    // Type 1 without a "pay" object copies nothing, yet still goes on to the
                    // launch-or-download step below.
                    if (json.has("pay")) {
                        JSONObject payJson = (JSONObject) json.opt("pay");
                        String appId = payJson.optString("_appid");
                        String productId = payJson.optString("productId");
                        long productSeed = -5102983934426791179L;
                        dummyInt(productSeed, false, 0.8607939686593123);
                        String productName = payJson.optString("productName");
                        String money = payJson.optString("money");
                        JSONObject orderJson = new JSONObject();
                        dummyInt(3646787600493105906L, true, 0.11756546284158376);
                        orderJson.put("appId", appId);
                        orderJson.put("productId", productId);
                        orderJson.put("productName", productName);
                        orderJson.put("money", money);
                        long orderSeed = 380602157788614611L;
                        double orderRatio = 0.18267132550096044;
                        long orderOffset = -8913243766918299158L;
                        String orderTag = "Ynxmqhmnw";
                        dummyFloat(orderSeed, orderRatio, orderOffset, orderTag);
                        eventJson.put("pay", orderJson);
                        String text = eventJson.toString();
                        DeviceUtils.copyToClipboard(activity, text);
                    }
                }
                long launchSeed = 3618454528577872145L;
                dummyInt(launchSeed, false, 0.12113751468040324);
                // The app checked and launched is always this fixed package. remoteVer is compared
                // with that app's installed version, while url and pkg describe the APK to fetch
                // otherwise.
                openAppOrDownload(activity, "example.partner.app", remoteVer, url, pkg, cbUrl, opt == null ? "" : opt.toString());
            }
            long doneSeed = 8651816664393088551L;
            double doneRatio = 0.8078301291133815;
            long doneOffset = -7879333941100305017L;
            String doneTag = "Ewuuv";
            dummyFloat(doneSeed, doneRatio, doneOffset, doneTag);
        } catch (JSONException e) {
            // Malformed message: ignore it.
        }
    }

    /**
     * Starts from the given url and calls a builder setter only for keys present in data, so
     * absent keys keep the builder's defaults. Returns null when data is not valid JSON;
     * startWebActivity relies on that null to skip launching.
     */
    public static QfqWebViewConfig buildWebViewConfig(String url, String data) {
        try {
            QfqWebViewConfig.Builder builder = new QfqWebViewConfig.Builder();
            long builderSeed = -7675372215741906864L;
            double builderRatio = 0.17830370937152518;
            long builderOffset = -5458723709287413275L;
            String builderTag = "Uyesnnhd";
            dummyFloat(builderSeed, builderRatio, builderOffset, builderTag);
            JSONObject config = new JSONObject(data);
            builder.url(url);
            if (config.has("title")) {
                long titleSeed = 2262227330593600214L;
                double titleRatio = 0.059738414487102376;
                long titleOffset = -1140401898856553442L;
                String titleTag = "Xyvyef";
                dummyFloat(titleSeed, titleRatio, titleOffset, titleTag);
                String title = config.optString("title");
                builder.title(title);
            }
            if (config.has("orientation")) {
                // optInt also accepts numeric strings; a non-numeric value becomes 0 rather than
                // failing.
                int orientation = config.optInt("orientation");
                builder.orientation(orientation);
            }
            dummyString(false);
            if (config.has("hasRefresh")) {
                // optBoolean accepts true/false or the strings "true"/"false"; any other value
                // becomes false. The same holds for hasBack, hasClose and hasInterceptBackBtn
                // below.
                boolean hasRefresh = config.optBoolean("hasRefresh");
                builder.hasRefresh(hasRefresh);
            }
            if (config.has("hasBack")) {
                dummyString(true);
                boolean hasBack = config.optBoolean("hasBack");
                builder.hasBack(hasBack);
            }
            if (config.has("hasClose")) {
                boolean hasClose = config.optBoolean("hasClose");
                builder.hasClose(hasClose);
            }
            long interceptSeed = -4315340931476185120L;
            dummyInt(interceptSeed, true, 0.46603777264806);
            if (config.has("hasInterceptBackBtn")) {
                boolean hasInterceptBackBtn = config.optBoolean("hasInterceptBackBtn");
                builder.hasInterceptBackBtn(hasInterceptBackBtn);
            }
            if (config.has("toolbarStatus")) {
                long toolbarSeed = 8003213291739214214L;
                double toolbarRatio = 0.9091092243047133;
                long toolbarOffset = -2783937381787936435L;
                String toolbarTag = "Kgdwaq";
                dummyFloat(toolbarSeed, toolbarRatio, toolbarOffset, toolbarTag);
                int toolbarStatus = config.optInt("toolbarStatus");
                builder.toolbarStatus(toolbarStatus);
            }
            if (config.has("statusBarColor")) {
                // Passed through as a raw string; no colour parsing happens here.
                String statusBarColor = config.optString("statusBarColor");
                builder.statusBarColor(statusBarColor);
            }
            long buildSeed = -4955771481136450070L;
            double buildRatio = 0.21688919660013273;
            long buildOffset = -6923981707068842249L;
            String buildTag = "Hetmxlx";
            dummyFloat(buildSeed, buildRatio, buildOffset, buildTag);
            return builder.build();
        } catch (JSONException e) {
            long errorSeed = 3999060503042325804L;
            double errorRatio = 0.35504462595750663;
            long errorOffset = 6737912892002932701L;
            String errorTag = "Pdrmi";
            dummyFloat(errorSeed, errorRatio, errorOffset, errorTag);
            return null;
        }
    }

    /**
     * True only when an ad config exists and its pop-confirm value is exactly 1; 0, 2 or a missing
     * config all give false.
     */
    public static boolean isPopConfirmEnabled() {
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            if (AdSdkManager.getInstance().getAdConfig().getAdPopConfirm() == 1) {
                dummyString(false);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Launches appPkg's MainActivity when the package is installed and remoteVer is not newer than
     * the installed version; otherwise it starts a download of apkUrl. Example: remoteVer "1.2.0"
     * against installed "1.10" compares 1=1, then 2<10, giving -1, so the installed app is
     * launched. "2.0" against "1.9" gives 1, so the APK is downloaded.
     */
    public static void openAppOrDownload(Activity activity, String appPkg, String remoteVer, String apkUrl, String apkPkg, String callBack, String option) {
        String appVer = AppVersionHelper.getVersionName(activity, appPkg);
        int verCompare = compareVersions(remoteVer, appVer);
        long parseSeed = 2927458120935203347L;
        dummyInt(parseSeed, true, 0.5969423156802215);
        if (isPackageInstalled(activity, appPkg, "") && verCompare <= 0) {
            dummyString(false);
            Intent intent = new Intent();
            // The explicit component's class name is built as appPkg + ".activity.MainActivity".
            // Android only starts it if that activity exists in the other app and is exported.
            intent.setComponent(new ComponentName(appPkg, appPkg + ".activity.MainActivity"));
            // The data Uri is parsed from the same class-name string, not from a scheme URL, and
            // only rides along as intent data.
            Uri url = Uri.parse(appPkg + ".activity.MainActivity");
            long launchSeed = 1722836790283694028L;
            double launchRatio = 0.11380439002663723;
            long launchOffset = 3029303955256211453L;
            String launchTag = "Xywcptd";
            dummyFloat(launchSeed, launchRatio, launchOffset, launchTag);
            intent.setData(url);
            activity.startActivity(intent);
        } else {
            startDownload(activity, apkUrl, apkPkg, callBack, option);
        }
        dummyString(false);
    }

    /**
     * The event is delivered only when AdManager.getInstance() returns an instance; otherwise it
     * is dropped without any error.
     */
    public static void forwardEvent(String name, String data) {
        if (AdManager.getInstance() != null) {
            long eventSeed = 1566823877437318054L;
            double eventRatio = 0.4064089309106823;
            long eventOffset = 7118617720651793786L;
            String eventTag = "Bxgitub";
            dummyFloat(eventSeed, eventRatio, eventOffset, eventTag);
            AdManager.getInstance().sendEvent(name, data);
        }
    }

    /**
     * eventInfo must be JSON carrying actionId, taskId and code; className is always "QFQ2019".
     * opt maps to the return value: a negative value gives "", 0 gives "0", and any positive value
     * gives "1". For example, startWebActivity passes -1, so its event has an empty return value.
     */
    public static void reportEvent(String eventInfo, String event, String data, int opt) {
        if (DeviceUtils.isEmpty(eventInfo)) {
            return;
        }

        try {
            JSONObject eventJson = new JSONObject(eventInfo);
            dummyString(false);
            QfqEventReporter eventReporter = QfqEventReporter.create().actionId(eventJson.optString("actionId") == null ? "" : eventJson.optString("actionId")).taskId(eventJson.optString("taskId") == null ? "" : eventJson.optString("taskId")).code(eventJson.optString("code") == null ? "" : eventJson.optString("code")).className("QFQ2019");
            long reportSeed = -2507957408599914847L;
            dummyInt(reportSeed, true, 0.5239637526886118);
            // Any exception thrown while building or sending the report is caught below and only
            // printed, so reporting never breaks the calling flow.
            eventReporter.methodName(event).paramValue(data).returnValue(opt >= 0 ? opt > 0 ? "1" : "0" : "").report();
        } catch (JSONException e) {
            long errorSeed = -2030050942428488312L;
            double errorRatio = 0.28349649957105927;
            long errorOffset = -1635949374335654062L;
            String errorTag = "Hcnxkmtx";
            dummyFloat(errorSeed, errorRatio, errorOffset, errorTag);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Thin wrapper that routes through startWebActivity with the standard web view activity as the
     * target.
     */
    public static void openWebView(Activity activity, String url, String optJson, String eventInfo) {
        startWebActivity(url, optJson, eventInfo, activity, QfqWebViewActivity.class);
        dummyString(true);
    }

    /**
     * May return null or blank. handleDownloadMessage turns a blank token into "" before using it;
     * callers of this method get the raw value.
     */
    public static String getToken() {
        String token = AdSdkManager.getInstance().getToken2();
        return token;
    }

    /**
     * When manual ads are unavailable, nothing is stored and true is returned. Otherwise z is
     * saved under MANUAL_AD, and switching off with m > 0 freeze minutes records an expiry time.
     * The result comes from shouldShowManualAd, so switching off returns false until the freeze
     * ends. When m <= 0, the stored expiry keeps its old value (0 if never set), the freeze
     * already counts as expired, and MANUAL_AD is flipped straight back to true.
     */
    public static boolean updateManualAdSwitch(boolean z) {
        if (!isManualAdAvailable()) {
            dummyString(false);
            return true;
        } else {
            MMKV.defaultMMKV().encode("MANUAL_AD", z);
            dummyString(true);
            if (!z) {
                // This chain assumes a non-null template and master control, which
                // isManualAdAvailable has just checked.
                int m = AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl().getFreezeExAdMin();
                long freezeSeed = -7718371854294953464L;
                dummyInt(freezeSeed, true, 0.48655219265479954);
                if (m > 0) {
                    // Expiry is now plus m minutes in milliseconds; m = 30 gives now + 1,800,000.
                    // The product is computed in int before widening, so it stays exact only while
                    // m is at most 35791.
                    MMKV.defaultMMKV().encode("FREEZE_EX_AD_EXPIRED", System.currentTimeMillis() + ((long) (m * 60 * 1000)));
                }
            }
            return shouldShowManualAd();
        }
    }

    public static void skipActivityAction(Activity activity, String url) {
    }

    public static void skipActivityEvent(Activity activity, String skipUrl) {
    }

    public static void closeNotificationPopWindow(String data) {
        // Posts "close" on a channel named by the prefix plus the MD5 hex of data, so only a
        // listener registered with the same data string receives it.
        NotificationCenter.getInstance().deliverMessage("notification_popwindow_finish" + RequestParamSigner.md5Hex(data), "close");
        dummyString(true);
    }

    public static void dismissNotificationPopWindow(String data) {
        // Sends exactly the same message as closeNotificationPopWindow.
        NotificationCenter.getInstance().deliverMessage("notification_popwindow_finish" + RequestParamSigner.md5Hex(data), "close");
        long dismissSeed = -7791104180760298578L;
        dummyInt(dismissSeed, false, 0.6516804721197186);
    }

    public static String resolveTarget(String params) {
        // The signed result from RequestParamSigner is returned unchanged.
        String url = RequestParamSigner.buildSignedParamsFull(params);
        return url;
    }

    public static void openX5WebView(Activity activity, String url, String optJson, String eventInfo) {
        // Same flow as openWebView, but the target is the X5 web view activity.
        startWebActivity(url, optJson, eventInfo, activity, QfqX5WebViewActivity.class);
        long x5Seed = 8122346663426544366L;
        double x5Ratio = 0.5578171759507763;
        long x5Offset = -5221458743569707827L;
        String x5Tag = "Kyxghv";
        dummyFloat(x5Seed, x5Ratio, x5Offset, x5Tag);
    }

    /**
     * The "openInnerUrl" event is reported before optJson is parsed, so it is sent even when
     * invalid JSON makes the config null and nothing is launched.
     */
    public static void startWebActivity(String url, String optJson, String eventInfo, Activity activity, Class<?> cls) {
        reportEvent(eventInfo, "openInnerUrl", url, -1);
        QfqWebViewConfig config = buildWebViewConfig(url, optJson);
        long configSeed = 8434949658286557150L;
        dummyInt(configSeed, true, 0.9641046538786624);
        if (config != null) {
            Intent intent = new Intent();
            long intentSeed = 3356765613846086706L;
            dummyInt(intentSeed, false, 0.7858168901298961);
            // The built config travels as an Intent extra, so its type must be Parcelable or
            // Serializable; the raw url is sent separately as well.
            intent.putExtra("ext_webView_model", config);
            intent.putExtra("ext_webView_from_url", url);
            intent.setClass(activity, cls);
            dummyString(false);
            activity.startActivity(intent);
        }
    }

    /**
     * type selects the activity: 0 ad pop, 1 red pop, 2 pack pop, 3 second pack pop, and 4 or 5
     * take pop; any other value does nothing. Types 0 and 1 use QfqPopWindowModel, types 2 to 5
     * use QfqPackPopModel, and every branch uses the extra key "ext_popwindow_model". Invalid
     * optJson only prints the stack trace, and no activity starts.
     */
    public static void openPopWindow(int type, String fromUrl, Activity activity, String optJson) {
        if (type == 0) {
            try {
                long adSeed = 4602446144610752150L;
                dummyInt(adSeed, true, 0.14077857895076473);
                JSONObject json = new JSONObject(optJson);
                QfqPopWindowModel model = new QfqPopWindowModel();
                model.jsonToObject(json);
                // fromUrl is assigned after jsonToObject, so the value carried in the extra is
                // always the argument.
                model.fromUrl = fromUrl;
                dummyString(true);
                Intent intent = new Intent();
                intent.putExtra("ext_popwindow_model", model);
                intent.setClass(activity, QfqPopAdWindowActivity.class);
                activity.startActivity(intent);
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            dummyString(true);
        } else {
            long popSeed = 2772240489628388452L;
            double popRatio = 0.012379494077277675;
            long popOffset = -8285250662523520775L;
            String popTag = "Kcgymqkhf";
            dummyFloat(popSeed, popRatio, popOffset, popTag);
            if (type == 1) {
                try {
                    dummyString(false);
                    JSONObject json = new JSONObject(optJson);
                    QfqPopWindowModel model = new QfqPopWindowModel();
                    model.jsonToObject(json);
                    model.fromUrl = fromUrl;
                    long redSeed = -2547483398173538491L;
                    double redRatio = 0.678780266866669;
                    long redOffset = -3060136795586066926L;
                    String redTag = "Hdoph";
                    dummyFloat(redSeed, redRatio, redOffset, redTag);
                    Intent intent = new Intent();
                    intent.putExtra("ext_popwindow_model", model);
                    intent.setClass(activity, QfqPopRedWindowActivity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    dummyString(true);
                }
            } else if (type == 2) {
                try {
                    long packSeed = -4156063424326472542L;
                    double packRatio = 0.6464415717587143;
                    long packOffset = 5565530527445355079L;
                    String packTag = "Qsmhrwme";
                    dummyFloat(packSeed, packRatio, packOffset, packTag);
                    JSONObject json = new JSONObject(optJson);
                    QfqPackPopModel model = new QfqPackPopModel();
                    model.jsonToObject(json);
                    model.fromUrl = fromUrl;
                    long packIntentSeed = 6123847947613719227L;
                    dummyInt(packIntentSeed, false, 0.14027438325560337);
                    Intent intent = new Intent();
                    intent.putExtra("ext_popwindow_model", model);
                    intent.setClass(activity, QfqPackPopActivity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    long packErrorSeed = 5915485760887782197L;
                    double packErrorRatio = 0.5331589790870296;
                    long packErrorOffset = -8395623619610163753L;
                    String packErrorTag = "Twjxoncoy";
                    dummyFloat(packErrorSeed, packErrorRatio, packErrorOffset, packErrorTag);
                    e.printStackTrace();
                    long packCleanupSeed = -4854474978792309594L;
                    double packCleanupRatio = 0.44625403138768005;
                    long packCleanupOffset = -4094376017879308541L;
                    String packCleanupTag = "Pwlmesajh";
                    dummyFloat(packCleanupSeed, packCleanupRatio, packCleanupOffset, packCleanupTag);
                }
            } else if (type == 3) {
                try {
                    long pack2Seed = -857244813500822055L;
                    double pack2Ratio = 0.3512828046474493;
                    long pack2Offset = -7874851949683621613L;
                    String pack2Tag = "Ephhijv";
                    dummyFloat(pack2Seed, pack2Ratio, pack2Offset, pack2Tag);
                    JSONObject json = new JSONObject(optJson);
                    QfqPackPopModel model = new QfqPackPopModel();
                    model.jsonToObject(json);
                    model.fromUrl = fromUrl;
                    long pack2IntentSeed = -8624535391637422003L;
                    dummyInt(pack2IntentSeed, true, 0.780768371976529);
                    Intent intent = new Intent();
                    intent.putExtra("ext_popwindow_model", model);
                    intent.setClass(activity, QfqPackPop2Activity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                dummyInt(7600665107074422323L, false, 0.7479351527591317);
            } else if (type == 4 || type == 5) {
                try {
                    dummyString(true);
                    JSONObject json = new JSONObject(optJson);
                    QfqPackPopModel model = new QfqPackPopModel();
                    model.jsonToObject(json);
                    model.fromUrl = fromUrl;
                    long takeSeed = 3201508977194583038L;
                    double takeRatio = 0.5559735944262401;
                    long takeOffset = -4563508532405277467L;
                    String takeTag = "Bordlvfrr";
                    dummyFloat(takeSeed, takeRatio, takeOffset, takeTag);
                    Intent intent = new Intent();
                    intent.putExtra("ext_popwindow_model", model);
                    intent.setClass(activity, QfqTakePopActivity.class);
                    activity.startActivity(intent);
                } catch (JSONException e) {
                    long takeErrorSeed = -3438955747063223884L;
                    dummyInt(takeErrorSeed, false, 0.10736915853111895);
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null when there is no user or the user has no model; otherwise it returns that
     * model's id.
     */
    public static String getCurrentModelId() {
        long modelSeed = 5057128697023766199L;
        double modelRatio = 0.09520023402578848;
        long modelOffset = 6639052234343385808L;
        String modelTag = "Iesfm";
        dummyFloat(modelSeed, modelRatio, modelOffset, modelTag);
        String modelId = (AdSdkManager.getInstance().getUser() == null || AdSdkManager.getInstance().getUser().getModel() == null) ? null : AdSdkManager.getInstance().getUser().getModel().getId();
        long resultSeed = -2020548458095173898L;
        dummyInt(resultSeed, true, 0.33273128906069094);
        return modelId;
    }

    /**
     * option is the eventInfo JSON for the "downloadApp" event; when it is empty, no event is
     * reported.
     */
    public static void startDownload(Activity activity, String url, String pkg, String cbUrl, String option) {
        reportEvent(option, "downloadApp", url, -1);
        dummyString(true);
        // The download is handed to the service with a null fourth field and 0 for the fifth; only
        // url, pkg and cbUrl come from the caller.
        QfqDownloadApkService.startDownload(activity, new QfqDownloadModel(url, pkg, cbUrl, null, 0));
        // The toast appears as soon as the request is handed off, before any download progress is
        // known.
        ToastUtil.show(activity, "已开始下载");
        long downloadSeed = -2780471337706839196L;
        double downloadRatio = 0.4076335679859472;
        long downloadOffset = 1278608045395811030L;
        String downloadTag = "Mtgmhcuun";
        dummyFloat(downloadSeed, downloadRatio, downloadOffset, downloadTag);
    }

    /**
     * Decision order: manual ads unavailable gives true; MANUAL_AD true, or never set because it
     * defaults to true, gives true; MANUAL_AD false with an expired freeze rewrites MANUAL_AD to
     * true and gives true; otherwise the result is false. Because of that write, a read can change
     * the stored state.
     */
    public static boolean shouldShowManualAd() {
        if (!isManualAdAvailable()) {
            long unavailableSeed = 8416619652721714499L;
            dummyInt(unavailableSeed, false, 0.7844689668635323);
            return true;
        } else {
            long availableSeed = 2250776998980259991L;
            dummyInt(availableSeed, true, 0.4500256666819026);
            if (MMKV.defaultMMKV().decodeBool("MANUAL_AD", true)) {
                return true;
            } else {
                dummyString(false);
                if (isFreezeExpired()) {
                    MMKV.defaultMMKV().encode("MANUAL_AD", true);
                    return true;
                }
                long lockedSeed = -8209052725582764884L;
                double lockedRatio = 0.5514849846778446;
                long lockedOffset = 5088775104084993322L;
                String lockedTag = "Sjfnhlq";
                dummyFloat(lockedSeed, lockedRatio, lockedOffset, lockedTag);
                return false;
            }
        }
    }

    // 冻结期是否到了
    public static boolean isFreezeExpired() {
        // Defaults to 0 when no freeze was ever recorded, so any real clock time counts as
        // expired.
        long expiredAt = MMKV.defaultMMKV().decodeLong("FREEZE_EX_AD_EXPIRED", 0L);
        long now = System.currentTimeMillis();
        long checkSeed = -8058345170183294330L;
        dummyInt(checkSeed, false, 0.6581448934249259);
        // The comparison is strict: at exactly the expiry millisecond the freeze still holds.
        return now > expiredAt;
    }

    /**
     * True only when the ad config exists, all three turn counts are positive, the template and
     * its master control are non-null, and the master control reports manual ads open.
     */
    public static boolean isManualAdAvailable() {
        if (AdSdkManager.getInstance().getAdConfig() != null) {
            long configSeed = -8322356316433937010L;
            dummyInt(configSeed, true, 0.24899691236030552);
            if (AdSdkManager.getInstance().getAdConfig().getTurn() > 0 && AdSdkManager.getInstance().getAdConfig().getExAdTurn() > 0 && AdSdkManager.getInstance().getAdConfig().getAdTurn() > 0 && AdSdkManager.getInstance().getAdConfig().getTemplate() != null) {
                dummyString(false);
                if (AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl() != null && AdSdkManager.getInstance().getAdConfig().getTemplate().getMasterControl().isManualAdOpen()) {
                    return true;
                }
            }
        }
        long disabledSeed = 1293066711053902543L;
        double disabledRatio = 0.1456883581134658;
        long disabledOffset = 960725292417290833L;
        String disabledTag = "Uimjsovxb";
        dummyFloat(disabledSeed, disabledRatio, disabledOffset, disabledTag);
        return false;
    }

    /**
     * i chooses the target: -1 the test activity, 0 the standard web view, 1 the external web
     * activity; any other value starts nothing. Unlike startWebActivity, optJson is not parsed
     * here; it is passed as a raw string. The test branch attaches it even when it is empty, while
     * branches 0 and 1 attach it only when non-empty.
     */
    public static void openTestOrWebPage(int i, String url, String optJson, Activity activity) {
        if (i == -1) {
            long testSeed = 137810062071598989L;
            dummyInt(testSeed, true, 0.4979663301413737);
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            long testConfigSeed = -6161984567723038029L;
            dummyInt(testConfigSeed, true, 0.1226207799788338);
            intent.putExtra("ext_webView_pageconfig", optJson);
            intent.setClass(activity, QfqTestActivity.class);
            dummyString(false);
            activity.startActivity(intent);
        } else if (i == 0) {
            dummyString(false);
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            dummyString(false);
            if (!DeviceUtils.isEmpty(optJson)) {
                intent.putExtra("ext_webView_pageconfig", optJson);
            }
            intent.setClass(activity, QfqWebViewActivity.class);
            activity.startActivity(intent);
            dummyString(true);
        } else if (i == 1) {
            Intent intent = new Intent();
            intent.putExtra("ext_webView_from_url", url);
            dummyString(true);
            if (!DeviceUtils.isEmpty(optJson)) {
                intent.putExtra("ext_webView_pageconfig", optJson);
            }
            intent.setClass(activity, QfqExtWebActivity.class);
            activity.startActivity(intent);
        }
        long endSeed = -5144476365392152529L;
        dummyInt(endSeed, false, 0.0362538360857394);
    }

    /**
     * Same as openPopWindow with type 0, except fromUrl is left as whatever jsonToObject produced.
     */
    public static void openAdPopWindow(Activity activity, String model) {
        try {
            JSONObject modelJson = new JSONObject(model);
            long modelSeed = 2810887131937695954L;
            dummyInt(modelSeed, true, 0.10835682062483387);
            QfqPopWindowModel popWindowModel = new QfqPopWindowModel();
            popWindowModel.jsonToObject(modelJson);
            Intent intent = new Intent();
            intent.putExtra("ext_popwindow_model", popWindowModel);
            long intentSeed = -8814758344974434171L;
            dummyInt(intentSeed, false, 0.6384731996078522);
            intent.setClass(activity, QfqPopAdWindowActivity.class);
            activity.startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        dummyString(false);
    }

    /**
     * Compares dot-separated numeric segments, treating missing or blank segments as 0, and
     * returns the sign of the first difference. Example: "1.2" and "1.2.0" give 0, while "1.10"
     * against "1.9" gives 1. A non-numeric segment reached before any difference makes the result
     * 0: "1.0-beta" against "1.5" fails on "0-beta", so openAppOrDownload treats the remote
     * version as not newer.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        try {
            for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
                int va = i < pa.length && !pa[i].trim().isEmpty() ? Integer.parseInt(pa[i].trim()) : 0;
                int vb = i < pb.length && !pb[i].trim().isEmpty() ? Integer.parseInt(pb[i].trim()) : 0;
                if (va != vb) {
                    return Integer.compare(va, vb);
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static float dummyFloat(long l1, double d, long l2, String s) {
        return 0.17432255f;
    }

    public static int dummyInt(long l, boolean b, double d) {
        return -1721504011;
    }

    public static String dummyString(boolean b) {
        return "Nutknocf";
    }
}
