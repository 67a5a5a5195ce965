/*
 * Lists the goods of one order, one row per Commodity showing its name. getView inflates
 * item_food_detail only when no recycled row is offered, and looks up food_name on every call
 * because no holder is cached.
 */
package com.example.administrator.xiayidan_rider.feature.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;

import java.util.List;

/**
 * Goods of one order, one name a row.
 */
public class FoodDetailAdapter extends BaseAdapter {
    private List<BillDetail.Commodity> list;
    private Context context;

    public FoodDetailAdapter(List<BillDetail.Commodity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing parent with false gives the row layout params from parent without attaching
            // it; the list attaches the returned row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_food_detail, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.food_name)).setText(list.get(position).getCommodityName());
        return convertView;
    }
}
