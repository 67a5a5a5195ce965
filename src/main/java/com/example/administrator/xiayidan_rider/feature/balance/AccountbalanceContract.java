/*
 * Pairs a View and a Presenter for the balance screen. Each Presenter request has a success method
 * on View that takes the HttpResult and a fail method that takes a numeric code and a message.
 * showProgress and hideProgress bracket the requests.
 */
package com.example.administrator.xiayidan_rider.feature.balance;

import com.example.administrator.xiayidan_rider.feature.balance.model.BalanceModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

import org.json.JSONObject;

public class AccountbalanceContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void findMyAccountRiderSuccess(HttpResult<FindMyAccountRiderModel> info);

        void wechatWithdrawSuccess(HttpResult<JSONObject> info);

        void findMyAccountRiderFail(int code, String msg);

        void getbalanceSuccess(HttpResult<BalanceModel> info);

        void getbalanceFail(int code, String msg);

        void wechatWithdrawFail(int code, String msg);

        void riderBalanceSuccess(HttpResult<MingxiModel> info);

        void riderBalanceFail(int code, String msg);
    }

    public interface Presenter {
        /**
         * Takes the access token directly, while the other three requests take a parameter map.
         */
        void findMyAccountRider(String accessToken);

        void wechatWithdraw(Map<String, String> map);

        void getbalance(Map<String, String> map);

        void riderBalance(Map<String, String> map);
    }
}
