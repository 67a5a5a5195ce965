/*
 * Connects CreataccountFragment's view fields and click handlers to its layout. The constructor
 * looks up each view by id in source, casts it into the matching fragment field, and attaches a
 * debouncing click listener that calls the matching fragment method. Views that carry listeners
 * are also kept in private fields so unbind can detach them later. unbind clears the fragment's
 * fields, removes every listener and drops the target, and works only once per binding.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class CreataccountFragment_ViewBinding<T extends CreataccountFragment> implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  protected T target;

  /**
   * This field and the five below keep the clickable views so unbind can remove their listeners.
   * The title_back view has no fragment field, so its field here is its only reference.
   */
  private View view2131231158;

  private View view2131231159;

  private View view2131231033;

  private View view2131231035;

  private View view2131230788;

  private View view2131231137;

  /**
   * The required lookups throw if an id is missing from source, so a layout that lacks one of
   * these views fails here rather than on a later click.
   */
  @UiThread
  public CreataccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.tv_alipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay_withdrawaccountsetting, "field 'tv_alipay'", TextView.class);
    // One lookup serves both the field and the click binding, and the message names both so a
    // failure points to the right member.
    view = Utils.findRequiredView(source, R.id.tv_delete_alipay_withdrawaccountsetting, "field 'tv_delete_alipay' and method 'Tv_delete_alipay_withdrawaccountsetting'");
    target.tv_delete_alipay = Utils.castView(view, R.id.tv_delete_alipay_withdrawaccountsetting, "field 'tv_delete_alipay'", TextView.class);
    view2131231158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Tv_delete_alipay_withdrawaccountsetting();
      }
    });
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat_withdrawaccountsetting, "field 'tv_wechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_delete_wechat_withdrawaccountsetting, "field 'tv_delete_wechat' and method 'Tv_delete_wechat_withdrawaccountsetting'");
    target.tv_delete_wechat = Utils.castView(view, R.id.tv_delete_wechat_withdrawaccountsetting, "field 'tv_delete_wechat'", TextView.class);
    view2131231159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Tv_delete_wechat_withdrawaccountsetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay_withdrawaccountsetting, "field 'rl_alipay' and method 'alipayOnClick'");
    target.rl_alipay = Utils.castView(view, R.id.rl_alipay_withdrawaccountsetting, "field 'rl_alipay'", RelativeLayout.class);
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alipayOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_withdrawaccountsetting, "field 'rl_wechat' and method 'wechatOnClick'");
    target.rl_wechat = Utils.castView(view, R.id.rl_wechat_withdrawaccountsetting, "field 'rl_wechat'", RelativeLayout.class);
    view2131231035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatOnClick();
      }
    });
    target.rb_alipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay_withdrawaccountsetting, "field 'rb_alipay'", RadioButton.class);
    target.rb_wechat = Utils.findRequiredViewAsType(source, R.id.rb_wechat_withdrawaccountsetting, "field 'rb_wechat'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_withdrawaccountsetting, "field 'btn_submit' and method 'submit'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit_withdrawaccountsetting, "field 'btn_submit'", Button.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    // The back view gets only a listener. The clicked view is passed on because onclcik switches
    // on its id.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclcik'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclcik(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called again after clearing. Nulling the fragment's fields and
   * the listeners, which capture target, lets the fragment and the old view hierarchy be released
   * separately.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;
    target.tv_alipay = null;
    target.tv_delete_alipay = null;
    target.tv_wechat = null;
    target.tv_delete_wechat = null;
    target.rl_alipay = null;
    target.rl_wechat = null;
    target.rb_alipay = null;
    target.rb_wechat = null;
    target.btn_submit = null;

    view2131231158.setOnClickListener(null);
    view2131231158 = null;
    view2131231159.setOnClickListener(null);
    view2131231159 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
    view2131231035.setOnClickListener(null);
    view2131231035 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
