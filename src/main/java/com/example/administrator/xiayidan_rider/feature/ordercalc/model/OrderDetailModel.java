/*
 * Holds a list of per-order records for an order-statistics response, each record being a plain
 * set of string fields with getters and setters. The outer object only wraps the list, and nothing
 * here validates, parses or converts a value, so numbers, times and dates stay as text exactly as
 * they were set. In the shown activity, the callbacks that receive this model have empty bodies.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.model;

import java.util.ArrayList;

public class OrderDetailModel {

    /**
     * Stays null until setData is called, so callers must check it before iterating.
     */
    private ArrayList<Bean> data;

    public ArrayList<Bean> getData() {
        return data;
    }

    /**
     * Stores the given list reference itself, so later changes to that list are visible through
     * getData.
     */
    public void setData(ArrayList<Bean> data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing OrderDetailModel, and code
     * outside that object has to create one with the outer.new Bean() form.
     */
    public class Bean {

        /**
         * Every field is a String and starts as null; the reward amount, sequence and spend time
         * are not checked or converted here, so any arithmetic needs parsing by the caller.
         */
        private String completeDate;
        private String fromAddress;
        private String fromLocationName;
        private String fromName;
        private String orderId;
        private String orderNum;
        private String orderSequence;
        private String orderSpendTime;
        private String orderType;
        private String rewardAmount;
        private String riderType;
        private String toAddress;
        private String toLocationName;

        public String getFromName() {
            return fromName;
        }

        public void setFromName(String fromName) {
            this.fromName = fromName;
        }

        public String getCompleteDate() {
            return completeDate;
        }

        public void setCompleteDate(String completeDate) {
            this.completeDate = completeDate;
        }

        public String getFromAddress() {
            return fromAddress;
        }

        public void setFromAddress(String fromAddress) {
            this.fromAddress = fromAddress;
        }

        public String getFromLocationName() {
            return fromLocationName;
        }

        public void setFromLocationName(String fromLocationName) {
            this.fromLocationName = fromLocationName;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public String getOrderSequence() {
            return orderSequence;
        }

        public void setOrderSequence(String orderSequence) {
            this.orderSequence = orderSequence;
        }

        public String getOrderSpendTime() {
            return orderSpendTime;
        }

        public void setOrderSpendTime(String orderSpendTime) {
            this.orderSpendTime = orderSpendTime;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public void setRewardAmount(String rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public String getRiderType() {
            return riderType;
        }

        public void setRiderType(String riderType) {
            this.riderType = riderType;
        }

        public String getToAddress() {
            return toAddress;
        }

        public void setToAddress(String toAddress) {
            this.toAddress = toAddress;
        }

        public String getToLocationName() {
            return toLocationName;
        }

        public void setToLocationName(String toLocationName) {
            this.toLocationName = toLocationName;
        }
    }
}
