/*
 * Connects the activity's annotated view fields and back-button handler to views found under a
 * given source view, and undoes that on unbind. The constructor looks up each view by id as its
 * field type and puts a debouncing click listener on the back button that calls target.onclick.
 * unbind clears the fields, removes that listener and drops the target, so a second call throws
 * IllegalStateException.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class Odercalc_detailActivity_ViewBinding<T extends Odercalc_detailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131231137;

  @UiThread
  public Odercalc_detailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.pull_refreshview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refreshview'", PullToRefreshView.class);
    target.listviewodermingxi = Utils.findRequiredViewAsType(source, R.id.listview_odermingxi, "field 'listviewodermingxi'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclick'");
    view2131231137 = view;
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

    target.titlename = null;
    target.titleright = null;
    target.pull_refreshview = null;
    target.listviewodermingxi = null;

    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
