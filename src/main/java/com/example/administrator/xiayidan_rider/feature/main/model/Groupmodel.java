package com.example.administrator.xiayidan_rider.feature.main.model;

import java.util.List;

/**
 * One order tab: its type (0 waiting, 1 picking, 2 delivering) and the list it shows, held by
 * reference.
 */
public class Groupmodel {

    private int type;
    private List<BillDetail.WaitBill> list;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<BillDetail.WaitBill> getList() {
        return list;
    }

    public void setList(List<BillDetail.WaitBill> list) {
        this.list = list;
    }
}
