/*
 * Fills the three TextView fields of one DetailFragmentAdapter row holder from its row view and
 * clears them on unbind. The constructor must run before fillview reads the fields, and unbind may
 * be called only once per binding.
 */
package com.example.administrator.xiayidan_rider.feature.balance.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

/**
 * Assigns the ViewHolder fields from the row's views found by id.
 */
public class DetailFragmentAdapter$ViewHolder_ViewBinding<T extends DetailFragmentAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DetailFragmentAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the row layout has no item_type view or it is not a
    // TextView, so the layout ids and these lookups must stay in step.
    target.itemtype = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'itemtype'", TextView.class);
    target.itemchange = Utils.findRequiredViewAsType(source, R.id.item_change, "field 'itemchange'", TextView.class);
    target.itemtime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemtime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemtype = null;
    target.itemchange = null;
    target.itemtime = null;

    this.target = null;
  }
}
