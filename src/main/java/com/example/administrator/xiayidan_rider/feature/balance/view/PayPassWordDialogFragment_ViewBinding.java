/*
 * Connects a PayPassWordDialogFragment to its inflated view tree. The constructor finds the
 * background, the cancel icon, ten digit keys and the delete key and forwards their clicks to
 * closeOutSide, close, onViewClicked and deleteOnClick, then gathers the six password dot images
 * into imgList. All ten digit keys share onViewClicked and pass it the clicked view, so that
 * handler must tell the keys apart itself. unbind reverses the work, detaching each listener and
 * nulling the fields, and leaves the binding unusable afterwards.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

/**
 * Binds PayPassWordDialogFragment's six dots to imgList and sends the keypad, delete, cancel and
 * background clicks to it. Each instance serves one inflated view tree and is released through
 * unbind.
 */
public class PayPassWordDialogFragment_ViewBinding<T extends PayPassWordDialogFragment> implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Each clickable view is kept only so unbind can remove its listener.
   */
  private View view_bg;

  private View view_cancel;

  private View view_num1;

  private View view_num2;

  private View view_num3;

  private View view_num4;

  private View view_num5;

  private View view_num6;

  private View view_num7;

  private View view_num8;

  private View view_num9;

  private View view_num0;

  private View view_delete;

  /**
   * Every lookup uses findRequired*, so a layout missing any of these ids fails here when the
   * binding is created rather than at the first click.
   */
  @UiThread
  public PayPassWordDialogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bg_paypass_layout, "method 'closeOutSide'");
    view_bg = view;
    // DebouncingOnClickListener ignores a click that lands before the previous debounced click has
    // been re-enabled by a posted task, so a rapid double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeOutSide();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pass_cancel, "method 'close'");
    view_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num1_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked key, passed through unchanged so one handler can serve all ten keys.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num2_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num3_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num4_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num5_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num6_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num7_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num8_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num9_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num0_pricereleasefragment_layout, "method 'onViewClicked'");
    view_num0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_pricereleasefragment_layout, "method 'deleteOnClick'");
    view_delete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteOnClick();
      }
    });
    // Utils.arrayOf keeps argument order, so imgList[0] is img_pass1 and imgList[5] is img_pass6;
    // index i is dot i+1.
    target.imgList = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img_pass1, "field 'imgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_pass2, "field 'imgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_pass3, "field 'imgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_pass4, "field 'imgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_pass5, "field 'imgList'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.img_pass6, "field 'imgList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on views already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgList = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the view
    // tree no longer keeps the fragment reachable.
    view_bg.setOnClickListener(null);
    view_bg = null;
    view_cancel.setOnClickListener(null);
    view_cancel = null;
    view_num1.setOnClickListener(null);
    view_num1 = null;
    view_num2.setOnClickListener(null);
    view_num2 = null;
    view_num3.setOnClickListener(null);
    view_num3 = null;
    view_num4.setOnClickListener(null);
    view_num4 = null;
    view_num5.setOnClickListener(null);
    view_num5 = null;
    view_num6.setOnClickListener(null);
    view_num6 = null;
    view_num7.setOnClickListener(null);
    view_num7 = null;
    view_num8.setOnClickListener(null);
    view_num8 = null;
    view_num9.setOnClickListener(null);
    view_num9 = null;
    view_num0.setOnClickListener(null);
    view_num0 = null;
    view_delete.setOnClickListener(null);
    view_delete = null;

    // Cleared last; the null check at the top of unbind relies on it.
    this.target = null;
  }
}
