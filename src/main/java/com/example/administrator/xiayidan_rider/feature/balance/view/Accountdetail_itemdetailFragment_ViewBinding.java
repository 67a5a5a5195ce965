/*
 * Binds Accountdetail_itemdetailFragment's ten view fields and its back-button handler to views in
 * a source view, and clears them on unbind. Each lookup throws if the id is missing or the view
 * has another class. Only title_back gets a listener, so it alone is kept for unbind to detach.
 * unbind nulls the fields, removes that listener and drops the target, and it throws if called
 * again.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class Accountdetail_itemdetailFragment_ViewBinding<T extends Accountdetail_itemdetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener attached to it.
   */
  private View view2131231137;

  @UiThread
  public Accountdetail_itemdetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.textordernumber = Utils.findRequiredViewAsType(source, R.id.text_ordernumber, "field 'textordernumber'", TextView.class);
    target.textliushuinumber = Utils.findRequiredViewAsType(source, R.id.text_liushuinumber, "field 'textliushuinumber'", TextView.class);
    target.texttype = Utils.findRequiredViewAsType(source, R.id.text_type, "field 'texttype'", TextView.class);
    target.textget = Utils.findRequiredViewAsType(source, R.id.text_get, "field 'textget'", TextView.class);
    target.texttime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'texttime'", TextView.class);
    target.textyue = Utils.findRequiredViewAsType(source, R.id.text_yue, "field 'textyue'", TextView.class);
    target.textbeizhu = Utils.findRequiredViewAsType(source, R.id.text_beizhu, "field 'textbeizhu'", TextView.class);
    target.grout_ordernumber = Utils.findRequiredViewAsType(source, R.id.grout_ordernumber, "field 'grout_ordernumber'", LinearLayout.class);
    // title_back is bound for clicks only, so no field is set on the target.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclick'");
    view2131231137 = view;
    // A repeat tap that lands before the main thread's next pass is ignored. The view argument is
    // dropped because onclick takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titlename = null;
    target.titleright = null;
    target.textordernumber = null;
    target.textliushuinumber = null;
    target.texttype = null;
    target.textget = null;
    target.texttime = null;
    target.textyue = null;
    target.textbeizhu = null;
    target.grout_ordernumber = null;

    // The listener captures target, so removing it stops the view from keeping the fragment
    // reachable.
    view2131231137.setOnClickListener(null);
    view2131231137 = null;

    this.target = null;
  }
}
