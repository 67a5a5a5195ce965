/*
 * Carries out each Contract request by starting a call on the inherited api, registering it
 * through addSubscription, and routing the outcome back to the attached view. Every method shows
 * progress first and hides it in both the success and the failure callback. The view is attached
 * in the constructor, so the screen passed in is the one every later callback reaches. The two
 * picture uploads build a multipart part from a File, while the other methods pass their map or
 * body straight to the api.
 */
package com.example.administrator.xiayidan_rider.feature.usercore;

import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.utils.base.BasePresenter;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class UsercorePresenter extends BasePresenter<UsercoreContract.View> implements UsercoreContract.Presenter
{
    /**
     * Attaching here makes mvpView available to every request method; the screens build this
     * presenter in their createPresenter.
     */
    public UsercorePresenter(UsercoreContract.View mvpView)
    {
        attachView(mvpView);
    }

    @Override
    public void sendMsgCode(Map<String, String> body)
    {
        mvpView.showProgress();
        // The map is sent as the screen filled it, and the JSON result goes to the view unchanged.
        addSubscription(api.validationCodes(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>()
        {
            @Override
            public void onSuccess(HttpResult<JSONObject> model)
            {
                // In these first three methods the view hears the result before progress is
                // hidden; the upload and logout methods below do it the other way round.
                mvpView.sendMsgSuccess(model);
                mvpView.hideProgress();
            }
            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.sendMsgFail(code,msg);
                mvpView.hideProgress();
            }
            // Nothing runs on completion, because both outcomes already hide progress.
            @Override
            public void onCompleted()
            {

            }
        }));
    }

    @Override
    public void payPassword(Map<String, String> body)
    {
        mvpView.showProgress();
        // The raw HttpResult type is enough here because the body is never read; success only
        // calls payPasswordSuccess with no argument.
        addSubscription(api.payPassword(body), new SubscriberCallBack<>(new ApiCallback<HttpResult>()
        {
            @Override
            public void onSuccess(HttpResult model)
            {
                mvpView.payPasswordSuccess();
                mvpView.hideProgress();
            }
            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.payPasswordFail(code,msg);
                mvpView.hideProgress();
            }
            @Override
            public void onCompleted()
            {

            }
        }));
    }
    @Override
    public void changePassword(Map<String, String> body)
    {
        mvpView.showProgress();
        // The map comes from the screen unchanged; ModifypasswordActivity, for one, sends
        // oldPassword, newPassword and checkPassword on top of its default token parameters.
        addSubscription(api.changePassword(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>()
        {
            @Override
            public void onSuccess(HttpResult<JSONObject> model)
            {

                // The response body is dropped; the view only learns that the change succeeded.
                mvpView.changePasswordSuccess();
                mvpView.hideProgress();
            }
            @Override
            public void onFailure(int code, String msg)
            {
                mvpView.changePasswordFail(code,msg);
                mvpView.hideProgress();
            }
            @Override
            public void onCompleted()
            {

            }
        }));
    }
/*upload*/
    @Override
    public void upload(RequestBody requestBody,Map<String, String> body)
    {
        mvpView.showProgress();
        addSubscription(api.upload(requestBody,body), new SubscriberCallBack<>(new ApiCallback<HttpResult<UploadFilePath>>()
        {
            @Override
            public void onSuccess(HttpResult<UploadFilePath> res) {
                // Here progress is hidden first and the view gets the result after, in both
                // branches.
                mvpView.hideProgress();
                    mvpView.uploadSuccess(res);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.uploadFail(code,msg);

            }
            @Override
            public void onCompleted()
            {
            }
        }));
    }
//上传头像
@Override
public void uploadHeadPic(File file,String riderId)
{
    mvpView.showProgress();
    System.out.println("--------------------------uploadHeadPic--------"+riderId);
    // The whole file becomes the request body under a multipart/form-data type; OkHttp reads its
    // contents when the request is written, not at this line.
    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // For example, a file at /sdcard/DCIM/a.jpg is sent as the form field named file with the
    // filename a.jpg, while riderId travels as a separate api argument.
    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
    addSubscription(api.uploadHeadPic(body,riderId), new SubscriberCallBack<>(new ApiCallback<HttpResult<UploadFilePath>>()
    {
        @Override
        public void onSuccess(HttpResult<UploadFilePath> res) {
            mvpView.hideProgress();
            mvpView.uploadHeadPicSuccess(res);
        }
        @Override
        public void onFailure(int code, String msg) {
            mvpView.hideProgress();
            mvpView.uploadHeadPicFail(code,msg);

        }
        @Override
        public void onCompleted()
        {

        }
    }));
}

    @Override
    public void uploadHealthPic(File file,String riderId) {
        mvpView.showProgress();
        System.out.println("--------------------------uploadHealthPic--------"+riderId);
        // Built the same way as in uploadHeadPic; only the api call and the view callbacks differ.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        addSubscription(api.uploadHealthPic(body,riderId), new SubscriberCallBack<>(new ApiCallback<HttpResult<UploadFilePath>>()
        {
            @Override
            public void onSuccess(HttpResult<UploadFilePath> res) {
                mvpView.hideProgress();
                // HealthcertificateActivity reads the returned picture URL from this result.
                mvpView.uploadHealthPicSuccess(res);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.uploadHealthPicFail(code,msg);

            }
            @Override
            public void onCompleted()
            {

            }
        }));
    }
/*logout*/
    @Override
    public void logout(Map<String, String> body)
    {
        mvpView.showProgress();
        // The reply is passed on whole so the view can act on what the server returned for the
        // logout.
        addSubscription(api.logout(body), new SubscriberCallBack<>(new ApiCallback<HttpResult<JSONObject>>()
        {
            @Override
            public void onSuccess(HttpResult<JSONObject> res) {
                mvpView.hideProgress();
                mvpView.logoutSuccess(res);
            }
            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideProgress();
                mvpView.logoutFail(code,msg);

            }
            @Override
            public void onCompleted()
            {

            }
        }));
    }

}
