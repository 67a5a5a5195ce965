/*
 * Runs the register screen's network requests and reports each outcome to the attached view. Each
 * method hands its arguments to the matching api call and subscribes through addSubscription, and
 * a SubscriberCallBack wraps an ApiCallback that forwards onSuccess to the view's Success method
 * and onFailure to its Fail method. The view is attached in the constructor, so mvpView is set
 * before any request can run. register, upload and findErrand show the progress dialog before the
 * request, and every success or failure callback hides it.
 */
package com.example.administrator.xiayidan_rider.feature.register;

import com.example.administrator.xiayidan_rider.feature.register.model.CompanyModel;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ReisterPresenter extends BasePresenter<ReisterContract.View> implements ReisterContract.Presenter {


    public ReisterPresenter(ReisterContract.View mView) {
        attachView(mView);
    }


    @Override
    public void register(Map<String, String> params) {
        mvpView.showProgress();
        // The result goes to the view before the dialog is hidden; upload and findErrand hide it
        // first, so the dialog is already gone when their view callbacks run.
        addSubscription(api.register(params), new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> res) {
                mvpView.registerSuccess(res);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.registerFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


    @Override
    public void centification() {

    }

    @Override
    public void sendMsgCode(Map<String, String> params) {
        // No showProgress call here, unlike register, yet both callbacks still call hideProgress.
        addSubscription(api.validationCodes(params), new SubscriberCallBack<HttpResult<JSONObject>>(new ApiCallback<HttpResult<JSONObject>>() {
            @Override
            public void onSuccess(HttpResult<JSONObject> res) {
                mvpView.sendMsgCodeSuccess(res);
                mvpView.hideProgress();
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.sendMsgCodeFail(code, msg);
                mvpView.hideProgress();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void upload(RequestBody file, Map<String, String> map) {
        mvpView.showProgress();
        // The file body and the map go to api.upload together, and the returned UploadFilePath
        // reaches uploadSuccess.
        addSubscription(api.upload(file, map), new SubscriberCallBack<HttpResult<UploadFilePath>>(new ApiCallback<HttpResult<UploadFilePath>>() {

            @Override
            public void onSuccess(HttpResult<UploadFilePath> res) {
                mvpView.hideProgress();
                mvpView.uploadSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.uploadFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void findErrand(Map<String, String> params) {
        // The progress dialog is shown before the lookup and hidden when it answers.
        mvpView.showProgress();
        addSubscription(api.findErrand(params), new SubscriberCallBack<HttpResult<CompanyModel>>(new ApiCallback<HttpResult<CompanyModel>>() {
            @Override
            public void onSuccess(HttpResult<CompanyModel> res) {
                mvpView.hideProgress();
                mvpView.findErrandSuccess(res);
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.findErrandFail(code, msg);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }


}
