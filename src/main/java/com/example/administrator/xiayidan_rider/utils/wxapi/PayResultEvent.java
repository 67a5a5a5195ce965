/*
 * Event object carrying whether a payment succeeded, set at construction.
 */
package com.example.administrator.xiayidan_rider.utils.wxapi;

/**
 * 微信支付结果
 */

public class PayResultEvent {

    public boolean isSuccess;

    public PayResultEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
