/*
 * Adapts an RxJava Subscriber to ApiCallback, passing each emitted item to onSuccess and turning
 * errors into onFailure calls with a numeric code and a user-facing message. On error, onCompleted
 * is invoked first, before any failure callback. A callback therefore sees completion on both
 * normal and failed ends.
 */
package com.example.administrator.xiayidan_rider.utils.rexjava;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.utils.api.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class SubscriberCallBack<T> extends Subscriber<T> {
    private ApiCallback<T> apiCallback;


    public SubscriberCallBack(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
    }

    @Override
    public void onCompleted() {
        apiCallback.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        apiCallback.onCompleted();
        // Only ApiException codes -1 and -2 keep their own code; any other ApiException falls
        // through to the message checks below and is reported with code 0 or not at all.
        if (e instanceof ApiException && (((ApiException) e).getCode() == -1|| ((ApiException) e).getCode() == -2)) {
            apiCallback.onFailure(((ApiException) e).getCode(), e.getMessage());
            System.out.println("--------------------SubscriberCallBack---getMessage-----"+e.getMessage());
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts, lost connections and credential errors all report code 0, so callers can
            // tell them apart only by message.
            apiCallback.onFailure(0, "服务器连接超时");
        } else if (e instanceof HttpException) {
            // An HTTP error opens the login screen instead of calling onFailure.
            MyApplication.getInstance().showLogin();

        }
        else if (e instanceof ConnectException || e instanceof UnknownHostException) {

            apiCallback.onFailure(0, "网络中断，请检查您的网络状态");
        }else if ("用户名或密码错误".equals(e.getMessage())) {
            apiCallback.onFailure(0, "用户名或密码错误");
        }else if ("用户不存在".equals(e.getMessage())) {
            // An unknown-user message is shown with the same wrong-credentials text as a bad
            // password.
            apiCallback.onFailure(0, "用户名或密码错误");
        }else if ("登陆失效需要重登录".equals(e.getMessage())) {
            // 登录失效时不回调失败
        }else {
            // Any remaining error passes its own message, which may be null, with code 0.
            apiCallback.onFailure(0, e.getMessage());

        }
    }

    @Override
    public void onNext(T t) {
        apiCallback.onSuccess(t);
    }
}
