/*
 * Drives the rider's order screen: each public method shows a progress indicator, hands one api
 * request plus a callback to the base class's addSubscription, and reports the outcome to the
 * attached view. Every request has the same shape: it calls the view's matching success or failure
 * method and then hideProgress, so the view gets the result before the indicator goes away. The
 * view is registered once in the constructor and is shared by all callbacks, which reach it
 * through mvpView. getwait hands the view the unwrapped BillDetail, while the four order actions
 * pass the whole HttpResult.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class WaitforPresenter extends BasePresenter<WaitforContract.View> implements WaitforContract.Presenter {

    /**
     * Attaches the view at once so that every later request and its callbacks can report to it;
     * requests must come after construction.
     */
    public WaitforPresenter(WaitforContract.View mview) {
        attachView(mview);
    }

    @Override
    public void getwait(Map<String, String> params) {
        mvpView.showProgress();
        addSubscription(api.riderorders(params), new SubscriberCallBack<>(
                new ApiCallback<HttpResult<BillDetail>>() {
                    @Override
                    public void onSuccess(HttpResult<BillDetail> model) {
                        mvpView.waitSuccess(model.getData());
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.waitFail(code, msg);
                        mvpView.hideProgress();
                    }

                    // All view updates happen in onSuccess and onFailure, so completion needs no
                    // extra work here.
                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void ordersgrab(Map<String, String> params) {
        mvpView.showProgress();
        addSubscription(api.ordersgrab(params), new SubscriberCallBack<>(
                new ApiCallback<HttpResult<JSONObject>>() {
                    @Override
                    public void onSuccess(HttpResult<JSONObject> model) {
                        mvpView.ordersgrabSuccess(model);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.ordersgrabFail(code, msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));

    }

    @Override
    public void orderspickup(Map<String, String> params) {
        mvpView.showProgress();
        addSubscription(api.orderspickup(params), new SubscriberCallBack<>(
                new ApiCallback<HttpResult<JSONObject>>() {
                    @Override
                    public void onSuccess(HttpResult<JSONObject> model) {
                        mvpView.orderspickupSuccess(model);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.orderspickupFail(code, msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void ordersfinish(Map<String, String> params) {
        mvpView.showProgress();
        addSubscription(api.ordersfinish(params), new SubscriberCallBack<>(
                new ApiCallback<HttpResult<JSONObject>>() {
                    @Override
                    public void onSuccess(HttpResult<JSONObject> model) {
                        mvpView.ordersfinishSuccess(model);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.ordersfinishFail(code, msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));
    }

    @Override
    public void refuse(Map<String, String> params) {
        mvpView.showProgress();
        addSubscription(api.refuse(params), new SubscriberCallBack<>(
                new ApiCallback<HttpResult<JSONObject>>() {
                    @Override
                    public void onSuccess(HttpResult<JSONObject> model) {
                        mvpView.refuseSuccess(model);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.refuseFail(code, msg);
                        mvpView.hideProgress();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }
        ));
    }
}
