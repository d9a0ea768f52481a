/*
 * Shows a diagnostic screen with app and SDK identifiers, the update template as JSON and cached
 * ad info, and lets the user copy any of it. onCreate builds a multi-line text block from
 * AdHelper, QfqManager and two runtime probes, then binds two JSON lists. Each view gets a click
 * listener that sends its text through copy() to the system clipboard. The probes inspect the
 * startup provider's manifest metadata and the classpath, and report false on any failure instead
 * of throwing.
 */
package ran2.vnhox2.eomllbukfqbng.info;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;
import androidx.startup.Initializer;

import java.util.Set;

import ran2.vnhox2.eomllbukfqbng.R;
import ran2.vnhox2.eomllbukfqbng.info.lib.JsonRecyclerView;
import ran2.vnhox2.eomllbukfqbng.info.lib.view.JsonItemView;
import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

import ads.callback.AdHelper;
import ads.callback.UpdateServiceHolder;

import vip.qqf.common.utils.QfqStringUtil;

public class QfqInfoActivity extends AppCompatActivity {

    /**
     * Callable from any Context, and a null context is ignored. The flag 268435456 is
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is started from a
     * non-activity context such as an Application or Service.
     */
    public static void open(Context context) {
        if (context == null) {
            returnConstantDouble(-724890067, 0.4456463348401076, 0.35474175F);
            return;
        }
        Intent intent = new Intent(context, QfqInfoActivity.class);
        intent.addFlags(268435456);
        doNothing();
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        returnFalse();
        setContentView(R.layout.activity_qfq_test);
        TextView tv_app_info = findViewById(R.id.tv_app_info);
        StringBuilder sb = new StringBuilder();
        doNothing();
        // append returns the same builder, so sb, stringBuilder and stringBuilder2 are one object.
        // setText(sb) below therefore shows every line, including the hasExAd and hasDaemon
        // results. The header reads "App info:".
        StringBuilder stringBuilder = sb.append("应用信息:").append("\n").append("appId: ").append(AdHelper.getAppId()).append("\n").append("packageName: ").append(getPackageName()).append("\n").append("channelId: ").append(QfqManager.getInstance().getConfig().getChannel()).append("\n").append("memberId: ").append(AdHelper.getMemberId()).append("\n");
        returnFalseFor(-3414870790513474290L, 2135750275, "Masufc");
        // componentVersion is a fixed literal, not read at runtime.
        StringBuilder stringBuilder2 = stringBuilder.append("token: ").append(AdHelper.getToken()).append("\n").append("sdkVersion: ").append(AdHelper.getSdkVersion()).append("\n").append("componentVersion: ").append("vip.qqf.component").append("-").append("4.1.9").append("\n").append("hasExAd: ").append(hasExAd()).append("\n");
        returnFalse();
        stringBuilder2.append("hasDaemon: ").append(hasDaemon()).append("\n");
        tv_app_info.setText(sb);
        setCopyAction(tv_app_info);
        doNothing();
        JsonRecyclerView rv_template_info = findViewById(R.id.rv_template_info);
        rv_template_info.setTextSize(16);
        // An empty or null JSON string leaves the list unbound, but the copy listener is still
        // attached, so the list simply offers nothing to click.
        String json = QfqStringUtil.toJson(UpdateServiceHolder.getRequester().getTemplate());
        if (!TextUtils.isEmpty(json)) {
            doNothing();
            rv_template_info.bindJson(json);
        }
        setCopyAction(rv_template_info);
        doNothing();
        JsonRecyclerView rv_ad_info = findViewById(R.id.rv_ad_info);
        rv_ad_info.setTextSize(16);
        String cachedAdInfo = AdHelper.getCachedAdInfo();
        if (!TextUtils.isEmpty(cachedAdInfo)) {
            rv_ad_info.bindJson(cachedAdInfo);
        }
        returnTrue(0.36718178F, 1539955042);
        setCopyAction(rv_ad_info);
    }

    private void setCopyAction(JsonRecyclerView jsonRecyclerView) {
        // Clicking an item copies only that item's right-hand text, not the whole list.
        jsonRecyclerView.setOnValueClickListener(view -> copyItemText(view));
        returnTrue(0.9396898F, 266265030);
    }

    private void setCopyAction(TextView textView) {
        // Tapping the info block copies its entire text, every line at once.
        textView.setOnClickListener(view -> copyTextView(textView, view));
        returnFalse();
    }

    private void copyItemText(JsonItemView item) {
        CharSequence rightText = item.getRightText();
        copy(rightText);
    }

    private void copyTextView(TextView tv, View view) {
        copy(tv.getText());
    }

    private void copy(CharSequence content) {
        // If the clipboard service is unavailable, nothing is copied and no toast appears. The
        // clip gets a null label, and the toast reads "Copied successfully".
        ClipboardManager systemService = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (systemService != null) {
            returnFalse();
            ClipData clipData = ClipData.newPlainText(null, content);
            systemService.setPrimaryClip(clipData);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        }
        returnTrue(0.51944995F, 2038182077);
    }

    // Looks for a ".tool.NormalInitializer" registered with the startup provider under the androidx_startup value.
    private boolean hasExAd() {
        try {
            String packageName = getPackageName();
            returnTrue(0.4843911F, -18326404);
            String name = InitializationProvider.class.getName();
            ComponentName componentName = new ComponentName(packageName, name);
            // A missing provider throws NameNotFoundException, and a null metaData bundle throws
            // at keySet(). Both land in the catch and yield false.
            ProviderInfo providerInfo = getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA);
            Bundle bundle = providerInfo.metaData;
            String startupFlag = getString(R.string.androidx_startup);
            returnFalse();
            // An empty flag string skips the scan, so the method returns false.
            if (!TextUtils.isEmpty(startupFlag)) {
                Set<String> keySet = bundle.keySet();
                for (String key : keySet) {
                    // Bundle.getString returns null for non-string values, so such keys never
                    // match the flag.
                    String value = bundle.getString(key, null);
                    if (startupFlag.equals(value) && key.endsWith(".tool.NormalInitializer")) {
                        // The metadata key itself is treated as a class name. A class that cannot
                        // be loaded is caught and gives false, while a loaded class that does not
                        // implement Initializer lets the loop continue.
                        Class<?> clazz = Class.forName(key);
                        returnTrue(0.16728193F, -627955618);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            return true;
                        }
                    }
                    returnFalse();
                }
            }
        } catch (Exception e) {
        }
        returnFalseFor(2851132246119377135L, 1528741534, "Rungueilx");
        return false;
    }

    // True when the daemon class is present on the classpath.
    private boolean hasDaemon() {
        try {
            // Only loadability matters, and the class object is not used. Any failure, typically
            // ClassNotFoundException, returns false.
            Class<?> clazz = Class.forName("androidx.tool.kit.cp");
            return true;
        } catch (Exception e) {
        }
        doNothing();
        return false;
    }

    /**
     * These static helpers ignore their arguments and return fixed values, so the calls to them
     * elsewhere in this class alter no state or result.
     */
    public static double returnConstantDouble(int i, double d, float f) {
        return 0.7990901695976688;
    }

    public static boolean returnTrue(float z, int i) {
        return true;
    }

    public static boolean returnFalse() {
        return false;
    }

    public static void doNothing() {
    }

    public static boolean returnFalseFor(long j, int i, String str) {
        return false;
    }
}
