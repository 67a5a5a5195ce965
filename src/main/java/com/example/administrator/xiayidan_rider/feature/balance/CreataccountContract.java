/*
 * Pairs a View and a Presenter for account binding. Each Presenter request has a success method on
 * View that takes the HttpResult and a fail method that takes a numeric code and a message.
 * showProgress and hideProgress bracket the requests.
 */
package com.example.administrator.xiayidan_rider.feature.balance;

import com.example.administrator.xiayidan_rider.feature.balance.model.AlipayModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.WechatBindModel;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

import org.json.JSONObject;

public class CreataccountContract {
    public interface View {
        void showProgress();

        void hideProgress();

        void AlipayBindSuccess(HttpResult<AlipayModel> info);

        void findMyAccountRiderSuccess(HttpResult<FindMyAccountRiderModel> info);

        void deleteAccountSuccess(HttpResult<JSONObject> info);

        void deleteAccountFail(int code, String msg);

        void findMyAccountRiderFail(int code, String msg);

        void AlipayBindFail(int code, String msg);

        void WechatBindInfoFail(int code, String msg);

        void WechatBindInfoSuccess(HttpResult<WechatBindModel> info);
    }

    public interface Presenter {
        /**
         * AlipayBind, WechatBindInfo and findMyAccountRider take the access token directly;
         * deleteAccount takes a parameter map.
         */
        void AlipayBind(String accessToken);

        void WechatBindInfo(String accessToken);

        void deleteAccount(Map<String, String> map);

        void findMyAccountRider(String accessToken);
    }
}
