/*
 * Binds OrderAdapter.ViewHolder's seven TextView fields to the views of one inflated row and
 * clears them again on unbind. The constructor looks up each view by its ID in source, and unbind
 * sets all seven fields and the stored target to null.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class OrderAdapter$ViewHolder_ViewBinding<T extends OrderAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the ID is missing or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.typeorder = Utils.findRequiredViewAsType(source, R.id.type_order, "field 'typeorder'", TextView.class);
    target.textprice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'textprice'", TextView.class);
    target.showname = Utils.findRequiredViewAsType(source, R.id.show_name, "field 'showname'", TextView.class);
    target.toaddress = Utils.findRequiredViewAsType(source, R.id.to_address, "field 'toaddress'", TextView.class);
    target.textnumber = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'textnumber'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'ordertime'", TextView.class);
    target.text_price_right = Utils.findRequiredViewAsType(source, R.id.text_price_right, "field 'text_price_right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeorder = null;
    target.textprice = null;
    target.showname = null;
    target.toaddress = null;
    target.textnumber = null;
    target.ordertime = null;
    target.text_price_right = null;

    this.target = null;
  }
}
