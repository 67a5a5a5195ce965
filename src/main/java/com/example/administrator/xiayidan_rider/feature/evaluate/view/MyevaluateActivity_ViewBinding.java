/*
 * Butter Knife binding for MyevaluateActivity: the constructor fills titlename and titleright and
 * routes title_back clicks to onclcik, keeping that view so unbind can detach its listener; unbind
 * clears everything and may run only once.
 */
package com.example.administrator.xiayidan_rider.feature.evaluate.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class MyevaluateActivity_ViewBinding<T extends MyevaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the title_back view so unbind can remove its click listener.
   */
  private View view2131231137;

  @UiThread
  public MyevaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    // The description string appears in the exception thrown when title_back is missing.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclcik'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclcik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws here, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;

    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
