/*
 * Binds LoginActivity's views from a layout root into the activity's fields, and wires six
 * clickable views to its single onclick method; unbind undoes all of it. Each view is looked up by
 * id through Butter Knife's Utils, so a layout that lacks any of these ids fails when the binding
 * is built rather than on first use. Views that only take clicks are kept in private fields so
 * that unbind can detach their listeners. unbind may run at most once, and only after the
 * constructor.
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

/**
 * The type parameter lets a subclass of LoginActivity reuse this binding. target is nulled on
 * unbind and also serves as the marker that the binding is already unbound.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the target's titleright field holds the same
   * view.
   */
  private View titleRightView;

  private View btnGetmsgView;

  private View missPasswordView;

  private View loginSubmitView;

  private View typePhoneView;

  private View typeAccoutView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleback = Utils.findRequiredViewAsType(source, R.id.title_back, "field 'titleback'", LinearLayout.class);
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it. The view is fetched once as a plain View and then cast, so the field and the
    // listener share one instance.
    View view = Utils.findRequiredView(source, R.id.title_right, "field 'titleright' and method 'onclick'");
    target.titleright = Utils.castView(view, R.id.title_right, "field 'titleright'", TextView.class);
    titleRightView = view;
    // Butter Knife's debouncing drops a click that arrives while an earlier one is still being
    // handled, so a double tap calls onclick once. Every listener here forwards to the same
    // onclick, which must tell views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // No cast type is requested, so bgphone and bgaccout stay plain Views.
    target.bgphone = Utils.findRequiredView(source, R.id.bg_phone, "field 'bgphone'");
    target.bgaccout = Utils.findRequiredView(source, R.id.bg_accout, "field 'bgaccout'");
    target.ll_phone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'll_phone'", LinearLayout.class);
    target.ll_accout = Utils.findRequiredViewAsType(source, R.id.ll_accout, "field 'll_accout'", LinearLayout.class);
    target.edit_mobil_phone = Utils.findRequiredViewAsType(source, R.id.edit_mobil_phone, "field 'edit_mobil_phone'", EditText.class);
    target.editmobil_number = Utils.findRequiredViewAsType(source, R.id.edit_mobil_number, "field 'editmobil_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getmsg, "field 'btngetmsg' and method 'onclick'");
    target.btngetmsg = Utils.castView(view, R.id.btn_getmsg, "field 'btngetmsg'", TextView.class);
    btnGetmsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.editpassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.miss_password, "field 'misspassword' and method 'onclick'");
    target.misspassword = Utils.castView(view, R.id.miss_password, "field 'misspassword'", TextView.class);
    missPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_submit, "field 'login_submit' and method 'onclick'");
    target.login_submit = Utils.castView(view, R.id.login_submit, "field 'login_submit'", TextView.class);
    loginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.text_type = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'text_type'", TextView.class);
    // type_phone and type_accout get listeners but no target field; the private copies are the
    // only reference unbind has to them.
    view = Utils.findRequiredView(source, R.id.type_phone, "method 'onclick'");
    typePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type_accout, "method 'onclick'");
    typeAccoutView = view;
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
    // A second unbind throws rather than doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleback = null;
    target.titlename = null;
    target.titleright = null;
    target.bgphone = null;
    target.bgaccout = null;
    target.ll_phone = null;
    target.ll_accout = null;
    target.edit_mobil_phone = null;
    target.editmobil_number = null;
    target.btngetmsg = null;
    target.editpassword = null;
    target.misspassword = null;
    target.login_submit = null;
    target.text_type = null;

    // Listeners are removed so that views which outlive this call no longer hold anonymous
    // listeners that capture target.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    btnGetmsgView.setOnClickListener(null);
    btnGetmsgView = null;
    missPasswordView.setOnClickListener(null);
    missPasswordView = null;
    loginSubmitView.setOnClickListener(null);
    loginSubmitView = null;
    typePhoneView.setOnClickListener(null);
    typePhoneView = null;
    typeAccoutView.setOnClickListener(null);
    typeAccoutView = null;

    this.target = null;
  }
}
