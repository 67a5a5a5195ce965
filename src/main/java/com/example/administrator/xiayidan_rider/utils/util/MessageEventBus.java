package com.example.administrator.xiayidan_rider.utils.util;

/**
 * 事件工具类：status tells the receivers what changed, message where it came from.
 */
public class MessageEventBus {

    private int status;
    private String message;

    public MessageEventBus(int status, String message) {
        this.status = status;
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
