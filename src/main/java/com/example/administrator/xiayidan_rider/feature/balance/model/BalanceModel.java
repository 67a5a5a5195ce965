/*
 * Holds the two amounts of a balance reply as strings: the amount that can be withdrawn and the
 * amount still waiting to be credited.
 */
package com.example.administrator.xiayidan_rider.feature.balance.model;

public class BalanceModel {

    private String canWithdrawBalance;
    private String waitBalance;

    public String getCanWithdrawBalance() {
        return canWithdrawBalance;
    }

    public void setCanWithdrawBalance(String canWithdrawBalance) {
        this.canWithdrawBalance = canWithdrawBalance;
    }

    public String getWaitBalance() {
        return waitBalance;
    }

    public void setWaitBalance(String waitBalance) {
        this.waitBalance = waitBalance;
    }
}
