/*
 * Declares what the register presenter can be asked to do and the callbacks it reports back
 * through. Each View request pairs a Success method carrying the HttpResult with a Fail method
 * carrying a numeric code and message. showProgress and hideProgress let the presenter drive a
 * progress dialog around requests.
 */
package com.example.administrator.xiayidan_rider.feature.register;

import com.example.administrator.xiayidan_rider.feature.register.model.CompanyModel;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

public class ReisterContract {
    /**
     * Package-private, so only code in this package can use the type.
     */
    interface Presenter {
        void register(Map<String, String> params);

        void centification();

        void sendMsgCode(Map<String, String> params);

        void upload(RequestBody file, Map<String, String> map);

        void findErrand(Map<String, String> map);
    }


    public interface View {

        void registerSuccess(HttpResult<JSONObject> result);

        void registerFail(int code, String msg);
        void sendMsgCodeSuccess(HttpResult<JSONObject> result);

        void sendMsgCodeFail(int code, String msg);

        void uploadSuccess(HttpResult<UploadFilePath> res);

        void uploadFail(int code, String msg);

        void findErrandSuccess(HttpResult<CompanyModel> res);

        void findErrandFail(int code, String msg);

        void showProgress();

        void hideProgress();
    }

}
