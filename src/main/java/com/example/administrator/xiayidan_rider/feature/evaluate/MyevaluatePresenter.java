/*
 * Presenter for the evaluation screen that only attaches the given view through
 * BasePresenter.attachView in its constructor.
 */
package com.example.administrator.xiayidan_rider.feature.evaluate;

import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;

public class MyevaluatePresenter extends BasePresenter<MyevaluateContracter.View> implements MyevaluateContracter.Presenter {
    public MyevaluatePresenter(MyevaluateContracter.View mview) {
        attachView(mview);
    }
}
