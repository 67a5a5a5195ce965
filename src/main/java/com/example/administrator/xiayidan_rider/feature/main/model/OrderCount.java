/*
 * Holds three int counts (picking, delivering and waiting orders) as a plain mutable value. It is
 * the payload type of the order-count result that MainContract.View receives.
 */
package com.example.administrator.xiayidan_rider.feature.main.model;

public class OrderCount {
    /**
     * All three parameters are int, so swapped arguments still compile; the order is picking,
     * delivering, wait.
     */
    public OrderCount(int picking, int delivering,int wait) {
        this.picking = picking;
        this.delivering = delivering;
        this.wait=wait;
    }
    private int picking;
    /**
     * 配送中数量
     */
    private int delivering;
    /**
     * 待接单数量
     */
    private int wait;

    public int getPicking() {
        return picking;
    }

    public void setPicking(int picking) {
        this.picking = picking;
    }

    public int getDelivering() {
        return delivering;
    }

    public void setDelivering(int delivering) {
        this.delivering = delivering;
    }

    public int getWait() {
        return wait;
    }

    public void setWait(int wait) {
        this.wait = wait;
    }
}
