/*
 * Holds style options for a web page: status bar, toolbar and which buttons it shows. toString
 * serializes them into a JSON string with "statusbar" and "buttonInfo" groups, plus a "toolbar"
 * group only when the page is not penetrable. The setters return this, so calls can be chained;
 * all fields are public and can also be set directly.
 */
package app.web.style;

import org.json.JSONObject;

/**
 * 页面样式配置类
 */
public class PageStyleConfig {
    /**
     * 是否设置在同一屏幕上
     */
    public boolean isPenetrable;
    /**
     * 状态栏颜色
     */
    public String statusBarColor;
    /**
     * toolbar标题
     */
    public String title;
    /**
     * Read only through getNavTitle; setTitle writes title instead, and toString never includes
     * this field.
     */
    public String navTitle;
    /**
     * toolbar背景色
     */
    public String toolbarBgColor;
    /**
     * 子标题
     */
    public String subtitle;
    /**
     * 是否需要有刷新按钮
     */
    public boolean hasRefresh;
    /**
     * 是否需要有返回按钮
     */
    public boolean hasBack;
    /**
     * 是否需要有关闭按钮
     */
    public boolean hasClose;
    /**
     * 是否需要拦截webview返回事件
     */
    public boolean hasInterceptBackBtn;
    /**
     * 是否需要下拉刷新
     */
    public boolean hasPullToRefresh;
    /**
     * Raw Class, null by default and returned by getTargetClass; it is not serialized.
     */
    public Class targetClass;

    public PageStyleConfig setHasRefresh(boolean hasRefresh) {
        this.hasRefresh = hasRefresh;
        return this;
    }

    /**
     * With these defaults, toString omits "toolbar" because isPenetrable is true; refresh,
     * pull-to-refresh and back are on, while close and back interception are off.
     */
    public PageStyleConfig() {
        this.hasRefresh = true;
        this.hasClose = false;
        this.hasPullToRefresh = true;
        this.hasBack = true;
        this.hasInterceptBackBtn = false;
        this.isPenetrable = true;
        this.targetClass = null;
    }

    public PageStyleConfig setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
        return this;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public String toString() {
        // With a fresh instance, the result is statusbar {"isPenetrable":true} plus all five
        // buttonInfo flags. statusbarColor is absent because org.json drops a key put with a null
        // value.
        JSONObject styleConfig = new JSONObject();
        try {
            // 对于状态栏的一些配置信息
            JSONObject statusbar = new JSONObject();
            statusbar.put("isPenetrable", this.isPenetrable);
            // The JSON key is spelled "statusbarColor", unlike the field name.
            statusbar.put("statusbarColor", this.statusBarColor);
            // 如果需要占据非沉浸状态
            if (!this.isPenetrable) {
                // 对于toolbar的配置信息
                JSONObject toolbar = new JSONObject();
                toolbar.put("title", this.title);
                toolbar.put("toolbarBgColor", this.toolbarBgColor);
                // subtitle and navTitle are never written; only title and toolbarBgColor reach the
                // toolbar group.
                styleConfig.put("toolbar", toolbar);
            }
            // 对于button的配置项
            JSONObject buttonInfo = new JSONObject();
            buttonInfo.put("hasRefresh", this.hasRefresh);
            buttonInfo.put("hasBack", this.hasBack);
            buttonInfo.put("hasClose", this.hasClose);
            buttonInfo.put("hasInterceptBackBtn", this.hasInterceptBackBtn);
            buttonInfo.put("hasPullToRefresh", this.hasPullToRefresh);
            styleConfig.put("statusbar", statusbar);
            styleConfig.put("buttonInfo", buttonInfo);

        } catch (Exception ignore) {

        }
        // If a put throws, the exception is ignored and whatever was added so far is returned.
        return styleConfig.toString();
    }

    public Class getTargetClass() {
        return this.targetClass;
    }

    public String getNavTitle() {
        return navTitle;
    }

    /**
     * Despite the parameter name, this sets title, the value serialized under toolbar, not
     * navTitle.
     */
    public PageStyleConfig setTitle(String navTitle) {
        this.title = navTitle;
        return this;
    }

    public PageStyleConfig setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }
}
