/*
 * Wires AccountdetailFragment's view fields and handlers to views found in a source view, and
 * undoes that on unbind. The constructor looks up each required view, assigns seven fields on the
 * target, and attaches listeners: six views forward clicks to target.onclick, and the list
 * forwards item taps to target.onitemclick. The views that carry listeners are kept in private
 * fields so that unbind can detach them, null the target's fields and drop the target. unbind may
 * run only once.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class AccountdetailFragment_ViewBinding<T extends AccountdetailFragment> implements Unbinder {
  protected T target;

  /**
   * Only views with a listener are stored here. Views bound just to a field are reached through
   * the target and need no listener cleanup.
   */
  private View view2131231091;

  private View view2131230956;

  private View view2131231137;

  private View view2131230930;

  private View view2131230924;

  private View view2131230925;

  private View view2131230926;

  @UiThread
  public AccountdetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // switch_type is both a field and a click source, so it is looked up once as a plain View,
    // then cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.switch_type, "field 'switchtype' and method 'onclick'");
    target.switchtype = Utils.castView(view, R.id.switch_type, "field 'switchtype'", LinearLayout.class);
    view2131231091 = view;
    // The debouncing listener drops a second click that lands before the main thread's next pass,
    // so a fast double tap calls onclick once. The tapped view is passed because six click sources
    // share the one onclick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'swipeRefreshLayout'", PullToRefreshView.class);
    view = Utils.findRequiredView(source, R.id.mingxi_listview, "field 'mingxilistview' and method 'onitemclick'");
    target.mingxilistview = Utils.castView(view, R.id.mingxi_listview, "field 'mingxilistview'", ListView.class);
    view2131230956 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the row position is forwarded; the row view and row id are dropped, so onitemclick
        // must find the item by position in its own data.
        target.onitemclick(p2);
      }
    });
    target.imageview02 = Utils.findRequiredViewAsType(source, R.id.imageview_02, "field 'imageview02'", ImageView.class);
    target.imageview01 = Utils.findRequiredViewAsType(source, R.id.imageview_01, "field 'imageview01'", ImageView.class);
    target.imageview03 = Utils.findRequiredViewAsType(source, R.id.imageview_03, "field 'imageview03'", ImageView.class);
    target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
    // title_back and the four ll_ views are bound only for clicks, so each has a stored field here
    // but no field on the target.
    view = Utils.findRequiredView(source, R.id.title_back, "method 'onclick'");
    view2131231137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_visible_switch, "method 'onclick'");
    view2131230930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_01, "method 'onclick'");
    view2131230924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_02, "method 'onclick'");
    view2131230925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_03, "method 'onclick'");
    view2131230926 = view;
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
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.switchtype = null;
    target.swipeRefreshLayout = null;
    target.mingxilistview = null;
    target.imageview02 = null;
    target.imageview01 = null;
    target.imageview03 = null;
    target.title_name = null;

    // Each anonymous listener captures target, so leaving a listener set would keep the fragment
    // reachable from its view.
    view2131231091.setOnClickListener(null);
    view2131231091 = null;
    ((AdapterView<?>) view2131230956).setOnItemClickListener(null);
    view2131230956 = null;
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131230930.setOnClickListener(null);
    view2131230930 = null;
    view2131230924.setOnClickListener(null);
    view2131230924 = null;
    view2131230925.setOnClickListener(null);
    view2131230925 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;

    // Cleared last, so the guard above catches any later call.
    this.target = null;
  }
}
