/*
 * Connects HealthcertificateActivity's annotated fields and click handlers to the views in its
 * layout, and undoes that on unbind. The constructor looks up each required view, where a missing
 * id throws, and wires title_back to onclcik and submit to submit through debouncing listeners.
 * unbind can run once: it nulls the fields, removes both listeners and clears target, and a second
 * call throws.
 */
package com.example.administrator.xiayidan_rider.feature.usercore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class HealthcertificateActivity_ViewBinding<T extends HealthcertificateActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231137;

  private View view2131231087;

  @UiThread
  public HealthcertificateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.healtyimg = Utils.findRequiredViewAsType(source, R.id.healty_img, "field 'healtyimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclcik'");
    view2131231137 = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // reaches onclcik once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclcik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    view2131231087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Without this check a second unbind would call setOnClickListener on the view fields already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;
    target.healtyimg = null;

    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231087.setOnClickListener(null);
    view2131231087 = null;

    this.target = null;
  }
}
