/*
 * Base for plain fragments. It keeps the host activity from onAttach, binds views once the view
 * exists and releases them when the view goes. It also offers a toast and a keyboard hide that
 * both act through that activity.
 */
package com.example.administrator.xiayidan_rider.utils.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalberia.kisstools.utils.DeviceUtil;
import com.jalberia.kisstools.utils.MsgToastUtil;

/**
 * Base fragment: binds views in onViewCreated and unbinds them in onDestroyView.
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is null if no view was ever created, because onViewCreated is the only place
        // that sets it.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void toastShow(String msg) {
        MsgToastUtil.MsgBox(mActivity, msg);
    }

    public void hideInput() {
        // Uses the decor view's window token, so the keyboard is hidden for the whole activity
        // window, whichever view has focus.
        DeviceUtil.hideKeyboard(mActivity.getWindow().getDecorView());
    }
}
