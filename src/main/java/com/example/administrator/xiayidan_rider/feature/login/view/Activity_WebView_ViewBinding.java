/*
 * Binds the web-view screen's title bar and DWebView from a root view into the target's fields,
 * and sends title_back clicks to target.btnOnClick through a debouncing listener. unbind reverses
 * all of this.
 */
package com.example.administrator.xiayidan_rider.feature.login.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.utils.util.DWebView;

public class Activity_WebView_ViewBinding<T extends Activity_WebView> implements Unbinder {
  protected T target;

  private View titlebackView;

  @UiThread
  public Activity_WebView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the layout lacks title_back, findRequiredView throws, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleback' and method 'btnOnClick'");
    target.titleback = Utils.castView(view, R.id.title_back, "field 'titleback'", LinearLayout.class);
    // The view is kept so unbind can remove its click listener.
    titlebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOnClick(p0);
      }
    });
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, after target has been cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleback = null;
    target.titlename = null;
    target.titleright = null;
    target.webView = null;

    // Removing the listener means the title_back view no longer refers to the target through it.
    titlebackView.setOnClickListener(null);
    titlebackView = null;

    this.target = null;
  }
}
