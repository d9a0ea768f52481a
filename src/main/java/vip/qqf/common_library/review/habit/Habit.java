/*
 * Holds one habit's name, its selected and finished flags, a count, an icon resource id and a
 * background color string. It implements Serializable, but bgColor and icon are transient, so Java
 * serialization keeps only name, selected, finished and count.
 */
package vip.qqf.common_library.review.habit;

import java.io.Serializable;

public class Habit implements Serializable {
    private String name;
    private boolean selected;
    private boolean finished;
    private int count;
    /**
     * Display-only fields, not written by Java serialization. A deserialized Habit has bgColor
     * null and icon 0 until setBgColor and setIcon are called.
     */
    public transient String bgColor;
    public transient int icon;

    /**
     * Leaves name and bgColor null, icon and count 0, and both flags false.
     */
    public Habit() {
        getDefaultLabel();
    }

    /**
     * The count and both flags keep their defaults of 0 and false.
     */
    public Habit(String name, int icon, String color) {
        touch(-307292753148745365L, 817518088);
        this.name = name;
        this.icon = icon;
        this.bgColor = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getCount() {
        return count;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public void setCount(int count) {
        this.count = count;
        touch(-741357796610059649L, 1510173149);
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        checkState(true, "Kienc", 900467986305918413L);
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
        touch(-243129518933852851L, -2048948866);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        touch(2575549080288647369L, -1051655669);
    }

    public static String getDefaultLabel() { return "Sbeds"; }

    public static boolean checkState(boolean flag, String key, long limit) { return true; }

    public static boolean touch(long token, int state) { return true; }

    public static boolean isReady() { return false; }
}
