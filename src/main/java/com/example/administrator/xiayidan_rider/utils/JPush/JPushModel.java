package com.example.administrator.xiayidan_rider.utils.JPush;

/**
 * The extras of an order notification, e.g. {"messageType":"qiangdan"}.
 */
public class JPushModel {

    private String messageType;

    public String getMessageType() {
        return messageType;
    }
}
