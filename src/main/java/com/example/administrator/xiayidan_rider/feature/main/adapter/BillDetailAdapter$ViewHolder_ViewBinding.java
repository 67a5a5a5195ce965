/*
 * Binds the sixteen view fields of BillDetailAdapter.ViewHolder to the views of one inflated row,
 * and clears them again on unbind. The constructor looks up each field by its R.id in source
 * through Utils.findRequiredViewAsType, which checks that the view is present and casts it to the
 * field's type. unbind nulls the same fields and then drops the target, so a second call throws.
 */
package com.example.administrator.xiayidan_rider.feature.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.utils.weidge.CountdownView.CountdownView;

public class BillDetailAdapter$ViewHolder_ViewBinding<T extends BillDetailAdapter.ViewHolder> implements Unbinder {
  /**
   * The holder whose fields are set. It is null after unbind, and the check at the top of unbind
   * relies on that.
   */
  protected T target;

  /**
   * Must run on the UI thread. Each lookup throws, naming the quoted field, when the id is absent
   * from source or the view there has another type.
   */
  @UiThread
  public BillDetailAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imagedingwei = Utils.findRequiredViewAsType(source, R.id.image_dingwei, "field 'imagedingwei'", ImageView.class);
    target.textviewjiedan = Utils.findRequiredViewAsType(source, R.id.textview_jiedan, "field 'textviewjiedan'", TextView.class);
    target.textviewleft = Utils.findRequiredViewAsType(source, R.id.textview_left, "field 'textviewleft'", TextView.class);
    target.textviewright = Utils.findRequiredViewAsType(source, R.id.textview_right, "field 'textviewright'", TextView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.ll_bottombutton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'll_bottombutton'", LinearLayout.class);
    target.itemtitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemtitle'", TextView.class);
    target.itemeshopname = Utils.findRequiredViewAsType(source, R.id.iteme_shopname, "field 'itemeshopname'", TextView.class);
    target.itemshopaddreaa = Utils.findRequiredViewAsType(source, R.id.item_shopaddreaa, "field 'itemshopaddreaa'", TextView.class);
    target.customname = Utils.findRequiredViewAsType(source, R.id.custom_name, "field 'customname'", TextView.class);
    target.customadress = Utils.findRequiredViewAsType(source, R.id.custom_adress, "field 'customadress'", TextView.class);
    target.ll_bottom_jujue = Utils.findRequiredViewAsType(source, R.id.ll_bottom_jujue, "field 'll_bottom_jujue'", LinearLayout.class);
    target.jujue_left = Utils.findRequiredViewAsType(source, R.id.jujue_left, "field 'jujue_left'", TextView.class);
    // jujue_right is the one custom view type here, so the row layout must declare a CountdownView
    // at this id.
    target.jujue_right = Utils.findRequiredViewAsType(source, R.id.jujue_right, "field 'jujue_right'", CountdownView.class);
    target.item_juliinstance = Utils.findRequiredViewAsType(source, R.id.item_juli_instance, "field 'item_juliinstance'", TextView.class);
    target.item_distributionprice = Utils.findRequiredViewAsType(source, R.id.item_distribution_price, "field 'item_distributionprice'", TextView.class);
  }

  /**
   * Callable once per binding. The null check on target turns a second call into an
   * IllegalStateException rather than a silent no-op.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imagedingwei = null;
    target.textviewjiedan = null;
    target.textviewleft = null;
    target.textviewright = null;
    target.ll_all = null;
    target.ll_bottombutton = null;
    target.itemtitle = null;
    target.itemeshopname = null;
    target.itemshopaddreaa = null;
    target.customname = null;
    target.customadress = null;
    target.ll_bottom_jujue = null;
    target.jujue_left = null;
    target.jujue_right = null;
    target.item_juliinstance = null;
    target.item_distributionprice = null;

    // Cleared last, so the guard above trips on any later call.
    this.target = null;
  }
}
