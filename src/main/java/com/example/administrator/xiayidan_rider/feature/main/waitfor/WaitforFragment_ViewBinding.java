/*
 * Binds WaitforFragment's view fields by id and sends clicks on the error panel to Error_msg. Each
 * lookup goes through Butter Knife's required-view helpers, so a missing view or one of the wrong
 * type fails at bind time. unbind clears the fields and the click listener.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class WaitforFragment_ViewBinding<T extends WaitforFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View errorMsgView;

  @UiThread
  public WaitforFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.pull_refreshview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refreshview'", PullToRefreshView.class);
    target.mainlistview = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'mainlistview'", ListView.class);
    view = Utils.findRequiredView(source, R.id.error_msg, "field 'errormsg' and method 'Error_msg'");
    target.errormsg = Utils.castView(view, R.id.error_msg, "field 'errormsg'", LinearLayout.class);
    errorMsgView = view;
    // The debouncing listener drops rapid repeated taps, so a quick double tap does not start two
    // retries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Error_msg();
      }
    });
    target.headtext = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'headtext'", TextView.class);
    target.bottomtext = Utils.findRequiredViewAsType(source, R.id.bottom_text, "field 'bottomtext'", TextView.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.head_img, "field 'headimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pull_refreshview = null;
    target.mainlistview = null;
    target.errormsg = null;
    target.headtext = null;
    target.bottomtext = null;
    target.headimg = null;

    errorMsgView.setOnClickListener(null);
    errorMsgView = null;

    this.target = null;
  }
}
