/*
 * Butter Knife binding for TowithdrawFragment: the constructor looks up five views into the
 * fragment's fields and routes clicks on back, clear and submit to its onclick, keeping each
 * clicked view so unbind can remove its listener. unbind nulls the fields and listeners and may
 * run only once.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class TowithdrawFragment_ViewBinding<T extends TowithdrawFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps one clicked view so unbind can detach its listener.
   */
  private View view2131231137;

  private View view2131230819;

  private View view2131230932;

  @UiThread
  public TowithdrawFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.type_imge = Utils.findRequiredViewAsType(source, R.id.type_imge, "field 'type_imge'", ImageView.class);
    target.type_account = Utils.findRequiredViewAsType(source, R.id.type_account, "field 'type_account'", TextView.class);
    target.edit_input = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'edit_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclick'");
    view2131231137 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before its reset runs, so one tap
    // on submit calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delet_input, "method 'onclick'");
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "method 'onclick'");
    view2131230932 = view;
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
    // A second unbind finds target null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;
    target.type_imge = null;
    target.type_account = null;
    target.edit_input = null;

    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;

    // Clearing target last lets the check above catch repeated calls.
    this.target = null;
  }
}
