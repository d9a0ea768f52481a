/*
 * Makes GET and POST requests to a host and path with JSON parameters. The answer comes back as a
 * JSON object or as an error message.
 */
package vip.qqf.common.loader;

import org.json.JSONObject;

/**
 * Server requests the common library makes (implemented by QfqNetworkLoaderImpl).
 */
public interface QfqNetworkLoader {

    void getQfqDataWithPath(String host, String path, JSONObject param, QfqNetworkCallback callback);

    void postQfqDataWithPath(String host, String path, JSONObject param, QfqNetworkCallback callback);

    interface QfqNetworkCallback {
        void onResponse(JSONObject response);

        void onErrorResponse(String errorMsg);
    }
}
