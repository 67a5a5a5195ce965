/*
 * Declares the calls between the order statistics screen and its presenter: the presenter requests
 * performance data and order details from maps of params, and the view receives progress toggles
 * plus one success and one failure callback per request.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc;

import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrderDetailModel;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrdercalcModel;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

public class OdercalcContract {
    interface Presenter{
        public void getPerformance(Map<String, String> params);
        public void orderDetail(Map<String, String> params);

    }
    public  interface  View{
        public void showprogress();
        public void hideprogress();
        public void getPerformanceSuccess(HttpResult<OrdercalcModel> data);
        public void getPerformanceFail(int code, String msg);
        public void orderDetailSuccess(HttpResult<OrderDetailModel> data);
        public void orderDetailFail(int code, String msg);
    }
}
