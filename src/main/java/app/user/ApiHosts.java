package app.user;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

public class ApiHosts {
    public static String apiUrl(){
        String url = isTestEnv() ? "http://staging-api.example/": "https://api.example/v2/";
        return url;
    }

    public static String webUrl(){
        return isTestEnv()? "http://web-staging.example/": "https://web.example/";
    }

    public static String youmengUrl() {
        return isTestEnv() ? "http://stats-staging.example/":"https://api.example/v2/";
    }

    public static String nbUrl(){
        return isTestEnv() ? "http://api-test.example/":"https://api.example/";
    }

    /**
     * The config is read on every call, so all hosts follow the current test flag. youmengUrl uses
     * the same production host as apiUrl.
     */
    public static boolean isTestEnv() {
        return QfqManager.getInstance().getConfig().isTest();
    }

    public static String web3Url(){
        return isTestEnv()? "https://web3-staging.example/": "https://web3.example/";
    }
}
