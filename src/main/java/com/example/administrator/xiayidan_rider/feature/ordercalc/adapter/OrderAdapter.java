/*
 * Supplies an AdapterView with one row per OrderDetailModel.Bean, showing its status label,
 * reward, sender name, destination, order number and time spent. getView inflates a row only when
 * no recycled view is given and keeps the ViewHolder in the view's tag; fillview then writes the
 * item at that position into it. The constructor's type picks the row label, and the logged-in
 * user's rider type decides whether prices appear.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrderDetailModel;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
    private List<OrderDetailModel.Bean> list;
    private Context context;
    /**
     * With 0, each row shows the completion date followed by " 送达"; any other value shows "超时"
     * instead.
     */
    private int type;

    public OrderAdapter(List<OrderDetailModel.Bean> list, Context context, int type) {
        this.list = list;
        this.context = context;
        this.type = type;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled view already carries its ViewHolder in its tag, so inflating and binding
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ordercalc1, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.fillview(position);
        return convertView;
    }

    public class ViewHolder {
        @BindView(R.id.type_order)
        TextView typeorder;
        @BindView(R.id.text_price)
        TextView textprice;
        @BindView(R.id.show_name)
        TextView showname;
        @BindView(R.id.to_address)
        TextView toaddress;
        @BindView(R.id.text_number)
        TextView textnumber;
        @BindView(R.id.order_time)
        TextView ordertime;
        @BindView(R.id.text_price_right)
        TextView text_price_right;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Reads list and type from the enclosing adapter, so id must be a valid index into list.
         */
        public void fillview(int id) {
            if (type == 0) {
                typeorder.setText(list.get(id).getCompleteDate() + " 送达");
            } else {
                typeorder.setText("超时");
            }
            // Rider type "1" hides both price views, while any other or null type shows them with
            // the reward amount; visibility is set on every call because a recycled row may still
            // have the other state.
            if(MyApplication.getInstance().getUserModel().getRiderType()!=null&&"1".equals(MyApplication.getInstance().getUserModel().getRiderType())){
                text_price_right.setVisibility(View.GONE);
                textprice.setVisibility(View.GONE);
            }else {
                text_price_right.setVisibility(View.VISIBLE);
                textprice.setVisibility(View.VISIBLE);
                textprice.setText(list.get(id).getRewardAmount());
            }
            showname.setText(list.get(id).getFromName());
            // Location name and address are joined with no separator, so "A" and "B" show as "AB".
            toaddress.setText(list.get(id).getToLocationName()+list.get(id).getToAddress());
            textnumber.setText(list.get(id).getOrderNum());
            ordertime.setText(list.get(id).getOrderSpendTime() + "分钟");
        }
    }
}
