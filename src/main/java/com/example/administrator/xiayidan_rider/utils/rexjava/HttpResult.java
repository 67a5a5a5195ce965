package com.example.administrator.xiayidan_rider.utils.rexjava;

/**
 * Reply envelope {status, msg, data, total} filled by Gson. status 1 means success.
 */
public class HttpResult<T> {

    private int status;
    private String msg;
    private T data;
    private int total;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }
}
