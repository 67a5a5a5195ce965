/*
 * Base for dialogs that use a presenter. onCreate builds the presenter through createPresenter and
 * records the screen size in pixels. onCreateView inflates the subclass layout, and onViewCreated
 * binds its views and then calls initData. onStart captures the dialog window. Teardown mirrors
 * this: onDestroyView unbinds the views and onDestroy detaches the presenter. Subclasses that size
 * the window must do so from onStart on, since mWindow is null before the first onStart.
 */
package com.example.administrator.xiayidan_rider.utils.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment that inflates setLayoutId(), binds it and then runs initData(). mWindow is set
 * in onStart, and mWidth/mHeight hold the screen size in px.
 */
public abstract class BaseDialogFragment<P extends BasePresenter> extends DialogFragment {

    protected Activity mActivity;
    protected P mvpPresenter;
    protected Window mWindow;
    protected int mWidth;
    protected int mHeight;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other Context type throws
        // ClassCastException here.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(setLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initData so that initData can already use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist only from here on, so mWindow stays null in onCreate and
        // onViewCreated.
        mWindow = getDialog().getWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound fields together with the view, so none of them keeps a destroyed
        // view.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // BasePresenter.detachView unsubscribes every request still pending, so none of them
        // answers after the dialog is gone.
        mvpPresenter.detachView();
    }

    protected abstract int setLayoutId();

    protected abstract P createPresenter();

    protected void initData() {
    }
}
