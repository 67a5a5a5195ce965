/*
 * Defines both sides of the login screen's requests. The presenter takes one parameter map per
 * request. The view gets, for each request, a success callback with the typed HttpResult and a
 * failure callback with a code and a message.
 */
package com.example.administrator.xiayidan_rider.feature.login;

import com.example.administrator.xiayidan_rider.feature.login.model.LoginModel;
import com.example.administrator.xiayidan_rider.feature.login.model.Modify;
import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

import org.json.JSONObject;

public class LoginContract {

    interface Presenter {
        // 账号密码登录
        void accountLogin(Map<String, String> map);

        // 手机验证码登录
        void phoneLogin(Map<String, String> map);

        // 发送手机验证码
        void sendMsgCode(Map<String, String> map);

        // 修改密码
        void modify(Map<String, String> map);

        /**
         * Loads the rider profile; LoginActivity calls it after either login succeeds, passing the
         * token-bearing parameters.
         */
        void detail(Map<String, String> map);
    }

    public interface View {
        /**
         * showProgress and hideProgress bracket every request except detail, which the presenter
         * runs without them.
         */
        void showProgress();

        void hideProgress();

        // 账号密码登录
        void accountLoginSuccess(HttpResult<LoginModel> result);

        void accountLoginFail(int code, String msg);

        // 手机验证码登录
        void loginPhoneSuccess(HttpResult<LoginModel> result);

        void loginPhoneFail(int code, String msg);

        // 发送手机验证码
        void sendMsgSuccess(HttpResult<JSONObject> result);

        void sendMsgFail(int code, String msg);

        //修改密码
        void modifySuccess(HttpResult<Modify> result);

        void modifyFail(int code, String msg);

        void detailSuccess(HttpResult<UserModel> result);

        void detailFail(int code, String msg);

    }

}
