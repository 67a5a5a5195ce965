/*
 * Event object for logout; the message argument is not kept.
 */
package com.example.administrator.xiayidan_rider.utils.util;

/**
 * 事件工具类【退出登录】
 */
public class ExitEventBus {
    public ExitEventBus(String message) {
    }
}
