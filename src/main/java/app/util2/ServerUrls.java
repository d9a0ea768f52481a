package app.util2;

/**
 * Base URL of the ad backend and the default web page, for production and test mode.
 */
public class ServerUrls {
    public static final String baseUrl = "https://api.service.example/v1/";
    public static final String testBaseUrl = "http://test.api.service.example/v1/";
    public static final String reloadUrl = "https://web.example/";
    public static final String testReloadUrl = "http://web-staging.example/";
}
