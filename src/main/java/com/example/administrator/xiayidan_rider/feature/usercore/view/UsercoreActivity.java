/*
 * Personal-center screen showing the rider's avatar, name and masked phone from the app's user
 * model, with entries to evaluations, pay password setup and the health certificate. Every click
 * first requires an access token; otherwise the login screen opens. Tapping the avatar checks
 * storage and camera permission and opens a one-image picker. onActivityResult then stores the
 * chosen path and uploads it through the presenter. uploadHeadPicSuccess writes the returned URL
 * back into the user model and reloads the avatar. Logout is confirmed in a dialog and sent with
 * the rider id; on success the user model is cleared and login opens.
 */
package com.example.administrator.xiayidan_rider.feature.usercore.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.evaluate.view.MyevaluateActivity;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.feature.usercore.UsercoreContract;
import com.example.administrator.xiayidan_rider.feature.usercore.UsercorePresenter;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.ExitEventBus;
import com.example.administrator.xiayidan_rider.utils.util.GlideUtils;
import com.example.administrator.xiayidan_rider.utils.util.MyGlideEngiine;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.roundimageview.RoundImageView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;

public class UsercoreActivity extends MvpActivity<UsercorePresenter> implements UsercoreContract.View {
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.head_img)
    RoundImageView headimg;
    @BindView(R.id.text_name)
    TextView        textname;
    @BindView(R.id.text_phone)
    TextView        textphone;
    @BindView(R.id.password_change)
    LinearLayout    passwordchange;
    /**
     * These permissions are checked together before the picker opens, and all three must already
     * be granted.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    /**
     * Path of the last picked image, set in onActivityResult and read by uploadHeadImag.
     */
    private String   path;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_usercore);
        titlename.setText("个人中心");
        titleright.setVisibility(View.GONE);
        // Avatar, name and phone are read once here; later, only the avatar is refreshed, after an
        // upload.
        GlideUtils.loadImgFromUrl(mActivity, MyApplication.getInstance().getUserModel().getAvatarUrl(), headimg);
        textname.setText(MyApplication.getInstance().getUserModel().getRealName());
        String myphone = MyApplication.getInstance().getUserModel().getCellphone();
        // Mask the middle digits of the phone number
        if(myphone != null  &&  myphone.length() > 8){

            StringBuilder builder = new StringBuilder(myphone);
            builder.replace(3,7,"****");
            textphone.setText(builder.toString());
        }else {
            textphone.setText(myphone);
        }
        // A rider type of "1" hides the pay password entry; any other value, including null,
        // leaves it visible.
        if(MyApplication.getInstance().getUserModel().getRiderType() != null
        &&  "1".equals(MyApplication.getInstance().getUserModel().getRiderType())){
            passwordchange.setVisibility(View.GONE);
        }
    }

    @Override
    protected UsercorePresenter createPresenter() {
        // Each activity builds its own UsercorePresenter with itself as the view that receives the
        // callbacks.
        return new UsercorePresenter(this);
    }

    @OnClick({R.id.title_back, R.id.usercore_head, R.id.my_evaluate, R.id.btn_exit, R.id.password_change, R.id.health_certificate})
    public void onclcik(View view) {
        // TextUtils.isEmpty treats a null token as empty too, so even the back button sends a
        // logged-out user to login.
        if (TextUtils.isEmpty(MyApplication.getInstance().getUserModel().getAccessToken())) {
            LoginActivity.startactivity(mActivity);
            toastShow("登录已失效");
            return;
        }
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.usercore_head:{
               if(!MyApplication.getInstance().checkSelfPermission(permissions)){
                   // When any permission is missing, the permissions are requested with request
                   // code 321 and the picker is not opened on this tap.
                   ActivityCompat.requestPermissions(UsercoreActivity.this,permissions,321);
               }else {
                   openGallery();
               }
            }
            break;
            case R.id.my_evaluate: {
                    Intent intent = new Intent(this, MyevaluateActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.password_change: {
                Intent intent = new Intent(this, SettingPasswordActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.health_certificate: {
                Intent intent = new Intent(this, HealthcertificateActivity.class);
                startActivity(intent);
            }
            break;

            case R.id.btn_exit: {
                // The negative button is the only action with a callback, so it is the confirm
                // step; closing the dialog any other way sends nothing.
                new MaterialDialog.Builder(mActivity)
                        .title("提示")
                        .content("您是否要退出登录")
                        .negativeText("退出登录")
                        .negativeColor(Color.rgb(0, 150, 255))
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                Map<String,String> maps =MyApplication.getInstance().getDefaultParams();
                                // Without a rider id the logout is only logged. With one, the
                                // request is sent and ExitEventBus is posted right away, before
                                // the server replies.
                                if (MyApplication.getInstance().getUserModel().getRiderId() != null) {
                                    maps.put("riderId", MyApplication.getInstance().getUserModel().getRiderId());
                                    mvpPresenter.logout(maps);
                                    EventBus.getDefault().post(new ExitEventBus(""));
                                }else {
                                    Log.v("UsercoreActivity","退出登录失败");
                                }
                            }
                        }).show();
            }
                break;
        }
    }

    private void  uploadHeadImag() {
        // Checks run as network first, then token; the upload itself passes only the file and
        // rider id to the presenter.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
        } else {
            Map<String, String> params = MyApplication.getInstance().getDefaultParams();
            params.put("riderId", MyApplication.getInstance().getUserModel().getRiderId());
            if (MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
                LoginActivity.startactivity(mActivity);
            } else {
                // path is non-empty here, because onActivityResult only calls this method after
                // checking it.
                File file = new File(path);
                mvpPresenter.uploadHeadPic(file, MyApplication.getInstance().getUserModel().getRiderId());
            }
        }
    }

    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void openGallery() {
        // Allows a JPEG or PNG, one image only, and camera capture saved through the app's file
        // provider; the result returns to onActivityResult with request code 0.
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .thumbnailScale(0.85f)
                .imageEngine(new MyGlideEngiine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.xiayidan_rider.fileprovider"))
                .forResult(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves path and the avatar unchanged.
        if (resultCode == RESULT_OK) {
            List<Uri>    mSelected       = Matisse.obtainResult(data);
            List<String> mPaths = Matisse.obtainPathResult(data);
            // With maxSelectable(1), the first entry of each result list is the only pick.
            Uri    uri    = mSelected.get(0);
            path = mPaths.get(0);
            // An empty or null path skips the upload and leaves the avatar as it was.
            if (path != null  &&  path.length() > 0) {
                uploadHeadImag();
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void sendMsgSuccess(HttpResult<JSONObject> jsonObjectHttpResult) {

    }

    @Override
    public void sendMsgFail(int errcode, String errmsg) {

    }

    @Override
    public void payPasswordSuccess() {

    }

    @Override
    public void payPasswordFail(int errcode, String errmsg) {

    }

    @Override
    public void changePasswordSuccess() {

    }

    @Override
    public void changePasswordFail(int errcode, String errmsg) {

    }

    @Override
    public void uploadSuccess(HttpResult<UploadFilePath> uploadFilePathHttpResult) {

    }

    @Override
    public void uploadFail(int errcode, String errmsg) {
        toastShow(errmsg);
    }

    @Override
    public void uploadHeadPicSuccess(HttpResult<UploadFilePath> uploadFilePathHttpResult) {
        // The new URL is stored in the shared user model before reloading, so later reads of the
        // model see the new avatar.
        MyApplication.getInstance().getUserModel().setAvatarUrl(uploadFilePathHttpResult.getData().getPicUrl());
        GlideUtils.loadImgFromUrl(mActivity, MyApplication.getInstance().getUserModel().getAvatarUrl(), headimg);

    }

    @Override
    public void uploadHeadPicFail(int errcode, String errmsg) {
        // A failed avatar upload keeps the old image shown and only displays the server message.
        toastShow(errmsg);
    }

    @Override
    public void uploadHealthPicSuccess(HttpResult<UploadFilePath> uploadFilePathHttpResult) {

    }

    @Override
    public void uploadHealthPicFail(int errcode, String errmsg) {

    }

    @Override
    public void logoutSuccess(HttpResult<JSONObject> jsonObjectHttpResult) {
        // Session data is cleared before the login screen is opened.
        MyApplication.getInstance().getUserModel().clear();
        LoginActivity.startactivity(mActivity);
    }

    @Override
    public void logoutFail(int errcode, String errmsg) {
        toastShow(errmsg);
    }
}
