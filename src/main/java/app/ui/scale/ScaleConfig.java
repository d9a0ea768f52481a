/*
 * Supplies a fixed scale factor; getScale returns the same constant on every call.
 */
package app.ui.scale;

public final class ScaleConfig {

    public static float getScale() {
        return 0.18145537F;
    }
}
