/*
 * Carries the summary figures for one statistics query as strings: totals, counts and per-order
 * averages. OdercalcActivity reads each getter in getPerformanceSuccess and passes the value
 * straight to a TextView, so whatever text is set here is shown unchanged.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.model;

public class OrdercalcModel {

    /**
     * All seven fields default to null; the total amount is the only one the activity concatenates
     * with a prefix, so a null amount would show as the prefix followed by "null".
     */
    private String totalDistance;
    private String totalAmount;
    private String orderCount;
    private String overtimeOrderCount;
    private String orderTotalDuration;
    private String avgDurationPerOrder;
    private String avgDistancePerOrder;

    public String getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(String totalDistance) {
        this.totalDistance = totalDistance;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getOvertimeOrderCount() {
        return overtimeOrderCount;
    }

    public void setOvertimeOrderCount(String overtimeOrderCount) {
        this.overtimeOrderCount = overtimeOrderCount;
    }

    public String getOrderTotalDuration() {
        return orderTotalDuration;
    }

    public void setOrderTotalDuration(String orderTotalDuration) {
        this.orderTotalDuration = orderTotalDuration;
    }

    public String getAvgDurationPerOrder() {
        return avgDurationPerOrder;
    }

    public void setAvgDurationPerOrder(String avgDurationPerOrder) {
        this.avgDurationPerOrder = avgDurationPerOrder;
    }

    public String getAvgDistancePerOrder() {
        return avgDistancePerOrder;
    }

    public void setAvgDistancePerOrder(String avgDistancePerOrder) {
        this.avgDistancePerOrder = avgDistancePerOrder;
    }
}
