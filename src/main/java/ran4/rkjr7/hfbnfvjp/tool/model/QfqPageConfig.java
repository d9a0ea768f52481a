/*
 * Holds the display settings for one page as three nested value objects: status bar appearance,
 * toolbar title, colour and status, and the set of buttons and gestures to enable. Each nested
 * class is an inner, non-static class, so an instance is created through an existing QfqPageConfig
 * (for example config.new QfqToolbar()) and then attached with the matching setter. The outer
 * getters return the last object set, or null before any setter runs. Within the status bar, the
 * light flag decides whether the dark flag is consulted at all, as explained at isDark and
 * setDark.
 */
package ran4.rkjr7.hfbnfvjp.tool.model;

public class QfqPageConfig {

    //头部状态栏配置
    private QfqStatusbar statusbar;
    //头部子标题配置
    private QfqToolbar toolbar;
    //按钮的显示隐藏信息配置
    private QfqButtonInfo buttonInfo;

    /**
     * Returns the same instance passed to setButtonInfo, so flag changes made through that object
     * later are visible here without setting it again.
     */
    public QfqButtonInfo getButtonInfo() {
        return buttonInfo;
    }

    public QfqStatusbar getStatusbar() {
        return statusbar;
    }

    public QfqToolbar getToolbar() {
        return toolbar;
    }

    public static void resetButtonInfo() {
    }


    /**
     * Stores the caller's reference as is; passing null clears the button settings, and the object
     * is not copied or validated.
     */
    public void setButtonInfo(QfqButtonInfo buttonInfo) {
        this.buttonInfo = buttonInfo;
        resetButtonInfo();
    }

    /**
     * Keeps the caller's status bar object by reference, in the same way as setButtonInfo.
     */
    public void setStatusbar(QfqStatusbar statusbar) {
        this.statusbar = statusbar;
        checkPageState(0.4294618202491366D, 0.5803583F);
    }

    /**
     * A null toolbar is accepted and simply makes getToolbar return null.
     */
    public void setToolbar(QfqToolbar toolbar) {
        this.toolbar = toolbar;
    }

    public static void applyPageStyle(String pageName, float duration) {
    }

    public static boolean checkPageState(double stateCode, float refreshRate) {
        return true;
    }

    /**
     * Five independent boolean flags that all start false, so a new instance shows no back,
     * refresh or close button, disables pull-to-refresh and does not intercept the phone's back
     * key until the setters turn them on.
     */
    public class QfqButtonInfo {

        //显示系统返回按钮
        private boolean hasBack;
        //显示刷新按钮
        private boolean hasRefresh;
        //显示关闭按钮
        private boolean hasClose;
        //支持下拉刷新
        private boolean hasPullToRefresh;
        //是否拦截手机返回键
        private boolean hasInterceptBackBtn;

        /**
         * Unlike the other four accessors this one has no "is" prefix, so callers must use exactly
         * this name.
         */
        public boolean hasPullToRefresh() {
            return hasPullToRefresh;
        }

        public boolean isHasBack() {
            return hasBack;
        }

        public boolean isHasClose() {
            return hasClose;
        }

        public boolean isHasInterceptBackBtn() {
            return hasInterceptBackBtn;
        }

        public boolean isHasRefresh() {
            return hasRefresh;
        }

        public static long getCloseButtonCode() {
            return 2581157422258513688L;
        }

        public static void adjustButtonSpacing(double spacingRatio) {
        }

        public static double getBackButtonScale() {
            return 0.05491089788036685D;
        }

        public static String getButtonLabel(int buttonIndex, String defaultValue) {
            return "Flnyhh";
        }

        public void setHasBack(boolean hasBack) {
            this.hasBack = hasBack;
            getBackButtonScale();
        }

        public void setHasClose(boolean hasClose) {
            this.hasClose = hasClose;
            getCloseButtonCode();
        }

        /**
         * Only records the choice; this class does not act on the back key itself.
         */
        public void setHasInterceptBackBtn(boolean hasInterceptBackBtn) {
            this.hasInterceptBackBtn = hasInterceptBackBtn;
        }

        public void setHasPullToRefresh(boolean hasPullToRefresh) {
            this.hasPullToRefresh = hasPullToRefresh;
        }

        public void setHasRefresh(boolean hasRefresh) {
            this.hasRefresh = hasRefresh;
            getBackButtonScale();
        }
    }

    /**
     * A new instance has both text flags false and a null colour, which means isDark reports true
     * until setLight(true) is called.
     */
    public class QfqStatusbar {

        //状态栏导航字体黑色（true）/白色（false）
        private boolean isDark;
        //状态栏导航字体泛白色（true）/非泛白色（false）
        private boolean isLight;
        //状态栏颜色(e.g #fff)
        private String statusbarColor;
        //内容区是否侵没状态区域,true是，false否
        private boolean isPenetrable;

        public String getStatusbarColor() {
            return statusbarColor;
        }

        /**
         * When isLight is false the stored isDark is ignored and true is returned; only when
         * isLight is true is the stored value used. Example: after setDark(false) alone, isLight
         * is still false, so isDark() returns true; after a further setLight(true) it returns
         * false.
         */
        public boolean isDark() {
            if(!isLight){
                getDarkModeLabel();
                return true;
            }
            return isDark;
        }

        public boolean isLight() {
            return isLight;
        }

        public boolean isPenetrable() {
            return isPenetrable;
        }

        public static double getPenetrableScale(String ratio, String maxRetry) {
            return 0.25068153795386805D;
        }

        public static int getStatusbarFlags() {
            return -1414327250;
        }

        public static String getDarkModeLabel() {
            return "Nmtcphr";
        }

        /**
         * Choosing dark text clears isLight first, so dark and light are not both selected by this
         * call; setDark(false) leaves isLight unchanged.
         */
        public void setDark(boolean dark) {
            if(dark){
                isLight = false;
            }
            refreshStatusbarState();
            isDark = dark;
        }

        public static long refreshStatusbarState() {
            return 7320178474452233363L;
        }

        /**
         * Does not touch isDark, so order matters: setDark(true) followed by setLight(true) leaves
         * both flags true, and isDark() then returns the stored true.
         */
        public void setLight(boolean light) {
            isLight = light;
        }


        public void setPenetrable(boolean isPenetrable) {
            this.isPenetrable = isPenetrable;
            getPenetrableScale("Kgpqpat", "Tjteo");
        }


        /**
         * The colour is kept as the raw string, such as "#fff", with no parsing or format check
         * here.
         */
        public void setStatusbarColor(String statusbarColor) {
            this.statusbarColor = statusbarColor;
        }
    }

    /**
     * Holds the toolbar title and background colour as strings that stay null until set, plus an
     * integer status that starts at 0.
     */
    public class QfqToolbar {
        //标题
        private String title;
        //子标题背景颜色
        private String toolbarBgColor;
        //子标题的状态
        private int toolbarStatus;

        public String getTitle() {
            return title;
        }

        public String getToolbarBgColor() {
            return toolbarBgColor;
        }

        public int getToolbarStatus() {
            return toolbarStatus;
        }

        public static long getToolbarId() {
            return -8875103230481753204L;
        }

        public static String getToolbarLabel(String defaultText) {
            return "Gwwvvyix";
        }

        public static long getToolbarHeight(float sizeFactor) {
            return -6931204697072413453L;
        }

        public static int getToolbarColorCode(String themeName, double brightness) {
            return -73886612;
        }

        public static void updateToolbarLayout(double widthRatio, boolean isVisible, float alpha) {
        }

        public void setTitle(String title) {
            this.title = title;
            getToolbarLabel("Ehinfynr");
        }

        public void setToolbarBgColor(String toolbarBgColor) {
            this.toolbarBgColor = toolbarBgColor;
            getToolbarLabel("Ucekwxf");
        }

        /**
         * Any int is accepted; this class applies no range check to the status.
         */
        public void setToolbarStatus(int toolbarStatus) {
            this.toolbarStatus = toolbarStatus;
            updateToolbarLayout(0.7438261685435006D, true, 0.22123289F);
        }
    }
}
