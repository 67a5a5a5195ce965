/*
 * Shows the rider's stored health-certificate picture and lets the rider replace it. Pressing
 * submit checks the storage and camera permissions, then opens a picker that allows one JPEG or
 * PNG or a new photo. The chosen file's path is kept in path and, if the device is online and a
 * token is held, uploaded through the presenter's uploadHealthPic. On success the returned URL is
 * written to the user model and shown; on failure the server message is toasted. The other View
 * callbacks are empty because this screen starts no other request.
 */
package com.example.administrator.xiayidan_rider.feature.usercore.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.feature.usercore.UsercoreContract;
import com.example.administrator.xiayidan_rider.feature.usercore.UsercorePresenter;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.GlideUtils;
import com.example.administrator.xiayidan_rider.utils.util.MyGlideEngiine;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class HealthcertificateActivity extends MvpActivity<UsercorePresenter> implements UsercoreContract.View
{
    @BindView(R.id.title_name) TextView titlename;
    @BindView(R.id.title_right)TextView titleright;
    @BindView(R.id.healty_img)ImageView healtyimg;
    /**
     * Absolute path of the last picked image, set in onActivityResult and read by uploadHeadImag.
     */
    private String path;
    private MediaPlayer mediaPlayer;
    /**
     * The three permissions that submit checks, and requests together, before opening the picker.
     */
    private String[] permissions = new String[]{
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    private LinkedList<String> mediaLinkedList = new LinkedList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcertificate);
        titlename.setText("我的健康证");
        titleright.setVisibility(View.GONE);
     // Loads whatever URL the user model holds; both listener methods return false, so the load
     // still goes on into healtyimg after they run.
     Glide.with(mActivity).load(MyApplication.getInstance().getUserModel().getHealthCertificate()).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
            {
                // A failed or empty load shows the healt_back background behind the image view
                // instead.
                healtyimg.setBackgroundResource(R.drawable.healt_back);
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
            {
                healtyimg.setImageDrawable(resource);
                return false;
            }
        }).into(healtyimg);
    }
    @Override
    protected UsercorePresenter createPresenter()
    {
        return new UsercorePresenter(this);
    }
    /**
     * Only title_back is bound to this handler, and it goes back.
     */
    @OnClick({R.id.title_back}) public void onclcik(View view)
    {
        switch (view.getId())
        {
            case R.id.title_back: //返回
                onBackPressed();
                break;
            default:
                break;
        }
    }
    @OnClick({R.id.submit}) public void submit() {
        // The picker opens at once when all three permissions are already held. Otherwise they
        // are requested with request code 321, and it opens when they are granted.
        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 321);
        } else {
            openGallery();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // If the application's check still fails after the dialog, nothing opens and submit has to
        // be pressed again.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker that submit asked the permissions for opens once they are granted.
        if (requestCode == 321 && MyApplication.getInstance().checkSelfPermission(this.permissions)) {
            openGallery();
        }
    }
    /**
     * The picked item comes back to onActivityResult with request code 0. maxSelectable(1) limits
     * the pick to a single item, and capture(true) adds a camera entry whose photo is stored
     * through the app's file provider authority.
     */
    @NeedsPermission({Manifest.permission.CAMERA, READ_EXTERNAL_STORAGE})
    void openGallery() {
        //选择一张JPEG或PNG图片，可拍照
        Matisse.from(this)
                .choose(MimeType.of(MimeType.JPEG,MimeType.PNG))
                .countable(true)
                .maxSelectable(1)//最大选择数量为1
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new MyGlideEngiine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.example.administrator.xiayidan_rider.fileprovider"))
                .forResult(0);//打开页面
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, so a cancelled picker leaves path and the shown picture as
        // they were.
        if (resultCode == RESULT_OK) {
            List<Uri> media = Matisse.obtainResult(data);
            List<String> mPaths = Matisse.obtainPathResult(data);
            Uri uri = media.get(0);
            // maxSelectable is 1, so index 0 is the one picked item.
            path = mPaths.get(0);
            // A null or empty path stops here and no request is sent.
            if (path != null && path.length() > 0) {
                uploadHeadImag();
            }
        }
    }
    private void uploadHeadImag()
    {if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // An empty access token opens the login screen and no upload starts.
        if (MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
            LoginActivity.startactivity(mActivity);
        } else
        {

            File file = new File(path);
            // The outcome arrives in uploadHealthPicSuccess or uploadHealthPicFail below.
            mvpPresenter.uploadHealthPic(file,MyApplication.getInstance().getUserModel().getRiderId());
        }
    }
    @Override
    public void sendMsgSuccess(HttpResult<JSONObject> result)
    {

    }
    @Override
    public void sendMsgFail(int code, String message)
    {

    }
    @Override
    public void payPasswordSuccess()
    {

    }
    @Override
    public void payPasswordFail(int code, String message)
    {

    }
    /**
     * Empty here, so the presenter's progress calls show nothing on this screen while the upload
     * runs.
     */
    @Override
    public void showProgress() {

    }
    @Override
    public void hideProgress() {

    }
    @Override
    public void changePasswordSuccess() {

    }
    @Override
    public void changePasswordFail(int code, String message) {

    }
    @Override
    public void uploadSuccess(HttpResult<UploadFilePath> result) {

    }
    @Override
    public void uploadFail(int code, String message) {

    }
    @Override
    public void uploadHeadPicSuccess(HttpResult<UploadFilePath> result)
    {

    }
    @Override
    public void uploadHeadPicFail(int code, String message)
    {

    }
    @Override
    public void uploadHealthPicSuccess(HttpResult<UploadFilePath> result)
    {
        // The returned URL is stored on the user first, so the displayed image and the stored
        // value stay the same. A missing URL leaves the stored one and the previous image in place.
        if (result.getData() != null && result.getData().getPicUrl() != null) {
            MyApplication.getInstance().getUserModel().setHealthCertificate(result.getData().getPicUrl());
            GlideUtils.loadImgFromUrl(mActivity, MyApplication.getInstance().getUserModel().getHealthCertificate(), healtyimg);

        }
    }
    @Override
    public void uploadHealthPicFail(int code, String message)
    {
       // Shows the server's message; the previous picture stays on screen.
       toastShow(message);
    }
    @Override
    public void logoutSuccess(HttpResult<JSONObject> result)
    {

    }
    @Override
    public void logoutFail(int code, String message)
    {

    }
}
