/*
 * Binds the views of the activity's layout to fields on a UsercoreActivity and sends clicks from
 * six views to its one onclcik method, then undoes all of it in unbind. The constructor finds each
 * required view inside source and stores five typed views plus the password_change layout on the
 * target. It also keeps each clickable view in a private field so unbind can later detach its
 * listener. Call unbind at most once after construction, because it nulls target and a second call
 * throws.
 */
package com.example.administrator.xiayidan_rider.feature.usercore.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.jalberia.roundimageview.RoundImageView;

public class UsercoreActivity_ViewBinding<T extends UsercoreActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; a null value is how unbind detects that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Holds the password_change view only so unbind can remove its click listener; the five view
   * fields below do the same for their own views.
   */
  private View view2131230992;

  private View view2131231137;

  private View view2131231186;

  private View view2131230960;

  private View view2131230864;

  private View view2131230783;

  @UiThread
  public UsercoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // and the quoted text names the field in that error.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headimg'", RoundImageView.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textname'", TextView.class);
    target.textphone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textphone'", TextView.class);
    View view;
    // One lookup serves both the field and the click binding, so the description names both in
    // case the view is missing.
    view = Utils.findRequiredView(source, R.id.password_change, "field 'passwordchange' and method 'onclcik'");
    target.passwordchange = Utils.castView(view, R.id.password_change, "field 'passwordchange'", LinearLayout.class);
    view2131230992 = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners forward to the same onclcik with the clicked view, so the target must
        // tell the sources apart by that view.
        target.onclcik(clickedView);
      }
    });
    // title_back is bound for clicks only; no target field receives it.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclcik'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.usercore_head, "method 'onclcik'");
    view2131231186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_evaluate, "method 'onclcik'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_certificate, "method 'onclcik'");
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onclcik'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclcik(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one made after a failed setup, finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;
    target.headimg = null;
    target.textname = null;
    target.textphone = null;
    target.passwordchange = null;

    // Removing each listener drops the view's reference to an anonymous listener that captures
    // target.
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231186.setOnClickListener(null);
    view2131231186 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;

    // Cleared last, so the null check above rejects any later call.
    this.target = null;
  }
}
