/*
 * Connects MainActivity to its inflated layout and undoes that in unbind. The constructor looks up
 * four required views into the activity's package-private fields, failing if any is missing. It
 * also attaches debounced click listeners that call onclick and request_order. unbind clears those
 * fields and listeners and may run only once.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.flyco.tablayout.CommonTabLayout;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept so that unbind can remove this view's click listener.
   */
  private View view2131230994;

  private View view2131231028;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", LinearLayout.class);
    target.personstatus = Utils.findRequiredViewAsType(source, R.id.person_status, "field 'personstatus'", TextView.class);
    target.commontablayout = Utils.findRequiredViewAsType(source, R.id.commontablayout, "field 'commontablayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.person_accout, "method 'onclick'");
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.request_order, "method 'request_order'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.request_order();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than clearing views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vp = null;
    target.top_view = null;
    target.personstatus = null;
    target.commontablayout = null;

    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;

    this.target = null;
  }
}
