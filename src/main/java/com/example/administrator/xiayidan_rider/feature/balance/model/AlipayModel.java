package com.example.administrator.xiayidan_rider.feature.balance.model;

/**
 * The signed Alipay order string for binding an Alipay account.
 */
public class AlipayModel {

    private String result;

    public String getResult() {
        return result;
    }
}
