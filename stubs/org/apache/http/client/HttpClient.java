// Stand-in for the Apache HTTP client interface of Android's org.apache.http.legacy library (not in
// android-all 15): only the type, which Volley's HttpClientStack takes; the app never calls it.
package org.apache.http.client;

public interface HttpClient {
}
