package ran4.rkjr7.hfbnfvjp.tool.model;

import androidx.annotation.NonNull;

public class ExternalAdInfo {
    public String targetUrl;
    public String imageUrl;
    public String source;
    public String title;
    public String adTag;
    public AppInfo app;

    @NonNull
    @Override
    public String toString() {
        // Reads fields of app; an unset app prints its fields as null. targetUrl, imageUrl and
        // source are left out.
        AppInfo info = app != null ? app : new AppInfo();
        String content = "appName:" + info.appName + " appVersion:" + info.appVersion
                + " downUrl:" + info.appDownloadUrl + " packageName:" + info.appPackageName
                + " title:" + title + " adTag:" + adTag;
        return content;
    }


    /**
     * Plain holder whose fields are read directly.
     */
    public static class AppInfo {
        public String appName;
        public String appVersion;
        public String appDeveloperName;
        public String appDownloadUrl;
        public String appPackageName;
    }
}
