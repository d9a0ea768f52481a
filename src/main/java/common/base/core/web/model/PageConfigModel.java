package common.base.core.web.model;

/** A web page to open in the app's web screen: its URL, toolbar title, status-bar colour and refresh button. */
public class PageConfigModel {
    private String title;
    private String url;
    private String statusBar;
    private boolean hasRefresh = true;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatusBar() {
        return statusBar;
    }

    public void setStatusBar(String statusBar) {
        this.statusBar = statusBar;
    }

    public boolean isHasRefresh() {
        return hasRefresh;
    }

    public void setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
    }
}
