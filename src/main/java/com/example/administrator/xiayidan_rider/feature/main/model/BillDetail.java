/*
 * Models one page of orders as parsed from the server reply. The page's rows are WaitBill entries,
 * each carrying the shop and customer details, reward, delivery status and its goods as Commodity
 * entries. WaitBill and Commodity are Serializable so an order can travel whole as an intent extra
 * and be read back on another screen. Every field is read-only except state, which the client sets
 * for its own bookkeeping.
 */
package com.example.administrator.xiayidan_rider.feature.main.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of orders from riderorders. The rows are under data; the total is on the outer result.
 */
public class BillDetail {

    /**
     * Null when the reply has no data member; getData returns the held list itself, not a copy.
     */
    private List<WaitBill> data;

    public List<WaitBill> getData() {
        return data;
    }

    /**
     * One order. It travels as the "model" extra, so it and its goods are Serializable.
     */
    public static class WaitBill implements Serializable {

        /**
         * Dates and amounts such as assignDate, expireDate and rewardAmount are kept as strings as
         * sent, so any arithmetic or comparison needs parsing first.
         */
        private String orderId;
        private String orderFrom;
        private int assignMode;
        private String assignDate;
        /**
         * Client-side flag: 1 once the expiry refuse has been sent for this order.
         */
        private int state;
        private String fromName;
        private String fromLocationName;
        private String fromCellphone;
        private String toName;
        private String toLocationName;
        private String toCellphone;
        /**
         * Kept as text; BaiduActivity appends "km" to it and shows nothing new when it is null or
         * empty.
         */
        private String distance;
        private String rewardAmount;
        private String orderNum;
        private String takeMealNumber;
        private String expireDate;
        /**
         * Serialized along with the order, which is why Commodity also implements Serializable.
         */
        private List<Commodity> comList;
        /**
         * 0 未接单, 1 已接单, 2 已取件, 3 已送达
         */
        private int deliveryStatus;
        private String orderSubtotal;
        private String remarks;
        private String createDate;
        private String processDate;
        private String pickingDate;
        private String riderName;

        public String getOrderId() {
            return orderId;
        }

        public String getOrderFrom() {
            return orderFrom;
        }

        public int getAssignMode() {
            return assignMode;
        }

        public String getAssignDate() {
            return assignDate;
        }

        public int getState() {
            return state;
        }

        /**
         * The only setter in the class, because state is the one field the client changes after
         * parsing.
         */
        public void setState(int state) {
            this.state = state;
        }

        public String getFromName() {
            return fromName;
        }

        public String getFromLocationName() {
            return fromLocationName;
        }

        public String getFromCellphone() {
            return fromCellphone;
        }

        public String getToName() {
            return toName;
        }

        public String getToLocationName() {
            return toLocationName;
        }

        public String getToCellphone() {
            return toCellphone;
        }

        public String getDistance() {
            return distance;
        }

        public String getRewardAmount() {
            return rewardAmount;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getTakeMealNumber() {
            return takeMealNumber;
        }

        public String getExpireDate() {
            return expireDate;
        }

        /**
         * Returns the held list, so changes made through it affect this order.
         */
        public List<Commodity> getComList() {
            return comList;
        }

        public int getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getOrderSubtotal() {
            return orderSubtotal;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getProcessDate() {
            return processDate;
        }

        public String getPickingDate() {
            return pickingDate;
        }

        public String getRiderName() {
            return riderName;
        }
    }

    /**
     * One goods entry of an order.
     */
    public static class Commodity implements Serializable {

        /**
         * Only the name is parsed; FoodDetailAdapter shows it as the row text.
         */
        private String commodityName;

        public String getCommodityName() {
            return commodityName;
        }
    }
}
