/*
 * Backs a ListView of company search results. getView inflates item_company_select only when no
 * recycled row is given and writes the company name straight into the row view, with no holder or
 * extra lookup.
 */
package com.example.administrator.xiayidan_rider.feature.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.register.model.CompanyModel;

import java.util.ArrayList;

/**
 * 公司搜索结果列表，每行显示公司名称。使用传入的list本身，调用方改动后notifyDataSetChanged即可
 */
public class Adapter_Company_Select extends BaseAdapter {
    private ArrayList<CompanyModel.Company> list;
    private Context context;

    public Adapter_Company_Select(ArrayList<CompanyModel.Company> list, Context context) {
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
        // The position is used as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The cast below requires the root of item_company_select to be a TextView; inflating
            // with parent and false applies its layout params without attaching the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_company_select, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getCompanyName());
        return convertView;
    }
}
