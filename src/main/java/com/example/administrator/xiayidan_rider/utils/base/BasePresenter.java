package com.example.administrator.xiayidan_rider.utils.base;

import com.example.administrator.xiayidan_rider.ConfigInfo;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.utils.api.Api;
import com.example.administrator.xiayidan_rider.utils.api.ApiException;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view and the Api service. Requests run on the io scheduler and answer on the main
 * thread; a reply whose status is not 1 reaches the subscriber as an ApiException.
 */
public class BasePresenter<V> implements Presenter<V> {

    private static final String BASE_URL = System.getProperty("rider.api.url") != null
            ? System.getProperty("rider.api.url")
            : (ConfigInfo.isRelease ? ConfigInfo.API_SERVER_URL : ConfigInfo.API_SERVER_URL_TEST);

    private static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(new OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    protected V mvpView;
    protected Api api = retrofit.create(Api.class);
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    public void attachView(V view) {
        this.mvpView = view;
    }

    @Override
    public void detachView() {
        // The view stays set: a callback that closes its own screen goes on to call it.
        mCompositeSubscription.unsubscribe();
    }

    /**
     * Raw types on purpose: some callers pair an Observable and a Subscriber of different type
     * arguments.
     */
    public void addSubscription(Observable observable, Subscriber subscriber) {
        mCompositeSubscription.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<HttpResult, HttpResult>() {
                    @Override
                    public HttpResult call(HttpResult result) {
                        if (result.getStatus() != 1) {
                            // Runs on the main thread, after observeOn.
                            if (MyApplication.isOutOfLine(result.getStatus())) {
                                MyApplication.getInstance().showLogin();
                            }
                            throw new ApiException(result.getStatus(), result.getMsg());
                        }
                        return result;
                    }
                })
                .subscribe(subscriber));
    }
}
