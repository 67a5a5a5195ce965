/*
 * Shows balance records in a ListView, one item_accountdetail row per record. getView builds a row
 * and its ViewHolder only when no recycled row is passed in, otherwise reuses the holder stored as
 * the row's tag. fillview then reads the record at that position from the adapter's list, so rows
 * reflect whatever the list holds when they are drawn.
 */
package com.example.administrator.xiayidan_rider.feature.balance.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;

import java.util.ArrayList;

/**
 * A list adapter for balance records. It shows the list it was given, so the caller's changes
 * appear after notifyDataSetChanged.
 */
public class DetailFragmentAdapter extends BaseAdapter {
    private ArrayList<MingxiModel.Bean> list;
    private Context context;

    public DetailFragmentAdapter(ArrayList<MingxiModel.Bean> list, Context context) {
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
        // The position doubles as the id, so ids are not stable when records are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout params declared in the row XML
            // are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_accountdetail, null);
            viewHolder = new ViewHolder(convertView);
            // Storing the holder as the tag lets a recycled row skip the three view lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.fillview(position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.item_type)
        TextView itemtype;
        @BindView(R.id.item_change)
        TextView itemchange;
        @BindView(R.id.item_time)
        TextView itemtime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Writes the record at index id into the row: kind 0 gets the withdrawal label and any
         * other kind the order-income label, while change and createDateStr are shown as given.
         */
        public void fillview(int id) {
            // 0=提现，1=收入
            itemtype.setText(list.get(id).getKind() == 0 ? "余额提现" : "订单收入");
            itemchange.setText(list.get(id).getChange());
            itemtime.setText(list.get(id).getCreateDateStr());
        }
    }
}
