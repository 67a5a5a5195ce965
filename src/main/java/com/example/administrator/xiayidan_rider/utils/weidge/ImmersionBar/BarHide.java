package com.example.administrator.xiayidan_rider.utils.weidge.ImmersionBar;

/**
 * 隐藏bar的几种方式.
 */

public enum BarHide {

    /**
     * 隐藏状态栏.
     */
    FLAG_HIDE_STATUS_BAR,

    /**
     * 隐藏导航栏
     */
    FLAG_HIDE_NAVIGATION_BAR,

    /**
     * 隐藏状态栏和导航栏
     */
    FLAG_HIDE_BAR,

    /**
     * 默认情况,不隐藏
     */
    FLAG_SHOW_BAR,
}
