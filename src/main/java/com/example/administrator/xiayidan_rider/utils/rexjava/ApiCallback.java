/*
 * Receives an API call's outcome: a result, a coded failure message, or completion.
 */
package com.example.administrator.xiayidan_rider.utils.rexjava;

public interface ApiCallback<T> {
    void onSuccess(T model);

    void onFailure(int code, String msg);

    void onCompleted();
}
