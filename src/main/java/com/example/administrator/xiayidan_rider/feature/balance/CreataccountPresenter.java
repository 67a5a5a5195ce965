/*
 * Sends the account screen's requests: Alipay binding, WeChat binding info, account deletion and
 * account lookup. Each method shows progress and passes an api call and a callback to
 * addSubscription. The callback forwards the result, or the failure code and message, to the
 * matching View method. The constructor attaches the view that the callbacks reach through
 * mvpView.
 */
package com.example.administrator.xiayidan_rider.feature.balance;

import com.example.administrator.xiayidan_rider.feature.balance.model.AlipayModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.WechatBindModel;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class CreataccountPresenter extends BasePresenter<CreataccountContract.View> implements CreataccountContract.Presenter {
    public CreataccountPresenter(CreataccountContract.View mview) {
        attachView(mview);
    }

    @Override
    public void AlipayBind(String accessToken) {
        // hideProgress runs before the result is delivered and onCompleted is empty, so the
        // indicator is already gone when AlipayBindSuccess or AlipayBindFail runs.
        mvpView.showProgress();
        addSubscription(api.aliPayBind(accessToken),new SubscriberCallBack<>(new ApiCallback<HttpResult<AlipayModel>>() {
            @Override
            public void onSuccess(HttpResult<AlipayModel> model) {
                mvpView.hideProgress();
                mvpView.AlipayBindSuccess(model);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.AlipayBindFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void WechatBindInfo(String accessToken) {
        mvpView.showProgress();
        addSubscription(api.wechatBind(accessToken),new SubscriberCallBack<>(new ApiCallback<HttpResult<WechatBindModel>>() {
            @Override
            public void onSuccess(HttpResult<WechatBindModel> model) {
                    mvpView.WechatBindInfoSuccess(model);
                    mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.WechatBindInfoFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void deleteAccount(Map<String, String> map) {
        mvpView.showProgress();
        addSubscription(api.deleteAccount(map),new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> model) {
                   mvpView.deleteAccountSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.deleteAccountFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

    @Override
    public void findMyAccountRider(String accessToken) {
        mvpView.showProgress();
        addSubscription(api.findMyAccountRider(accessToken),new SubscriberCallBack<>(new ApiCallback<HttpResult<FindMyAccountRiderModel>>() {
            @Override
            public void onSuccess(HttpResult<FindMyAccountRiderModel> model) {
                mvpView.findMyAccountRiderSuccess(model);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.findMyAccountRiderFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {
                mvpView.hideProgress();
            }
        }));
    }

}
