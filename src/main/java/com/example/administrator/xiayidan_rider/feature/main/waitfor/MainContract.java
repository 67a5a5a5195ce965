/*
 * Declares the two sides of the main screen's model-view-presenter pair. A Presenter method takes
 * a request parameter map and returns nothing. Its result comes back later through the matching
 * View pair, which is a Success callback given the whole HttpResult and a Fail callback given an
 * error code and message. showProgress and hideProgress let the presenter wrap a request in a
 * loading indicator.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.feature.main.model.OrderCount;
import com.example.administrator.xiayidan_rider.feature.main.model.RiderStatus;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

import org.json.JSONObject;

public class MainContract {
    /**
     * Each Success callback gets the full HttpResult, not just its data, so the implementer must
     * check the status and message itself.
     */
    public interface View {
        /**
         * 系统通知消息设置
         */
        void deviceTokensSuccess(HttpResult<JSONObject> result);

        void deviceTokensFail(int code, String msg);

        /**
         * 骑手状态
         */
        void riderstatusSuccess(HttpResult<RiderStatus> result);

        void riderstatusFail(int code, String msg);

        /**
         * 获取用户信息详情
         */
        void detailSuccess(HttpResult<UserModel> result);

        void detailFail(int code, String msg);

        /**
         * 获取订单数量
         */
        void countOrderSuccess(HttpResult<OrderCount> result);

        void countOrderFail(int code, String msg);
        /**
         * 申请接单骑手
         */
        void riderapplySuccess(HttpResult<JSONObject> result);

        void riderapplyFail(int code, String msg);


        /**
         * Called by the presenter, not by the view; in MainPresenter only riderstatus brackets its
         * request with this pair.
         */
        void showProgress();

        void hideProgress();
    }

    /**
     * Each method starts an asynchronous request and returns at once, so callers must not expect
     * the View callback to have run when it returns.
     */
    public interface Presenter {
        /**
         * 系统通知消息设置
         */
        void deviceTokens(Map<String, String> map);

        /**
         * 骑手状态
         */
        void riderstatus(Map<String, String> map);

        /**
         * 获取用户信息详情
         */
        void detail(Map<String, String> map);


        /**
         * 获取订单数量
         */
        void countOrder(Map<String, String> map);

        /**
         * 申请接单骑手
         */
        void riderapply(Map<String, String> map);

    }
}
