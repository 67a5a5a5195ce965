/*
 * Connects OrderbillDetailActivity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also attaches click listeners, and all of
 * them forward to the activity's single onclick(View) method. Each of the eleven views that gets a
 * listener is also kept in a private field here, so unbind can detach that listener later. unbind
 * reverses the work: it clears the activity's view fields, detaches every listener and drops the
 * target, and it can succeed only once per binding.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.utils.weidge.CountdownView.CountdownView;
import com.jalberia.pulltorefreshview.PullToRefreshView;

/**
 * T lets the same binding serve OrderbillDetailActivity or a subclass of it, since every field it
 * writes is declared on OrderbillDetailActivity.
 */
public class OrderbillDetailActivity_ViewBinding<T extends OrderbillDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null value here is how unbind
   * detects a second call.
   */
  protected T target;

  /**
   * These eleven View fields hold the views whose listeners were set in the constructor, only so
   * unbind can call setOnClickListener(null) on them; the last six have no matching field in the
   * activity.
   */
  private View jiedanView;

  private View leftView;

  private View rightView;

  private View jujueLeftView;

  private View jujueRightView;

  private View titleBackView;

  private View dingweiView;

  private View shopPhoneGoView;

  private View userPhoneGoView;

  private View orderDetailShowView;

  private View orderProgressShowView;

  /**
   * Every lookup is required: Utils.findRequiredView throws IllegalStateException if the id is
   * absent from source, and the quoted string names the field or method in that message, so the
   * layout must contain every id used below.
   */
  @UiThread
  public OrderbillDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a typed field and a listener, so one lookup feeds the
    // field, the listener and the reference kept for unbind.
    View view;
    target.pull_refreshview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refreshview'", PullToRefreshView.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    target.shopadress = Utils.findRequiredViewAsType(source, R.id.shop_adress, "field 'shopadress'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'username'", TextView.class);
    target.useradress = Utils.findRequiredViewAsType(source, R.id.user_adress, "field 'useradress'", TextView.class);
    // Looked up untyped first so the same View can get both the typed field and the listener;
    // castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.textview_jiedan, "field 'textviewjiedan' and method 'onclick'");
    target.textviewjiedan = Utils.castView(view, R.id.textview_jiedan, "field 'textviewjiedan'", TextView.class);
    jiedanView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every listener
    // in this constructor forwards to the same target.onclick, so the activity gets the clicked
    // View p0 to tell the eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_bottombutton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'll_bottombutton'", LinearLayout.class);
    target.ordernumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'ordernumber'", TextView.class);
    target.ordergetphone = Utils.findRequiredViewAsType(source, R.id.order_getphone, "field 'ordergetphone'", TextView.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'ordertime'", TextView.class);
    target.order_shopphone = Utils.findRequiredViewAsType(source, R.id.order_shop_phone, "field 'order_shopphone'", TextView.class);
    target.order_userphone = Utils.findRequiredViewAsType(source, R.id.order_user_phone, "field 'order_userphone'", TextView.class);
    target.orderdetail = Utils.findRequiredViewAsType(source, R.id.order_detail, "field 'orderdetail'", TextView.class);
    target.orderprogress = Utils.findRequiredViewAsType(source, R.id.order_progress, "field 'orderprogress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_left, "field 'textviewleft' and method 'onclick'");
    target.textviewleft = Utils.castView(view, R.id.textview_left, "field 'textviewleft'", TextView.class);
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_right, "field 'textviewright' and method 'onclick'");
    target.textviewright = Utils.castView(view, R.id.textview_right, "field 'textviewright'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_bottom_jujue = Utils.findRequiredViewAsType(source, R.id.ll_bottom_jujue, "field 'll_bottom_jujue'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.jujue_left, "field 'jujue_left' and method 'onclick'");
    target.jujue_left = Utils.castView(view, R.id.jujue_left, "field 'jujue_left'", TextView.class);
    jujueLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jujue_right, "field 'jujue_right' and method 'onclick'");
    // Unlike jujue_left, jujue_right must be a CountdownView in the layout; castView throws if the
    // view has another class.
    target.jujue_right = Utils.castView(view, R.id.jujue_right, "field 'jujue_right'", CountdownView.class);
    jujueRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.item_juliinstance = Utils.findRequiredViewAsType(source, R.id.item_juli_instance, "field 'item_juliinstance'", TextView.class);
    // From here on the views only get a listener and the activity keeps no field for them, so this
    // class alone holds the reference needed to detach it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_dingwei, "method 'onclick'");
    dingweiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_shop_phone_go, "method 'onclick'");
    shopPhoneGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_user_phone_go, "method 'onclick'");
    userPhoneGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_detail_show, "method 'onclick'");
    orderDetailShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_progress_show, "method 'onclick'");
    orderProgressShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the activity's view fields so they no longer point into the layout after unbinding;
    // the views themselves are left as they are.
    target.pull_refreshview = null;
    target.titlename = null;
    target.titleright = null;
    target.shopname = null;
    target.shopadress = null;
    target.username = null;
    target.useradress = null;
    target.textviewjiedan = null;
    target.ll_bottombutton = null;
    target.ordernumber = null;
    target.ordergetphone = null;
    target.ordertime = null;
    target.order_shopphone = null;
    target.order_userphone = null;
    target.orderdetail = null;
    target.orderprogress = null;
    target.textviewleft = null;
    target.textviewright = null;
    target.ll_bottom_jujue = null;
    target.jujue_left = null;
    target.jujue_right = null;
    target.item_juliinstance = null;

    // Each listener is detached before its reference is dropped. The anonymous listeners capture
    // target, so leaving them on the views would keep the activity reachable from the view tree.
    jiedanView.setOnClickListener(null);
    jiedanView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    jujueLeftView.setOnClickListener(null);
    jujueLeftView = null;
    jujueRightView.setOnClickListener(null);
    jujueRightView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    dingweiView.setOnClickListener(null);
    dingweiView = null;
    shopPhoneGoView.setOnClickListener(null);
    shopPhoneGoView = null;
    userPhoneGoView.setOnClickListener(null);
    userPhoneGoView = null;
    orderDetailShowView.setOnClickListener(null);
    orderDetailShowView = null;
    orderProgressShowView.setOnClickListener(null);
    orderProgressShowView = null;

    // Cleared last; this is the state the check at the top of unbind tests.
    this.target = null;
  }
}
