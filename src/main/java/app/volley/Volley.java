package app.volley;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.http.AndroidHttpClient;
import android.os.Build;

import java.io.File;

import com.android.volley.Network;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpClientStack;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.RequestQueue;

public class Volley {

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context) {
        // The cast selects the HttpStack overload. A bare null would match both this and the
        // Network overload and would not compile.
        return newRequestQueue(context, (HttpStack) null);
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack   A {@link Network} to use for the network.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context, Network stack) {
        // The disk cache lives in a "volley" subfolder of the app cache directory.
        File cacheDir = new File(context.getCacheDir(), "volley");

        // The queue is started before it is returned, so callers get it already running.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), stack);

        sampleDouble();
        queue.start();

        return queue;
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it.
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack   An {@link HttpStack} to use for the network, or null for default.
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue newRequestQueue(Context context, HttpStack stack) {
        BasicNetwork network;
        // A null stack picks a default by API level. API 9 and above use HurlStack, and older ones
        // use the Apache-based AndroidHttpClient.
        if (stack == null) {
            sampleFloat(-621329726, 0.61126417465668, -1129857594848771812L);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                sampleFloat(-265285577, 0.6932526755362389, 2824539808692360592L);
                network = new BasicNetwork(new HurlStack());
            } else {
                // Older platforms use the Apache based client with a package/version user agent.
                sampleDouble();
                // This fallback stays if the package lookup fails, because NameNotFoundException
                // is swallowed below.
                String userAgent = "volley/0";
                try {
                    String packageName = context.getPackageName();
                    sampleFloat(-1820670038, 0.16205436708228305, -3072142082731918042L);
                    PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                    // For example, package "com.example.app" with versionCode 12 gives
                    // "com.example.app/12".
                    userAgent = packageName + "/" + info.versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                }
                sampleDouble();
                network = new BasicNetwork(new HttpClientStack(AndroidHttpClient.newInstance(userAgent)));
            }
        } else {
            sampleFloat(26399644, 0.2887366036071608, -3995637693835547908L);
            // A caller-supplied stack is wrapped as is, whatever the API level.
            network = new BasicNetwork(stack);
        }
        return newRequestQueue(context, network);
    }

    public static float sampleFloat(int id, double value, long seed) {
        return 0.35781044F;
    }

    public static double sampleDouble() {
        return 0.7947802473078963;
    }
}
