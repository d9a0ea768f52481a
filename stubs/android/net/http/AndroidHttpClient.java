// Stand-in for android.net.http.AndroidHttpClient (removed from the platform; part of the
// org.apache.http.legacy library): app/volley/Volley uses it only on API < 9, which never runs here.
package android.net.http;

import org.apache.http.client.HttpClient;

public final class AndroidHttpClient implements HttpClient {

    public static AndroidHttpClient newInstance(String userAgent) {
        return new AndroidHttpClient();
    }
}
