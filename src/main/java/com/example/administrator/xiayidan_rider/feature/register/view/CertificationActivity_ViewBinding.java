/*
 * Connects CertificationActivity's fields and click handling to its layout. The constructor finds
 * each view by id, fails if one is absent or of the wrong type, and stores it on the target. The
 * back button, the three photo slots and the submit button all send clicks to target.onclick
 * through a debouncing listener. Each of these five views is also kept here so that unbind can
 * detach its listener. unbind clears the target's fields and listeners and may run only once.
 */
package com.example.administrator.xiayidan_rider.feature.register.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each of the five fields keeps one view that got a click listener, so that unbind can remove
   * it. In order they are back, ID front, ID back, health certificate and submit.
   */
  private View view2131231137;

  private View view2131231003;

  private View view2131230996;

  private View view2131230999;

  private View view2131231087;

  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The text names the field and the method that need this view, and it goes into the error
    // raised when the view is absent.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleback' and method 'onclick'");
    target.titleback = Utils.castView(view, R.id.title_back, "field 'titleback'", LinearLayout.class);
    view2131231137 = view;
    // The listener passes the clicked view to onclick, which switches on its id, so every bound
    // view shares one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views that only need a field use a single lookup that also checks the type.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    view = Utils.findRequiredView(source, R.id.person_positive_image2, "field 'person_positiveimage2' and method 'onclick'");
    target.person_positiveimage2 = Utils.castView(view, R.id.person_positive_image2, "field 'person_positiveimage2'", ImageView.class);
    view2131231003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_face_image2, "field 'person_faceimage2' and method 'onclick'");
    target.person_faceimage2 = Utils.castView(view, R.id.person_face_image2, "field 'person_faceimage2'", ImageView.class);
    view2131230996 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_health_image2, "field 'person_healthimage2' and method 'onclick'");
    target.person_healthimage2 = Utils.castView(view, R.id.person_health_image2, "field 'person_healthimage2'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.personrealName = Utils.findRequiredViewAsType(source, R.id.person_realName, "field 'personrealName'", EditText.class);
    target.personidNumber = Utils.findRequiredViewAsType(source, R.id.person_idNumber, "field 'personidNumber'", EditText.class);
    // submit gets only the click binding; no field holds it on the target.
    view = Utils.findRequiredView(source, R.id.submit, "method 'onclick'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws. The target's fields are cleared first, then each
   * listener is removed and its view dropped, and target is set to null last so that the check
   * catches any repeat call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleback = null;
    target.titlename = null;
    target.titleright = null;
    target.person_positiveimage2 = null;
    target.person_faceimage2 = null;
    target.person_healthimage2 = null;
    target.personrealName = null;
    target.personidNumber = null;

    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
    view2131230996.setOnClickListener(null);
    view2131230996 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;

    this.target = null;
  }
}
