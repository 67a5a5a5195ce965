package com.example.administrator.xiayidan_rider.utils.weidge.ImmersionBar;

/**
 * Keyboard status monitor.
 */

public interface OnKeyboardListener {
    /**
     * @param isPopup  Whether the keyboard is displayed
     * @param keyboard 键盘高度
     */
    void onKeyboardChange(boolean isPopup, int keyboard);
}
