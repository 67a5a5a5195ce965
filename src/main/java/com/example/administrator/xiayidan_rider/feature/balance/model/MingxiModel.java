package com.example.administrator.xiayidan_rider.feature.balance.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of balance records. The rows are under data; the total is on the outer result.
 */
public class MingxiModel {

    private List<Bean> data;

    public List<Bean> getData() {
        return data;
    }

    /**
     * One balance record. kind 0 is a withdrawal, 1 an order income.
     */
    public static class Bean implements Serializable {

        private String orderNum;
        private int kind;
        private String withdrawApplyId;
        private String transactionalNum;
        private String change;
        private String createDateStr;
        private String balance;
        private String descr;

        public String getOrderNum() {
            return orderNum;
        }

        public int getKind() {
            return kind;
        }

        public String getWithdrawApplyId() {
            return withdrawApplyId;
        }

        public String getTransactionalNum() {
            return transactionalNum;
        }

        public String getChange() {
            return change;
        }

        public String getCreateDateStr() {
            return createDateStr;
        }

        public String getBalance() {
            return balance;
        }

        public String getDescr() {
            return descr;
        }
    }
}
