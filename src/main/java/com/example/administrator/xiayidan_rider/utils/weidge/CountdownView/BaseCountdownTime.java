/*
 * Base for countdown values that keep hour, minute and second fields, with subclasses rendering
 * them as display text.
 */
package com.example.administrator.xiayidan_rider.utils.weidge.CountdownView;

public abstract class BaseCountdownTime {
    /**
     * hour
     */
    protected int hour;

    /**
     * minute
     */
    protected int minute;

    /**
     * second
     */
    protected int second;

    /**
     * 获取倒计时显示时间
     */
    abstract String getTimeText();
}
