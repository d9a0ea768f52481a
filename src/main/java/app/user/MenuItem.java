/*
 * Holds one user-center menu row: the display title, the icon resource, an optional subtitle, and
 * the key that buildMenuItems assigns to tell rows apart. The constructor takes the key second,
 * before the icon.
 */
package app.user;

/**
 * 菜单项数据类
 */
public class MenuItem {
    public String title;    // 菜单标题
    public int iconRes;     // 图标资源ID
    public String subtitle; // 副标题（可选）
    public String key;      // 菜单标识符

    public MenuItem(String title, String key, int iconRes, String subtitle) {
        traceLabel();
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        traceCode();
    }

    // 返回固定值，无其他作用
    public static String traceLabel() {
        return "Unanlaqe";
    }

    // 返回固定值，无其他作用
    public static int traceCode() {
        return 384972143;
    }
}
