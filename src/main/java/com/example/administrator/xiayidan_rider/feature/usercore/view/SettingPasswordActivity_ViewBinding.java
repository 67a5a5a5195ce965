/*
 * Connects a SettingPasswordActivity to its layout. The constructor looks up two title texts, the
 * code button, the phone text and three inputs under the source view and stores them in the
 * activity's fields. It gives the code button, back view and submit view debouncing listeners that
 * call the activity's onclick. unbind must follow construction and run only once; it nulls every
 * field, detaches the three listeners and drops the target.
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

public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131230787;

  private View view2131231137;

  private View view2131230932;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    // The code button is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_getmsg, "field 'btngetmsg' and method 'onclick'");
    target.btngetmsg = Utils.castView(view, R.id.btn_getmsg, "field 'btngetmsg'", TextView.class);
    // Each clickable view is kept in its own field so unbind can remove that view's listener.
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.persongetphone = Utils.findRequiredViewAsType(source, R.id.person_getphone, "field 'persongetphone'", TextView.class);
    target.get_receivenumber = Utils.findRequiredViewAsType(source, R.id.get_receive_number, "field 'get_receivenumber'", EditText.class);
    target.personpassword = Utils.findRequiredViewAsType(source, R.id.person_password, "field 'personpassword'", EditText.class);
    target.personsurepassword = Utils.findRequiredViewAsType(source, R.id.person_surepassword, "field 'personsurepassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclick'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Submit is bound by the login_submit id, which onclick routes to submit().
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
    // Because target is nulled at the end of unbind, a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;
    target.btngetmsg = null;
    target.persongetphone = null;
    target.get_receivenumber = null;
    target.personpassword = null;
    target.personsurepassword = null;

    // Listeners are removed from the same three views that received them in the constructor.
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131230932.setOnClickListener(null);
    view2131230932 = null;

    this.target = null;
  }
}
