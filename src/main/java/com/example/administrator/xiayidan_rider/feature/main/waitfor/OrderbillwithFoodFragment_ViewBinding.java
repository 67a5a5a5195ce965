/*
 * Fills the six @BindView fields of OrderbillwithFoodFragment from the fragment's inflated view,
 * and clears them again on unbind. No listeners are attached here; the fragment sets its own
 * back-button listener in onViewCreated.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class OrderbillwithFoodFragment_ViewBinding<T extends OrderbillwithFoodFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a missing id or a view of the wrong class makes Utils throw, naming
   * the field given in the quoted string.
   */
  @UiThread
  public OrderbillwithFoodFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    target.listview_food = Utils.findRequiredViewAsType(source, R.id.listview_food, "field 'listview_food'", ListView.class);
    target.textallprice = Utils.findRequiredViewAsType(source, R.id.text_allprice, "field 'textallprice'", TextView.class);
    target.textmessage = Utils.findRequiredViewAsType(source, R.id.text_message, "field 'textmessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.title_name = null;
    target.title_right = null;
    target.listview_food = null;
    target.textallprice = null;
    target.textmessage = null;

    this.target = null;
  }
}
