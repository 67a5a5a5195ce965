package com.baidu.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.trace.model.OnTraceListener;

/**
 * Stand-in for the Baidu trace SDK, which no registry serves: a plain location-service client that
 * uploads nothing and answers each request on the main thread with the success code 0.
 */
public class LBSTraceClient {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LBSTraceClient(Context context) {
    }

    /** Nothing is gathered, so the intervals have no effect. */
    public void setInterval(int gatherInterval, int packInterval) {
    }

    public void startTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> {
            listener.onBindServiceCallback(0, "绑定服务成功");
            listener.onStartTraceCallback(0, "开启轨迹服务成功");
        });
    }

    public void stopTrace(Trace trace, OnTraceListener listener) {
        handler.post(() -> listener.onStopTraceCallback(0, "停止轨迹服务成功"));
    }

    public void startGather(OnTraceListener listener) {
        handler.post(() -> listener.onStartGatherCallback(0, "开启采集成功"));
    }

    public void stopGather(OnTraceListener listener) {
        handler.post(() -> listener.onStopGatherCallback(0, "停止采集成功"));
    }
}
