/*
 * Connects the activity's fields to views in its layout and sends clicks on four views to onclcik.
 * The constructor looks up each required view by id, and the description string names the field or
 * method in the error raised when the view is missing. Each clickable view gets a
 * DebouncingOnClickListener, which drops rapid repeat clicks, and is kept in a field. unbind then
 * clears these listeners and nulls the activity's view fields.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class AccountbalanceActivity_ViewBinding<T extends AccountbalanceActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views only so that unbind can detach their listeners.
   */
  private View view2131231139;

  private View view2131231137;

  private View view2131230789;

  private View view2131230790;

  @UiThread
  public AccountbalanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    // The title_right view serves as both a field and a click source, so a single lookup feeds
    // both.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleright' and method 'onclcik'");
    target.titleright = Utils.castView(view, R.id.title_right, "field 'titleright'", TextView.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
    target.textbalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textbalance'", TextView.class);
    target.textwait = Utils.findRequiredViewAsType(source, R.id.text_wait, "field 'textwait'", TextView.class);
    target.swiperefreshlayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swiperefreshlayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclcik'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian, "method 'onclcik'");
    view2131230789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tixian_setting, "method 'onclcik'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target at its end, so a second call throws here instead of dereferencing views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.titlename = null;
    target.titleright = null;
    target.textbalance = null;
    target.textwait = null;
    target.swiperefreshlayout = null;

    // Each listener is removed before the reference is dropped, so the view no longer holds a
    // callback into the activity.
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131230789.setOnClickListener(null);
    view2131230789 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;

    this.target = null;
  }
}
