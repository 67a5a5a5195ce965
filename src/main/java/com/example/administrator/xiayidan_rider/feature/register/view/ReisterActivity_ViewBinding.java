/*
 * Attaches ReisterActivity to its layout. Each view field the activity uses is found by id and
 * cast to its declared type. Taps go to getcode, list-row clicks to onitemclick and the search
 * box's editor action to onEditorAction. Every view that gets a listener is also kept in a private
 * field so that unbind can detach it. unbind clears the activity's view fields and these
 * references; it can run only once, because a second call finds target null and throws.
 */
package com.example.administrator.xiayidan_rider.feature.register.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.xiayidan_rider.R;

public class ReisterActivity_ViewBinding<T extends ReisterActivity> implements Unbinder {
  protected T target;

  /**
   * Each field holds a view that was given a listener and exists only so unbind can remove it;
   * views that get no listener are not stored here.
   */
  private View titleBackView;
  private View btnGetCodeView;
  private View editCompanyNameView;
  private View listviewView;
  private View editSearchView;
  private View submitView;
  private View sureXieyiView;
  private View readXiayiView;
  private View selectLinearView;
  private View parentLayoutView;
  private View viewDissmissView;
  private View textDosearchView;

  @UiThread
  public ReisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and handler that need this id, for the error raised
    // when the layout lacks it.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleback' and method 'getcode'");
    target.titleback = Utils.castView(view, R.id.title_back, "field 'titleback'", LinearLayout.class);
    titleBackView = view;
    // DebouncingOnClickListener holds back a tap that arrives before the previous one's handling
    // has been released, so a quick double tap reaches getcode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    // Views with no handler are found and cast in one step and need no stored reference.
    target.titlename = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titlename'", TextView.class);
    target.titleright = Utils.findRequiredViewAsType(source, R.id.title_right, "field 'titleright'", TextView.class);
    target.edit_mobilphone = Utils.findRequiredViewAsType(source, R.id.edit_mobil_phone, "field 'edit_mobilphone'", EditText.class);
    target.editpassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editpassword'", EditText.class);
    target.editcode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btn_get_code' and method 'getcode'");
    target.btn_get_code = Utils.castView(view, R.id.btn_get_code, "field 'btn_get_code'", TextView.class);
    btnGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_companyName, "field 'editcompanyName' and method 'getcode'");
    target.editcompanyName = Utils.castView(view, R.id.edit_companyName, "field 'editcompanyName'", TextView.class);
    editCompanyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    target.ll_sure_xieyiimage = Utils.findRequiredViewAsType(source, R.id.ll_sure_xieyi_image, "field 'll_sure_xieyiimage'", ImageView.class);
    target.linerlayoutgroup = Utils.findRequiredViewAsType(source, R.id.linerlayout_group, "field 'linerlayoutgroup'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.listview, "field 'listview' and method 'onitemclick'");
    target.listview = Utils.castView(view, R.id.listview, "field 'listview'", ListView.class);
    listviewView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onitemclick(p2);
      }
    });
    target.selectimageview = Utils.findRequiredViewAsType(source, R.id.select_imageview, "field 'selectimageview'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.edittext_input_search, "field 'edittext_inputsearch' and method 'onEditorAction'");
    target.edittext_inputsearch = Utils.castView(view, R.id.edittext_input_search, "field 'edittext_inputsearch'", EditText.class);
    editSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's return value is handed straight back, so its false keeps the event
        // unconsumed.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // These views have a click handler but no activity field, so only the View reference is kept
    // here.
    view = Utils.findRequiredView(source, R.id.submit, "method 'getcode'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sure_xieyi, "method 'getcode'");
    sureXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_xiayi, "method 'getcode'");
    readXiayiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_linear, "method 'getcode'");
    selectLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_layout, "method 'getcode'");
    parentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_dissmiss, "method 'getcode'");
    viewDissmissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_dosearch, "method 'getcode'");
    textDosearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point any use of these view fields inside the activity would meet null.
    target.titleback = null;
    target.titlename = null;
    target.titleright = null;
    target.edit_mobilphone = null;
    target.editpassword = null;
    target.editcode = null;
    target.btn_get_code = null;
    target.editcompanyName = null;
    target.ll_sure_xieyiimage = null;
    target.linerlayoutgroup = null;
    target.listview = null;
    target.selectimageview = null;
    target.edittext_inputsearch = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // back into the activity.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
    btnGetCodeView.setOnClickListener(null);
    btnGetCodeView = null;
    editCompanyNameView.setOnClickListener(null);
    editCompanyNameView = null;
    ((AdapterView<?>) listviewView).setOnItemClickListener(null);
    listviewView = null;
    ((TextView) editSearchView).setOnEditorActionListener(null);
    editSearchView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    sureXieyiView.setOnClickListener(null);
    sureXieyiView = null;
    readXiayiView.setOnClickListener(null);
    readXiayiView = null;
    selectLinearView.setOnClickListener(null);
    selectLinearView = null;
    parentLayoutView.setOnClickListener(null);
    parentLayoutView = null;
    viewDissmissView.setOnClickListener(null);
    viewDissmissView = null;
    textDosearchView.setOnClickListener(null);
    textDosearchView = null;

    // Cleared last because it is the marker that the check at the top of unbind tests.
    this.target = null;
  }
}
