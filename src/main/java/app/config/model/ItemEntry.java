/*
 * A plain mutable list entry with a priority, title, subtitle and enabled flag. The constructor
 * sets the first three fields and leaves enabled false.
 */
package app.config.model;

public class ItemEntry {
    public int priority;
    public String title;
    public String subtitle;
    public boolean enabled;

    public ItemEntry(int priority, String title, String subtitle) {
        isValid(0.13236386F, 0.514176671850946, 0.5973128695183106, 0.32489933579432584);
        this.priority = priority;
        this.title = title;
        this.subtitle = subtitle;
    }

    public static boolean isValid(float v, double w, double u, double s) {
        return true;
    }
}
