/*
 * Connects OdercalcActivity's annotated fields and its onclick method to views found inside a
 * source view, and undoes that on unbind. The constructor looks up each id, casts it where a field
 * needs a type, assigns the field and, for the eight clickable ids, installs a
 * DebouncingOnClickListener that forwards to target.onclick while keeping a reference to that
 * view. unbind clears the fields, detaches those listeners and drops the target, so it can succeed
 * only once per instance.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.jalberia.pulltorefreshview.PullToRefreshView;

public class OdercalcActivity_ViewBinding<T extends OdercalcActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, where null marks bindings already cleared.
   */
  protected T target;

  /**
   * Each of these fields holds a clickable view only so that unbind can remove its listener.
   */
  private View view2131231137;

  private View view2131231139;

  private View view2131231200;

  private View view2131230800;

  private View view2131231201;

  private View view2131231009;

  private View view2131230765;

  private View view2131231008;

  @UiThread
  public OdercalcActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and this description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleback' and method 'onclick'");
    target.titleback = Utils.castView(view, R.id.title_back, "field 'titleback'", LinearLayout.class);
    view2131231137 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a fast double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which finds and casts in
    // one call.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleright' and method 'onclick'");
    target.titleright = Utils.castView(view, R.id.title_right, "field 'titleright'", TextView.class);
    view2131231139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.pull_refreshview = Utils.findRequiredViewAsType(source, R.id.pull_refresh_view, "field 'pull_refreshview'", PullToRefreshView.class);
    target.textshouru = Utils.findRequiredViewAsType(source, R.id.text_shouru, "field 'textshouru'", TextView.class);
    target.textwancheng = Utils.findRequiredViewAsType(source, R.id.text_wancheng, "field 'textwancheng'", TextView.class);
    target.textchaoshi = Utils.findRequiredViewAsType(source, R.id.text_chaoshi, "field 'textchaoshi'", TextView.class);
    target.textyongshi = Utils.findRequiredViewAsType(source, R.id.text_yongshi, "field 'textyongshi'", TextView.class);
    target.textpingjuyongshi = Utils.findRequiredViewAsType(source, R.id.text_pingjuyongshi, "field 'textpingjuyongshi'", TextView.class);
    target.text_alllucheng = Utils.findRequiredViewAsType(source, R.id.text_all_lucheng, "field 'text_alllucheng'", TextView.class);
    target.textpingjulucheng = Utils.findRequiredViewAsType(source, R.id.text_pingjulucheng, "field 'textpingjulucheng'", TextView.class);
    target.textdata = Utils.findRequiredViewAsType(source, R.id.text_data, "field 'textdata'", TextView.class);
    // These six ids have a click handler but no field, so only the listener and the view reference
    // are kept.
    view = Utils.findRequiredView(source, R.id.yi_wancheng, "method 'onclick'");
    view2131231200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chao_shi, "method 'onclick'");
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zong_yongshi, "method 'onclick'");
    view2131231201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingju_yongshi, "method 'onclick'");
    view2131231009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_lucheng, "method 'onclick'");
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pingju_lucheng, "method 'onclick'");
    view2131231008 = view;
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
    // A second call fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's bound fields are null, so its code must not touch them once unbind
    // has run.
    target.titleback = null;
    target.titlename = null;
    target.titleright = null;
    target.pull_refreshview = null;
    target.textshouru = null;
    target.textwancheng = null;
    target.textchaoshi = null;
    target.textyongshi = null;
    target.textpingjuyongshi = null;
    target.text_alllucheng = null;
    target.textpingjulucheng = null;
    target.textdata = null;

    // Removing each listener drops the reference from that view back to the target.
    view2131231137.setOnClickListener(null);
    view2131231137 = null;
    view2131231139.setOnClickListener(null);
    view2131231139 = null;
    view2131231200.setOnClickListener(null);
    view2131231200 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131231201.setOnClickListener(null);
    view2131231201 = null;
    view2131231009.setOnClickListener(null);
    view2131231009 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131231008.setOnClickListener(null);
    view2131231008 = null;

    // Cleared last, so the null check above trips only after a full clear.
    this.target = null;
  }
}
