package app.user;

import ran2.vnhox2.eomllbukfqbng.sdk.QfqManager;

public class ApiHosts {
    public static String getBaseUrl(){
        String url = isTestEnv() ? "http://staging-api.example/": "https://api.example/v2/";
        return url;
    }

    public static String getH5Url(){
        return isTestEnv()? "http://web-staging.example/": "https://web.example/";
    }

    public static String getApiHost() {
        return isTestEnv() ? "http://stats-staging.example/":"https://api.example/v2/";
    }

    public static String getWxHost(){
        return isTestEnv() ? "http://api-test.example/":"https://api.example/";
    }

    /**
     * The config is read on every call, so all hosts follow the current test flag. getApiHost (push) uses
     * the same production host as getBaseUrl.
     */
    public static boolean isTestEnv() {
        return QfqManager.getInstance().getConfig().isBeta();
    }

    public static String web3Url(){
        return isTestEnv()? "https://web3-staging.example/": "https://web3.example/";
    }
}
