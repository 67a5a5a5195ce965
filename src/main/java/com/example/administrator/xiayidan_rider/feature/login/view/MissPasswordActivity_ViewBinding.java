/*
 * Binds MissPasswordActivity's views by id into its fields. It attaches debounced click listeners
 * to title_back, btn_get_code and submit, and all three call the activity's onclick. A missing id
 * makes the constructor throw, naming the field or method that needed it. unbind undoes the work
 * once: it nulls the activity's fields, detaches the three listeners and clears target.
 */
package com.example.administrator.xiayidan_rider.feature.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class MissPasswordActivity_ViewBinding<T extends MissPasswordActivity> implements Unbinder {
  /**
   * Nulled by unbind, which uses it to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener; the same instance is also stored as target.titleback.
   */
  private View titleBackView;

  private View btnGetCodeView;

  private View submitView;

  @UiThread
  public MissPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The view is found once as a plain View and then cast to LinearLayout, so the field and the
    // listener share one instance. A view of another type fails the cast with an error that names
    // titleback.
    View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleback' and method 'onclick'");
    target.titleback = Utils.castView(view, R.id.title_back, "field 'titleback'", LinearLayout.class);
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    // titleright is bound without a listener; the activity hides it in onCreate.
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.edit_mobilphone = Utils.findRequiredViewAsType(source, R.id.edit_mobil_phone, "field 'edit_mobilphone'", EditText.class);
    target.edit_newpassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'edit_newpassword'", EditText.class);
    target.edit_surepassword = Utils.findRequiredViewAsType(source, R.id.edit_sure_password, "field 'edit_surepassword'", EditText.class);
    target.editcode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_getcode' and method 'onclick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_get_code, "field 'btn_getcode'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onclick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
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
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleback = null;
    target.titlename = null;
    target.titleright = null;
    target.edit_mobilphone = null;
    target.edit_newpassword = null;
    target.edit_surepassword = null;
    target.editcode = null;
    target.btn_getcode = null;
    target.submit = null;

    // Listeners are cleared so that views kept alive elsewhere no longer reach the activity
    // through the anonymous listeners.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
