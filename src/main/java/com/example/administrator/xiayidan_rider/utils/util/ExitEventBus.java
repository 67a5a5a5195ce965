package com.example.administrator.xiayidan_rider.utils.util;

/**
 * 事件工具类【退出登录】
 */
public class ExitEventBus {
    private String message;

    public ExitEventBus(String message) {
        this.message = message;
    }
}
