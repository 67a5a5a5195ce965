/*
 * Connects a ModifypasswordActivity to its layout. The constructor looks up two title texts and
 * three password inputs under the source view and stores them in the activity's fields. It then
 * attaches debouncing click listeners that send taps on the back and submit views to the
 * activity's onclcik. unbind must follow the constructor and run only once; it clears those
 * fields, detaches both listeners and drops the target.
 */
package com.example.administrator.xiayidan_rider.feature.usercore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class ModifypasswordActivity_ViewBinding<T extends ModifypasswordActivity> implements Unbinder {
  protected T target;

  private View view2131231137;

  private View view2131231087;

  @UiThread
  public ModifypasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This is a required lookup, so a view that is absent or of another type stops construction
    // instead of leaving the field null.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.old_password = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'old_password'", EditText.class);
    target.new_password = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'new_password'", EditText.class);
    target.sure_password = Utils.findRequiredViewAsType(source, R.id.sure_password, "field 'sure_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclcik'");
    // The view is kept so unbind can detach the listener from this same view.
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'onclcik'");
    view2131231087 = view;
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
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;
    target.old_password = null;
    target.new_password = null;
    target.sure_password = null;

    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;

    // Nulling target is what makes the guard above catch repeat calls.
    this.target = null;
  }
}
