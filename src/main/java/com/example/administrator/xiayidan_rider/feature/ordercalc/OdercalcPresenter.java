/*
 * Fetches the rider's performance figures and order details for the statistics screen. Each api
 * request goes to addSubscription with a callback, which relays either the full HttpResult or the
 * failure code and message to the view. Each callback notifies the view first and calls
 * hideprogress afterwards.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc;

import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrderDetailModel;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrdercalcModel;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.util.Map;

public class OdercalcPresenter extends BasePresenter<OdercalcContract.View> implements OdercalcContract.Presenter {
    /**
     * Registers the view with the base class before either request method can be called, since
     * every callback reports through mvpView.
     */
    public OdercalcPresenter(OdercalcContract.View mView) {
        attachView(mView);
    }

    @Override
    public void getPerformance(Map<String, String> params) {
        mvpView.showprogress();
        addSubscription(api.getPerformance(params), new SubscriberCallBack<>(
                new ApiCallback<HttpResult<OrdercalcModel>>() {
                    @Override
                    public void onSuccess(HttpResult<OrdercalcModel> model) {
                        mvpView.getPerformanceSuccess(model);
                        mvpView.hideprogress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.getPerformanceFail(code, msg);
                        mvpView.hideprogress();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void orderDetail(Map<String, String> params) {
        addSubscription(api.orderDetail(params), new SubscriberCallBack<>(
                new ApiCallback<HttpResult<OrderDetailModel>>() {
                    @Override
                    public void onSuccess(HttpResult<OrderDetailModel> model) {
                        mvpView.orderDetailSuccess(model);
                        mvpView.hideprogress();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.orderDetailFail(code, msg);
                        mvpView.hideprogress();
                    }

                    // Nothing remains to do on completion because the success and failure paths
                    // already update the view.
                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
