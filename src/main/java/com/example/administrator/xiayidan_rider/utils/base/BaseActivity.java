/*
 * Base for the app's screens. onCreate registers the activity with the application and onDestroy
 * removes it, setContentView binds the subclass's views and click handlers, and the class shares
 * toast and keyboard helpers plus a progress dialog built lazily on first use.
 */
package com.example.administrator.xiayidan_rider.utils.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;

/**
 * Base screen: binds views on setContentView and keeps itself in the application's activity list.
 */
public class BaseActivity extends FragmentActivity {

    protected Activity mActivity;
    private Unbinder unbinder;
    private MaterialDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mActivity = this;
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding runs only after the layout is set, so subclasses must call setContentView before
        // touching bound fields; a second call rebinds and replaces the stored unbinder.
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // unbinder is null if setContentView(int) was never called, in which case there is nothing
        // to unbind.
        if (unbinder != null) {
            unbinder.unbind();
        }
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public void toastShow(String msg) {
        MsgToastUtil.MsgBox(this, msg);
    }

    public void hideInput() {
        DeviceUtil.hideKeyboard(getWindow().getDecorView());
    }

    public void showProgressDialog() {
        // The dialog is built on first use and reused, so repeated calls show the same dialog
        // rather than stacking new ones.
        if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .content("加载中...")
                    .progress(true, 0)
                    .build();
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing if the dialog was never built or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
