/*
 * Binds a LeftDialogFragment's drawer. It assigns the head image, name, phone and setting text
 * fields and attaches debounced click listeners to six views, all of which call the same onclick
 * with the clicked view. Three of those clickable views are also stored as fragment fields, while
 * lock_gai, order_calc and menu_head are known only to this binding. unbind nulls every fragment
 * field, detaches the six listeners and finally clears target, after which a second unbind throws.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.jalberia.roundimageview.RoundImageView;

/**
 * Binds the drawer's fields and routes its six clickable items to onclick, which switches on the
 * view id. unbind clears them.
 */
public class LeftDialogFragment_ViewBinding<T extends LeftDialogFragment> implements Unbinder {
  protected T target;

  /**
   * These six fields exist only so unbind can detach the listeners, which capture target.
   */
  private View selectImageView;

  private View balanceMyView;

  private View passwordChangeView;

  private View lockGaiView;

  private View orderCalcView;

  private View menuHeadView;

  @UiThread
  public LeftDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.head_img = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", RoundImageView.class);
    target.textname = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textname'", TextView.class);
    target.settingshow = Utils.findRequiredViewAsType(source, R.id.setting_show, "field 'settingshow'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.select_imageview, "field 'selectimageview' and method 'onclick'");
    // castView checks that the found view is an ImageView before it is stored in the fragment
    // field.
    target.selectimageview = Utils.castView(view, R.id.select_imageview, "field 'selectimageview'", ImageView.class);
    selectImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.textphone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'textphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.balance_my, "field 'balancemy' and method 'onclick'");
    target.balancemy = Utils.castView(view, R.id.balance_my, "field 'balancemy'", LinearLayout.class);
    balanceMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_change, "field 'password_change' and method 'onclick'");
    target.password_change = Utils.castView(view, R.id.password_change, "field 'password_change'", LinearLayout.class);
    passwordChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // lock_gai, order_calc and menu_head are clickable only; the fragment gets no field for them.
    view = Utils.findRequiredView(source, R.id.lock_gai, "method 'onclick'");
    lockGaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_calc, "method 'onclick'");
    orderCalcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_head, "method 'onclick'");
    menuHeadView = view;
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
    // Throws on a second unbind, before any of the already nulled views would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_img = null;
    target.textname = null;
    target.settingshow = null;
    target.selectimageview = null;
    target.textphone = null;
    target.balancemy = null;
    target.password_change = null;

    // Detaching each listener drops its captured target, so the drawer views no longer keep the
    // fragment reachable.
    selectImageView.setOnClickListener(null);
    selectImageView = null;
    balanceMyView.setOnClickListener(null);
    balanceMyView = null;
    passwordChangeView.setOnClickListener(null);
    passwordChangeView = null;
    lockGaiView.setOnClickListener(null);
    lockGaiView = null;
    orderCalcView.setOnClickListener(null);
    orderCalcView = null;
    menuHeadView.setOnClickListener(null);
    menuHeadView = null;

    // Cleared last; the null check at the top of unbind relies on it.
    this.target = null;
  }
}
