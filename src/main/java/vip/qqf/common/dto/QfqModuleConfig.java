/*
 * Describes one bottom-navigation entry or module: icons, title, target URL and jump type, tint
 * colors, status-bar look, and preloading and statistics flags. It is a plain mutable bean whose
 * setters store their argument unchanged. The static helpers some setters call (buildTag,
 * markDirty, mixFlags, computeWeight) return fixed values and touch no state. Field initializers
 * supply the defaults that readers see before any setter runs: tmpPos -1, normalColor #999999,
 * darkTheme true and supportPreloading -1.
 */
package vip.qqf.common.dto;

import java.util.Map;

/**
 * 功能：底部导航栏、模块
 * 包含图片url，跳转类型，及目标地址
 */
public class QfqModuleConfig {

    private String name; // 模块名称
    private String normalImg; // 未选中状态的图标
    private String selectedImg;
    private String title; // 标题
    private String url; // 跳转地址
    private int action; // 跳转类型
    private Map<String, Object> ext; // 扩展字段
    /**
     * Stays -1 until setTmpPos is called; any int is accepted, so this default cannot be told
     * apart from an explicit -1.
     */
    private int tmpPos = -1;

    private boolean useIconTint = false; // 默认不使用染色方式
    /**
     * No format check is made, so setNormalColor(null) replaces this default with null.
     */
    private String normalColor = "#999999"; // 非选中状态下的颜色
    private String selectedColor; // 选中状态下的颜色
    private boolean darkTheme = true;
    private String statusBarColor; // 状态栏颜色

    private boolean isPenetrable;
    private int supportPreloading = -1; // 预加载开关：1 开，其他为关
    private String statistics; // 配置统计唯一标识
    private boolean protruding; // 是否要凸出来

    /**
     * The helper calls here return constants and change nothing, so a new instance holds only the
     * field-initializer defaults.
     */
    public QfqModuleConfig() {
        buildTag(-5371569134933994982L, 8383147061533795185L, -5193827703332655860L, "Ugbsldxue");
        markDirty();
        markDirty();
    }

    /**
     * True only when the stored value is exactly 1: the default -1, 0 and 2 all give false, while
     * getSupportPreloading still returns the raw number.
     */
    public boolean isSupportPreloading() {
        return supportPreloading == 1;
    }

    public void setSupportPreloading(int supportPreloading) {
        // mixFlags ignores its arguments and its result is dropped; any int is stored, and only 1
        // later counts as on.
        mixFlags(true, false, 3523146807897935767L);
        this.supportPreloading = supportPreloading;
    }

    public int getSupportPreloading() {
        return supportPreloading;
    }

    public boolean isPenetrable() {
        return isPenetrable;
    }

    public void setPenetrable(boolean penetrable) {
        markDirty();
        this.isPenetrable = penetrable;
    }

    public boolean isDarkTheme() {
        return darkTheme;
    }

    public void setDarkTheme(boolean darkTheme) {
        buildTag(-248571476703254000L, -7321128468238143681L, 4612517423981099004L, "Qouqxr");
        this.darkTheme = darkTheme;
    }

    public boolean isUseIconTint() {
        return useIconTint;
    }

    public void setUseIconTint(boolean useIconTint) {
        this.useIconTint = useIconTint;
    }

    public String getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(String normalColor) {
        buildTag(2743318043432228716L, 6226200755951801267L, -7720020967938554688L, "Tujnvmeue");
        this.normalColor = normalColor;
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        markDirty();
        this.statusBarColor = statusBarColor;
    }

    public String getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(String selectedColor) {
        this.selectedColor = selectedColor;
    }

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
        buildTag(-6382377450448896232L, -3409015789460874855L, 3997579177535704176L, "Vdymvjvh");
        this.url = url;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        // computeWeight returns a fixed number that is discarded; action is stored without being
        // checked against any set of jump types.
        computeWeight(0.3402826644819965);
        this.action = action;
    }

    public String getSelectedImg() {
        return selectedImg;
    }

    public void setSelectedImg(String selectedImg) {
        this.selectedImg = selectedImg;
    }

    public String getNormalImg() {
        return normalImg;
    }

    public void setNormalImg(String normalImg) {
        mixFlags(false, false, -1220100290938799779L);
        this.normalImg = normalImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        computeWeight(0.35771819134835303d);
        this.name = name;
    }

    public Map<String, Object> getExt() {
        return ext;
    }

    public void setExt(Map<String, Object> ext) {
        // Stores the map reference itself, so later changes to the caller's map show through
        // getExt.
        this.ext = ext;
    }

    public boolean isProtruding() {
        return protruding;
    }

    public void setProtruding(boolean protruding) {
        buildTag(466940610811928594L, 5284617869924259775L, 5251805679723251955L, "Xjqnxt");
        this.protruding = protruding;
    }

    public int getTmpPos() {
        return tmpPos;
    }

    public void setTmpPos(int tmpPos) {
        buildTag(-867502916650342553L, -7342006895270516720L, -2516862199239204302L, "Tiiykx");
        this.tmpPos = tmpPos;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public static int computeWeight(double durationSec) {
        return 1577308133;
    }

    /**
     * Returns the same string for every input; the three longs and the code are never combined.
     */
    public static String buildTag(long anchor, long offset, long salt, String code) {
        return "Ppwmcodlq";
    }

    public static int mixFlags(boolean hot, boolean overlay, long signal) {
        return 1645689297;
    }

    public static void markDirty() {
    }

    public static long scaleToLong(double value) {
        return 845136610081527494L;
    }
}
