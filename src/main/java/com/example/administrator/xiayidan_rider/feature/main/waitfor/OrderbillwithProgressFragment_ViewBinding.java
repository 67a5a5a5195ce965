/*
 * Fills the fifteen @BindView fields of OrderbillwithProgressFragment and sets them back to null
 * on unbind. These are the three title-bar views plus, for each of the three progress rows, its
 * container, image, time and name views.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class OrderbillwithProgressFragment_ViewBinding<T extends OrderbillwithProgressFragment> implements Unbinder {
  protected T target;

  /**
   * Required lookups: a missing id or a wrong view class throws from Utils with the quoted field
   * name, so the layout must hold all fifteen ids with these classes.
   */
  @UiThread
  public OrderbillwithProgressFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.title_back = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'title_back'", LinearLayout.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    target.title_right = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'title_right'", TextView.class);
    // Each row's container is bound along with its children because onViewCreated hides whole rows
    // by status, while it changes only the images' backgrounds.
    target.llone = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llone'", LinearLayout.class);
    target.oneimg = Utils.findRequiredViewAsType(source, R.id.one_img, "field 'oneimg'", ImageView.class);
    target.onetime = Utils.findRequiredViewAsType(source, R.id.one_time, "field 'onetime'", TextView.class);
    target.onename = Utils.findRequiredViewAsType(source, R.id.one_name, "field 'onename'", TextView.class);
    target.lltwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'lltwo'", LinearLayout.class);
    target.twoimg = Utils.findRequiredViewAsType(source, R.id.two_img, "field 'twoimg'", ImageView.class);
    target.twotime = Utils.findRequiredViewAsType(source, R.id.two_time, "field 'twotime'", TextView.class);
    target.twoname = Utils.findRequiredViewAsType(source, R.id.two_name, "field 'twoname'", TextView.class);
    target.llthree = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'llthree'", LinearLayout.class);
    target.threeimg = Utils.findRequiredViewAsType(source, R.id.three_img, "field 'threeimg'", ImageView.class);
    target.threetime = Utils.findRequiredViewAsType(source, R.id.three_time, "field 'threetime'", TextView.class);
    target.threename = Utils.findRequiredViewAsType(source, R.id.three_name, "field 'threename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_back = null;
    target.title_name = null;
    target.title_right = null;
    target.llone = null;
    target.oneimg = null;
    target.onetime = null;
    target.onename = null;
    target.lltwo = null;
    target.twoimg = null;
    target.twotime = null;
    target.twoname = null;
    target.llthree = null;
    target.threeimg = null;
    target.threetime = null;
    target.threename = null;

    this.target = null;
  }
}
