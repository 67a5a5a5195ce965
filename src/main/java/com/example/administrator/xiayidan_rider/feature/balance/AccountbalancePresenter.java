/*
 * Sends the balance screen's four server requests and reports each outcome to the attached view.
 * Each method passes an api call and a callback to addSubscription. The callback forwards the
 * result, or the failure code and message, to the matching View method and hides the progress
 * indicator. The constructor attaches the view that the callbacks reach through mvpView.
 */
package com.example.administrator.xiayidan_rider.feature.balance;

import com.example.administrator.xiayidan_rider.feature.balance.model.BalanceModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class AccountbalancePresenter extends BasePresenter<AccountbalanceContract.View> implements AccountbalanceContract.Presenter {
    public AccountbalancePresenter(AccountbalanceContract.View mview) {
        attachView(mview);
    }

    @Override
    public void riderBalance(Map<String, String> map) {
        // Progress is shown before the request and hidden in onSuccess and onFailure; onCompleted
        // does nothing here.
        mvpView.showProgress();
        addSubscription(api.riderBalance(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<MingxiModel>>() {
            @Override
            public void onSuccess(HttpResult<MingxiModel> result) {
                mvpView.riderBalanceSuccess(result);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.riderBalanceFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void findMyAccountRider(String accessToken) {
        addSubscription(api.findMyAccountRider(accessToken),new SubscriberCallBack<>(new ApiCallback<HttpResult<FindMyAccountRiderModel>>() {
            @Override
            public void onSuccess(HttpResult<FindMyAccountRiderModel> model) {
                    mvpView.findMyAccountRiderSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.findMyAccountRiderFail(code, msg);
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void wechatWithdraw(Map<String, String> map) {
        // hideProgress appears in onSuccess, onFailure and onCompleted, so View implementations
        // should tolerate repeated calls.
        mvpView.showProgress();
        addSubscription(api.wechatWithdraw(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> model) {
                mvpView.wechatWithdrawSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.wechatWithdrawFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void getbalance(Map<String, String> map) {
        // Same progress handling as wechatWithdraw: shown before the call, hidden on success,
        // failure and completion.
        mvpView.showProgress();
        addSubscription(api.getbalance(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<BalanceModel>>() {
            @Override
            public void onSuccess(HttpResult<BalanceModel> model) {
                mvpView.getbalanceSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.getbalanceFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }
}
