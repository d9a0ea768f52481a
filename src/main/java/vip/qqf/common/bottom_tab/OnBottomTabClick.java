/*
 * Callback that receives the non-empty tab name given to BottomTabManager.putValue.
 */
package vip.qqf.common.bottom_tab;

public interface OnBottomTabClick {
    void onClick(String name);
}
