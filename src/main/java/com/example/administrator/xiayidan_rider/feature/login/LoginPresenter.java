/*
 * Turns each login-screen request into an api call subscribed through addSubscription and routes
 * the outcome back to the view. Each method except detail first calls showProgress. On success or
 * failure it forwards the HttpResult, or the code and message, to the matching view callback, and
 * only then calls hideProgress. onCompleted is left empty, so nothing more happens when the stream
 * ends.
 */
package com.example.administrator.xiayidan_rider.feature.login;

import com.example.administrator.xiayidan_rider.feature.login.model.LoginModel;
import com.example.administrator.xiayidan_rider.feature.login.model.Modify;
import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.util.Map;

import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    /**
     * The view is attached at construction, so it is in place before the activity can start any
     * request.
     */
    public LoginPresenter(LoginContract.View mview) {
        super();
        attachView(mview);
    }

    @Override
    public void accountLogin(Map<String, String> map) {
        mvpView.showProgress();
        // The map goes unchanged to api.logincount; LoginActivity builds it from the default
        // parameters plus loginCode and password.
        addSubscription(api.logincount(map), new SubscriberCallBack<HttpResult<LoginModel>>(new ApiCallback<HttpResult<LoginModel>>() {
            @Override
            public void onSuccess(HttpResult<LoginModel> result) {
                // The view callback runs before hideProgress, so the detail request the view
                // issues on success starts while progress is still on.
                mvpView.accountLoginSuccess(result);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.accountLoginFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void phoneLogin(Map<String, String> map) {
        mvpView.showProgress();
        // Same flow as accountLogin, against api.loginphone, with cellphone and validateCode in
        // the map.
        addSubscription(api.loginphone(map), new SubscriberCallBack<HttpResult<LoginModel>>(new ApiCallback<HttpResult<LoginModel>>() {
            @Override
            public void onSuccess(HttpResult<LoginModel> result) {
                mvpView.loginPhoneSuccess(result);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.loginPhoneFail(code,msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void sendMsgCode(Map<String, String> map) {
        mvpView.showProgress();
        // On success the view starts the code-button countdown; on failure it only shows the
        // message.
        addSubscription(api.validationCodes(map), new SubscriberCallBack<HttpResult<JSONObject>>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> result) {
                mvpView.sendMsgSuccess(result);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.sendMsgFail(code,msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void modify(Map<String, String> map) {
        mvpView.showProgress();
        // Sends the password change through api.custompassword; LoginActivity leaves both replies
        // empty.
        addSubscription(api.custompassword(map), new SubscriberCallBack<HttpResult<Modify>>(new ApiCallback<HttpResult<Modify>>() {
            @Override
            public void onSuccess(HttpResult<Modify> result) {
                mvpView.modifySuccess(result);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.modifyFail(code,msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void detail(Map<String, String> map) {
        // There is no showProgress or hideProgress here; LoginActivity calls hideProgress itself
        // in detailSuccess and detailFail.
        addSubscription(api.detail(map), new SubscriberCallBack<HttpResult<UserModel>>(new ApiCallback<HttpResult<UserModel>>() {
            @Override
            public void onSuccess(HttpResult<UserModel> result) {
                mvpView.detailSuccess(result);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.detailFail(code,msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
