/*
 * Implements the main screen's presenter by sending five requests through the api inherited from
 * BasePresenter. Each one pairs the api call with a SubscriberCallBack that wraps an ApiCallback,
 * and passes both to addSubscription. Each callback forwards the response, or the failure code and
 * message, unchanged to the matching mvpView method. Only riderstatus also shows and hides
 * progress. onCompleted is empty everywhere, so all view updates happen in onSuccess or onFailure.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.feature.main.model.OrderCount;
import com.example.administrator.xiayidan_rider.feature.main.model.RiderStatus;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    /**
     * The view is attached in the constructor, so mvpView is set before any request method can be
     * called on this presenter.
     */
    public MainPresenter(MainContract.View mview) {
        attachView(mview);
    }

    @Override
    public void deviceTokens(Map<String, String> map) {
        // No progress indicator here; the view gets the raw HttpResult and decides from its status
        // whether the call worked.
        addSubscription(api.deviceTokens(map), new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> resp) {
                mvpView.deviceTokensSuccess(resp);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deviceTokensFail(code, msg);
            }

            // Left empty because success and failure already reach the view; anything put here
            // would run in addition to them.
            @Override
            public void onCompleted() {
            }
        }));
    }
    @Override
    public void riderstatus(Map<String, String> map) {
        // The dialog is shown before the request starts, so both outcomes below must hide it or it
        // stays on screen.
        mvpView.showProgress();
        addSubscription(api.riderstatus(map), new SubscriberCallBack<>(new ApiCallback<HttpResult<RiderStatus>>() {
            @Override
            public void onSuccess(HttpResult<RiderStatus> resp) {
                mvpView.riderstatusSuccess(resp);
                // Hiding runs after the view's success handler, so the dialog stays up while that
                // handler updates the screen.
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.riderstatusFail(code, msg);
                // Failure also hides the dialog; onCompleted does not, so removing either hide
                // call would leave the dialog open on that path.
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
            }
        }));
    }
    @Override
    public void detail(Map<String, String> map) {
        // Same forwarding pattern as deviceTokens, with the user model as payload and no progress
        // dialog.
        addSubscription(api.detail(map), new SubscriberCallBack<>(new ApiCallback<HttpResult<UserModel>>() {
            @Override
            public void onSuccess(HttpResult<UserModel> resp) {
                mvpView.detailSuccess(resp);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.detailFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void countOrder(Map<String, String> map) {
        // The OrderCount payload reaches the view inside the HttpResult without being checked
        // here.
        addSubscription(api.countOrder(map), new SubscriberCallBack<>(new ApiCallback<HttpResult<OrderCount>>() {
            @Override
            public void onSuccess(HttpResult<OrderCount> resp) {
                mvpView.countOrderSuccess(resp);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.countOrderFail(code, msg);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @Override
    public void riderapply(Map<String, String> map) {
        // Same as deviceTokens: the JSONObject result is forwarded whole and the view reads its
        // status.
        addSubscription(api.riderapply(map), new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> resp) {
                mvpView.riderapplySuccess(resp);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.riderapplyFail(code, msg);
            }
            @Override
            public void onCompleted() {
            }
        }));
    }

}
