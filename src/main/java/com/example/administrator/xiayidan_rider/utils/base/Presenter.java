/*
 * Contract for presenters that bind to a view of type V and later release it.
 */
package com.example.administrator.xiayidan_rider.utils.base;

public interface Presenter<V> {
    void attachView(V view);

    void detachView();
}
