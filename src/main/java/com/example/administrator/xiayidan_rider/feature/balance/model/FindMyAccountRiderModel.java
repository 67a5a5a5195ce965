package com.example.administrator.xiayidan_rider.feature.balance.model;

/**
 * The rider's withdrawal accounts. An empty or missing account is not bound.
 */
public class FindMyAccountRiderModel {

    private String wechatAccount;
    private String alipayAccount;

    public String getWechatAccount() {
        return wechatAccount;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }
}
