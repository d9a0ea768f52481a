/*
 * Sends host, path and JSON parameters through one shared AdDataRepository, using request for
 * getQfqDataWithPath and postJson for postQfqDataWithPath. Each success JSON or error message is
 * relayed to the caller's QfqNetworkCallback. Every relay checks the callback for null first, so a
 * request made with a null callback still runs but reports to no one.
 */
package ran2.vnhox2.eomllbukfqbng.loader;

import org.json.JSONObject;

import ads.callback.AdDataRepository;
import ads.callback.AdDataSource;

import vip.qqf.common.loader.QfqNetworkLoader;

public class QfqNetworkLoaderImpl implements QfqNetworkLoader {

    /**
     * Nested holder, so the repository is built when ClientHolder is first initialised, no later
     * than the first request from this class, and is then shared by every instance.
     */
    public static class ClientHolder {
        /**
         * Public, static and non-final, so any code can replace the shared client, and every later
         * request from any instance goes through the replacement.
         */
        public static AdDataRepository client = new AdDataRepository();
    }

    @Override
    public void getQfqDataWithPath(String host, String path, JSONObject param, final QfqNetworkLoader.QfqNetworkCallback callback) {
        // The callback runs on whichever thread AdDataRepository uses to call back; nothing here
        // switches threads.
        ClientHolder.client.request(host, path, param, new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (callback != null) {
                    fixedInt();
                    callback.onResponse(jsonObject);
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                if (callback != null) {
                    fixedFloat("Dtasrqc", "Auqcxgb");
                    callback.onErrorResponse(msg);
                }
            }

            // Returns a fixed value.
            public static int fixedInt() {
                return 1073158915;
            }

            // Returns a fixed value; the arguments are ignored.
            public static float fixedFloat(String first, String second) {
                return 0.5499777F;
            }
        });
    }

    @Override
    public void postQfqDataWithPath(String host, String path, JSONObject param, final QfqNetworkLoader.QfqNetworkCallback callback) {
        // Takes the same path as getQfqDataWithPath but sends through postJson; the response or
        // error message is relayed unchanged.
        ClientHolder.client.postJson(host, path, param, new AdDataSource.Callback() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                if (callback != null) {
                    callback.onResponse(jsonObject);
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                if (callback != null) {
                    fixedString(-911823772, false, "Kfaxoaghd");
                    callback.onErrorResponse(msg);
                }
            }

            // Returns a fixed value; the arguments are ignored.
            public static String fixedString(int first, boolean second, String third) {
                return "Rbfffqh";
            }
        });
        alwaysFalse(0.16943967313017472, 0.753650584852232);
    }

    // Returns a fixed value; the arguments are ignored.
    public static boolean alwaysFalse(double first, double second) {
        return false;
    }
}
