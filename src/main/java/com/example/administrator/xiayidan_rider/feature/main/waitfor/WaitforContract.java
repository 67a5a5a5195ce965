/*
 * Pairs a screen View with its Presenter. Each Presenter request takes its parameters as a string
 * map, and View has a matching Success and Fail callback for it: getwait with waitSuccess and
 * waitFail, and likewise refuse, ordersgrab, ordersfinish and orderspickup. Both interfaces are
 * package-private, so only this package can implement or call them.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

import org.json.JSONObject;

public class WaitforContract {
    /**
     * waitSuccess receives a BillDetail, while the other four Success callbacks receive the
     * HttpResult<JSONObject> as is. Every Fail callback gets an int code and a message.
     */
    interface View {
        void showProgress();

        void hideProgress();

        void waitSuccess(BillDetail billdetail);

        void waitFail(int code, String message);

        void refuseSuccess(HttpResult<JSONObject> t);

        void refuseFail(int code, String message);

        void ordersgrabSuccess(HttpResult<JSONObject> t);

        void ordersgrabFail(int code, String message);

        void ordersfinishSuccess(HttpResult<JSONObject> t);

        void ordersfinishFail(int code, String message);

        void orderspickupSuccess(HttpResult<JSONObject> t);

        void orderspickupFail(int code, String message);

    }

    interface Presenter {

        void getwait(Map<String, String> map);

        void refuse(Map<String, String> map);

        void ordersgrab(Map<String, String> map);

        void ordersfinish(Map<String, String> map);

        void orderspickup(Map<String, String> map);

    }

}
