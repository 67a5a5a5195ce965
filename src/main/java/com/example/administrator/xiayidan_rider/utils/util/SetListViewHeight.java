package com.example.administrator.xiayidan_rider.utils.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sets a ListView's height to the sum of its rows and dividers, so it shows expanded inside a
 * scrolling parent. Call it after setAdapter.
 */
public class SetListViewHeight {

    private ListView listView;

    public SetListViewHeight(Context context, ListView listView) {
        this.listView = listView;
    }

    public void setListViewHeight() {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(0, 0);
            height += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
        listView.setLayoutParams(params);
    }
}
