/*
 * Shows a list of delivery bills in a BaseAdapter and turns taps on each row into Handler messages
 * that carry the row position in arg1, leaving the handling to whoever owns the Handler. The bill
 * list and a type flag come from the Groupmodel at construction. type chooses the row variant and
 * which message code each button sends. getView inflates item_bill_detial once per recycled view,
 * keeps a ViewHolder in its tag, and calls fillview for every position. The position travels from
 * fillview to the click listeners through imagedingwei's tag, because listeners are attached once
 * per holder while the holder is reused for other positions.
 */
package com.example.administrator.xiayidan_rider.feature.main.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.xiayidan_rider.ConfigInfo;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.feature.main.model.Groupmodel;
import com.example.administrator.xiayidan_rider.utils.weidge.CountdownView.CountdownView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class BillDetailAdapter extends BaseAdapter {
    private LayoutInflater inflater; //LayoutInflater对象
    /**
     * fillview writes state back into these items through setState.
     */
    private List<BillDetail.WaitBill> list;
    private Handler handler;
    private Context context;
    /**
     * The row variant. With 0, fillview hides the bottom button row and uses the accept and
     * countdown area. With 1 or 2, it hides only the accept text. Any other value matches no
     * branch in fillview or in the listeners.
     */
    private int type;

    public BillDetailAdapter(Groupmodel groupmodel, Handler handler, Context context) {
        this.inflater = LayoutInflater.from(context);
        this.list = groupmodel.getList();
        this.handler = handler;
        this.context = context;
        this.type = groupmodel.getType();

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay with an item when the list changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a row is inflated, a new holder is
        // bound and the holder is stored in the tag. Otherwise that holder is reused with its
        // listeners already attached.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_bill_detial, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Runs on every call, fresh or recycled, so all per-row state, including the position tag,
        // is rewritten here.
        viewHolder.fillview(position);
        return convertView;
    }


    /**
     * An inner class, so the listeners can read the adapter's handler and type, and fillview can
     * read list.
     */
    class ViewHolder {
        @BindView(R.id.image_dingwei)
        ImageView imagedingwei;
        @BindView(R.id.textview_jiedan)
        TextView textviewjiedan;
        @BindView(R.id.textview_left)
        TextView textviewleft;
        @BindView(R.id.textview_right)
        TextView textviewright;
        @BindView(R.id.ll_all)
        LinearLayout ll_all;
        @BindView(R.id.ll_bottom_button)
        LinearLayout ll_bottombutton;
        @BindView(R.id.item_title)
        TextView itemtitle;
        @BindView(R.id.iteme_shopname)
        TextView itemeshopname;
        @BindView(R.id.item_shopaddreaa)
        TextView itemshopaddreaa;
        @BindView(R.id.custom_name)
        TextView customname;
        @BindView(R.id.custom_adress)
        TextView customadress;
        @BindView(R.id.ll_bottom_jujue)
        LinearLayout ll_bottom_jujue;
        @BindView(R.id.jujue_left)
        TextView jujue_left;
        @BindView(R.id.jujue_right)
        CountdownView jujue_right;
        @BindView(R.id.item_juli_instance)
        TextView item_juliinstance;
        @BindView(R.id.item_distribution_price)
        TextView item_distributionprice;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // imagedingwei 的 tag 保存当前条目的位置
            imagedingwei.setTag(-1);
            // A row tap sends what 0. Each listener reads the position back from imagedingwei's
            // tag at click time, so it reports the row last filled, not the one the holder was
            // created for. Before the first fillview the tag holds -1.
            ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = Integer.parseInt(imagedingwei.getTag().toString());
                    Message me = new Message();
                    me.what = 0;
                    me.arg1 = id;
                    handler.sendMessage(me);
                }
            });

            imagedingwei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = Integer.parseInt(imagedingwei.getTag().toString());
                    Message me = new Message();
                    me.what = 10;
                    me.arg1 = id;
                    handler.sendMessage(me);
                }
            });

            // Sends 11 only while the text is "确认接单". Once fillview has set "订单已失效", the tap does
            // nothing.
            textviewjiedan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String jiedanText = textviewjiedan.getText().toString();
                    int id = Integer.parseInt(imagedingwei.getTag().toString());
                    if ("确认接单".equals(jiedanText)) {
                        Message me = new Message();
                        me.what = 11;
                        me.arg1 = id;
                        handler.sendMessage(me);
                    }
                }
            });

            // Sends code 1 for type 1 and code 2 for type 2. Type 0 sends nothing.
            textviewleft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == 1) {
                        int id = Integer.parseInt(imagedingwei.getTag().toString());
                        Message me = new Message();
                        me.what = 1;
                        me.arg1 = id;
                        handler.sendMessage(me);
                    } else if (type == 2) {
                        int id = Integer.parseInt(imagedingwei.getTag().toString());
                        Message me = new Message();
                        me.what = 2;
                        me.arg1 = id;
                        handler.sendMessage(me);

                    }
                }
            });

            // Same split by type as the left button, with codes 12 and 13.
            textviewright.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = Integer.parseInt(imagedingwei.getTag().toString());
                    if (type == 1) {
                        Message me = new Message();
                        me.what = 12;
                        me.arg1 = id;
                        handler.sendMessage(me);
                    } else if (type == 2) {
                        Message me = new Message();
                        me.what = 13;
                        me.arg1 = id;
                        handler.sendMessage(me);
                    }
                }
            });

            // The countdown sends 11, the same code as the accept text, unless its text reads
            // "订单已失效".
            jujue_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String countdownText = jujue_right.getTextString();
                    int id = Integer.parseInt(imagedingwei.getTag().toString());
                    if (!"订单已失效".equals(countdownText)) {
                        Message me = new Message();
                        me.what = 11;
                        me.arg1 = id;
                        handler.sendMessage(me);
                    }
                }
            });

            // Sends 14, the same code fillview sends by itself when it finds an expired order.
            jujue_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = Integer.parseInt(imagedingwei.getTag().toString());
                    Message me = new Message();
                    me.what = 14;
                    me.arg1 = id;
                    handler.sendMessage(me);
                }
            });

        }

        /**
         * Sets the position tag first so the listeners see the right row. It then picks the
         * variant by type and fills the common fields below.
         */
        public void fillview(int positon) {
            imagedingwei.setTag(positon);
            BillDetail.WaitBill model = list.get(positon);
            if (type == 0) {
                ll_bottombutton.setVisibility(View.GONE);
                textviewjiedan.setVisibility(View.VISIBLE);
                ll_bottom_jujue.setVisibility(View.VISIBLE);
                // Default text. The branches below may replace it with "订单已失效", which disables the
                // accept tap and triggers the expiry report further down.
                textviewjiedan.setText("确认接单");
                // The countdown applies only when getOrderFrom is "1" and getAssignMode is 1.
                // Otherwise the countdown row is hidden and the accept text keeps its default.
                if ("1".equals(model.getOrderFrom()) && model.getAssignMode() == 1) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    if (model.getAssignDate() != null && model.getAssignDate().length() > 0) {
                        Date now = new Date(System.currentTimeMillis());
                        Date date = format.parse(model.getAssignDate(), new ParsePosition(0));
                        // 派单后两分钟内剩余的毫秒数
                        int time = (int) (ConfigInfo.OrderTime - (now.getTime() - date.getTime()));
                        // Zero or less means the window has passed. An assign time later than the
                        // device clock gives OrderTime or more, and that row is also shown as
                        // "订单已失效".
                        if (time > 0 && time < ConfigInfo.OrderTime) {
                            // Example: if the assignment was 30000 ms ago, time is OrderTime minus
                            // 30000, and the countdown starts at that value divided by 1000
                            // seconds. The integer division drops any leftover milliseconds. The
                            // countdown replaces the accept text, which is hidden.
                            jujue_right.setCountdownTime(time / 1000, model.getOrderId() + positon, "listview");
                            textviewjiedan.setVisibility(View.GONE);
                        } else {
                            ll_bottom_jujue.setVisibility(View.GONE);
                            textviewjiedan.setText("订单已失效");
                        }
                    } else {
                        // A missing or empty assign date is treated the same as an expired window.
                        ll_bottom_jujue.setVisibility(View.GONE);
                        textviewjiedan.setText("订单已失效");
                    }
                } else {
                    ll_bottom_jujue.setVisibility(View.GONE);
                }
                // State 0 guards the expiry report. Once an expired row is seen, its item is set
                // to 1 and message 14 goes out, so later redraws of the same row do not send it
                // again.
                if (list.get(positon).getState() == 0) {
                    String jiedanText = textviewjiedan.getText().toString();
                    // A hidden countdown may still hold the text of the order this row showed before.
                    String countdownText = ll_bottom_jujue.getVisibility() == View.VISIBLE ? jujue_right.getTextString() : "";
                    if ("订单已失效".equals(jiedanText) || "订单已失效".equals(countdownText)) {
                        list.get(positon).setState(1);
                        Message me = new Message();
                        me.what = 14;
                        me.arg1 = positon;
                        handler.sendMessage(me);
                    }
                }
            } else if (type == 1) {
                textviewjiedan.setVisibility(View.GONE);
            } else if (type == 2) {
                textviewjiedan.setVisibility(View.GONE);
                textviewleft.setText("联系顾客");
                textviewright.setText("确认完成");
            }

            // Rows are numbered from 1, so position 0 shows "#1".
            itemtitle.setText("#" + (positon + 1));
            itemeshopname.setText(model.getFromName());
            itemshopaddreaa.setText(model.getFromLocationName());
            customname.setText(model.getToName());
            customadress.setText(model.getToLocationName());
            // The distance is shown as given with "km" appended, so "2.5" becomes "2.5km". A null
            // or empty distance writes an empty string, so a recycled row does not keep the old
            // value.
            if (model.getDistance() != null && model.getDistance().length() > 0) {
                item_juliinstance.setText(model.getDistance() + "km");
            } else {
                item_juliinstance.setText("");
            }
            // The fee shows only when the reward is non-empty and the current user's rider type is
            // set and is not "1". Every other case writes an empty string, for the same recycling
            // reason.
            if ((model.getRewardAmount() != null && model.getRewardAmount().length() > 0) && (MyApplication.getInstance().getUserModel().getRiderType() != null && !"1".equals(MyApplication.getInstance().getUserModel().getRiderType()))) {
                item_distributionprice.setText("配送费" + model.getRewardAmount() + "元");
            } else {
                item_distributionprice.setText("");
            }

        }
    }

}
