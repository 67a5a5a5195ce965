/*
 * Wires clicks on the splash_enter view to SplashActivity.onclick through a debouncing listener
 * and keeps that view so unbind can detach it. After unbind, target is null and the binding cannot
 * be used again.
 */
package com.example.administrator.xiayidan_rider.feature.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

/**
 * Sends clicks on splash_enter to SplashActivity.onclick.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can clear the listener, which holds the activity through the captured
   * target.
   */
  private View splashEnterView;

  @UiThread
  public SplashActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.splash_enter, "method 'onclick'");
    splashEnterView = view;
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
    // A second unbind throws here because target is nulled at the end of the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    splashEnterView.setOnClickListener(null);
    splashEnterView = null;

    this.target = null;
  }
}
