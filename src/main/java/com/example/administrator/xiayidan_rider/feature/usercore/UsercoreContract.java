/*
 * Declares the two halves of the rider account screens: View, which a screen implements to receive
 * results, and Presenter, which it calls to start requests for a verification code, pay password,
 * login password change, file, avatar and health-certificate uploads, and logout. Each Presenter
 * request is answered on View by its own Success or Fail method, and showProgress and hideProgress
 * bracket the wait. A screen must implement every View method, so the ones it does not use are
 * left empty.
 */
package com.example.administrator.xiayidan_rider.feature.usercore;

import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class UsercoreContract {

    //UI交互业务接口
    public interface View {
        //发送验证码
        void sendMsgSuccess(HttpResult<JSONObject> result);
        /**
         * Every Fail method takes the error code and message that the presenter's failure callback
         * receives, so a screen can show the message as it arrives.
         */
        void sendMsgFail(int code, String message);
        //设置支付密码
        void payPasswordSuccess();
        void payPasswordFail(int code, String message);

        //修改登录密码
        void changePasswordSuccess();

        void changePasswordFail(int code, String message);

        //上传文件
        void uploadSuccess(HttpResult<UploadFilePath> result);
        void uploadFail(int code, String message);
        //上传头像
        void uploadHeadPicSuccess(HttpResult<UploadFilePath> result);
        void uploadHeadPicFail(int code, String message);
        //上传健康证
        void uploadHealthPicSuccess(HttpResult<UploadFilePath> result);
        void uploadHealthPicFail(int code, String message);
        //注销
        void logoutSuccess(HttpResult<JSONObject> result);
        void logoutFail(int code, String message);

        //过程中
        void showProgress();
        //结束时
        void hideProgress();
    }

    //过度接口
    public interface Presenter {
        //获取验证码
        void sendMsgCode(Map<String, String> body);
        //设置支付密码
        void payPassword(Map<String, String> body);
        //修改登录密码
        void changePassword(Map<String, String> body);
        //上传文件
        void upload(RequestBody requestBody, Map<String, String> body);
        //上传头像
        void uploadHeadPic(File file, String riderId);
        //上传健康证
        void uploadHealthPic(File file, String riderId);
        //注销
        void logout(Map<String, String> body);
    }
}
