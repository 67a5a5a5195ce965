/*
 * Collects a rider's real name, ID number and three photos, then registers the account with
 * details handed over by the previous screen. Tapping a photo slot sets openId, then either
 * requests camera and storage permissions or shows a popup whose handler starts a gallery pick or
 * a camera capture. onActivityResult turns the result into a local file, stores its path for that
 * slot and uploads it through the presenter. uploadSuccess shows a thumbnail and keeps the server
 * path, and submit proceeds only once all three server paths are set.
 */
package com.example.administrator.xiayidan_rider.feature.register.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.register.ReisterContract;
import com.example.administrator.xiayidan_rider.feature.register.ReisterPresenter;
import com.example.administrator.xiayidan_rider.feature.register.model.CompanyModel;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.CaptureUtils;
import com.example.administrator.xiayidan_rider.utils.util.PopWindow_FromType;
import com.jalberia.kisstools.utils.BitmapUtil;
import com.jalberia.kisstools.utils.DateTimeUtil;
import com.jalberia.kisstools.utils.FileUtil;
import com.jalberia.kisstools.utils.ImageSize;
import com.jalberia.kisstools.utils.NetworkHelper;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements ReisterContract.View, so the presenter built in createPresenter reports progress,
 * uploads and registration back through the callbacks below.
 */
public class CertificationActivity extends MvpActivity<ReisterPresenter> implements ReisterContract.View {

    /**
     * These fields are filled by CertificationActivity_ViewBinding, which looks each view up by
     * its id and fails if any is missing.
     */
    @BindView(R.id.title_back)
    LinearLayout titleback;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;

    @BindView(R.id.person_positive_image2)
    ImageView person_positiveimage2;//身份证正面
    @BindView(R.id.person_face_image2)
    ImageView person_faceimage2;//身份证反面
    @BindView(R.id.person_health_image2)
    ImageView person_healthimage2;//健康证照片
    @BindView(R.id.person_realName)
    EditText personrealName;
    @BindView(R.id.person_idNumber)
    EditText personidNumber;


    /**
     * Built on the first photo tap and reused afterwards, so it keeps this activity's handler and
     * the type value 1.
     */
    private PopWindow_FromType popWindow_fromType;
    /**
     * Which image slot the current pick or capture is for: 0 is none, 1 is the ID front, 2 is the
     * ID back and 3 is the health certificate.
     */
    private int openId;
    /** The slot of the photo last sent for upload; its result is routed by this value. */
    private int uploadId;
    /**
     * Passed together to the permission check and the permission request in createPopWindow.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * For each slot, the *_paht field holds the local file used for its thumbnail and the *_Id
     * field holds the path the server returned; photo_path is the file last picked or captured,
     * which uploadHeadImag sends. Submit checks only the *_Id fields, so a slot counts as filled
     * only after its upload succeeds.
     */
    private String health_paht, health_Id, face_paht, face_Id, positive_paht, positive_Id, photo_path;

    /**
     * The four values below come from the launching intent and are sent unchanged on submit;
     * companyName is sent as companyId.
     */
    private String mobilphone;
    private String companyName;
    private String password;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        titleright.setVisibility(View.GONE);//隐藏右边按钮
        titlename.setText("实名认证");
        /*
       当前选择的图片
        1-身份证正面
        2-身份证反面
        3-健康证
         */
        openId = 0;
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mobilphone = bundle.getString("mobilphone","");
            companyName = bundle.getString("companyName","");
            password = bundle.getString("password","");
            code = bundle.getString("code","");
            Log.v("Regist===","mobilphone="+mobilphone+"  companyName="+companyName);
            // getString with an empty default returns "" for an absent key. A missing or empty
            // value of any of the four shows a toast and closes the screen, because the register
            // request needs all of them.
            if (mobilphone==null || mobilphone.equals("") || companyName==null || companyName.equals("") || password==null || password.equals("") || code==null || code.equals("")){
                toastShow("上一注册未完成");
                finish();
            }
        }else {
            toastShow("上一注册未完成");
            finish();
        }

    }

    /**
     * Each photo tap sets openId before the popup opens, and the later pick or capture result is
     * stored in that slot.
     */
    @OnClick({R.id.person_positive_image2, R.id.person_face_image2, R.id.person_health_image2, R.id.title_back, R.id.submit})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.person_health_image2:
                openId = 3;
                hideInput();
                createPopWindow();
                break;
            case R.id.person_face_image2:
                openId = 2;
                hideInput();
                createPopWindow();
                break;
            case R.id.person_positive_image2:
                openId = 1;
                hideInput();
                createPopWindow();
                break;
            case R.id.title_back:
                finish();
                break;
            // Checks run in this order and stop at the first failure with a toast: network, name,
            // ID number, then the three server paths. A name of only spaces is not empty to
            // TextUtils.isEmpty and passes.
            case R.id.submit:
                String realName=personrealName.getText().toString();
                String idNumber=personidNumber.getText().toString();


                if (!NetworkHelper.checkNetWorkStatus()) {
                    toastShow("没有网络，不可操作");
                    return;
                }

                if (TextUtils.isEmpty(realName)){
                    toastShow("请输入真实姓名");
                    return;
                }

                if (TextUtils.isEmpty(idNumber)){
                    toastShow("请输入身份证号码");
                    return;
                }

                if (TextUtils.isEmpty(positive_Id)){
                    toastShow("请上传身份证正面照");
                    return;
                }
                if (TextUtils.isEmpty(face_Id)){
                    toastShow("请上传身份证反面照");
                    return;
                }
                if (TextUtils.isEmpty(health_Id)){
                    toastShow("请上传健康证照片");
                    return;
                }

                // Starts from the application's default parameters, then adds the account details,
                // the fixed riderType value 2 and the three uploaded server paths. The answer
                // arrives in registerSuccess or registerFail.
                Map<String,String> params= MyApplication.getInstance().getDefaultParams();
                params.put("cellphone",mobilphone);
                params.put("riderType","2");
                params.put("password",password);
                params.put("validateCode",code);
                params.put("companyId",companyName);
                params.put("realName",realName);
                params.put("idNumber",idNumber);
                params.put("idCardFace",positive_Id);
                params.put("idCardBack",face_Id);
                params.put("healthCertificate",health_Id);
                mvpPresenter.register(params);

                break;
        }
    }

    @Override
    protected ReisterPresenter createPresenter() {
        return new ReisterPresenter(this);
    }

    /**
     * 创建选择图片来源的popup
     */
    public void createPopWindow() {
        // When the permission check fails, only the request under code 321 is made and that tap
        // shows no popup. A later tap, once the permissions are granted, shows it.
        if (popWindow_fromType == null)
            popWindow_fromType = new PopWindow_FromType(this, handler, 1);
        if (!MyApplication.getInstance().checkSelfPermission(permissions))
            ActivityCompat.requestPermissions(this, permissions, 321);
        else {
            if (popWindow_fromType == null) createPopWindow();
            // The popup is anchored at the bottom centre of the root layout with no offset.
            popWindow_fromType.showAtLocation((View) findViewById(R.id.activity_certificatio), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Handles the popup's choice: what selects gallery or camera, and only messages whose type
     * extra is 1 (the value passed when the popup was built) start anything. Other what values are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int type = msg.getData().getInt("type");
            switch (msg.what) {
                case 4369://相册
                    if (type == 1) openImageFile();
                    break;
                case 4370://拍照
                    if (type == 1) getImageFromCamera();
                    break;

            }
        }
    };

    /**
     * Wraps an ACTION_PICK for any image type in a chooser. Request code 1 routes the result to
     * the gallery branch of onActivityResult.
     */
    private void openImageFile() {
        Intent innerIntent = new Intent();
        innerIntent.setAction(Intent.ACTION_PICK);
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, "相册");
        startActivityForResult(wrapperIntent, 1);//调用startActivityForResult
    }

    /**
     * Starts a capture only when external storage is mounted, else shows a toast. No output file
     * is given to the intent, so onActivityResult looks for the image in the returned intent.
     */
    private void getImageFromCamera() {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(getImageByCamera, 2);
        } else {
            toastShow("请插入SD卡！");
        }
    }

    /**
     * Only RESULT_OK is handled, so a cancelled pick or capture leaves every slot as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//resultCode是setResult里面设置的code值
            switch (requestCode) {
                case 1:
                    // Resolves the picked URI to a file path in three steps. It first tries the
                    // media store's DATA column, then CaptureUtils.getPath when that column is
                    // null, and finally the URI's own path when the query returns no row.
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        photo_path = cursor.getString(column_index);
                        if (photo_path == null) {
                            photo_path = CaptureUtils.getPath(this, data.getData());
                        }
                        cursor.close();
                    } else {
                        if (cursor != null) cursor.close();
                        photo_path = data.getData().getPath();
                    }
                    // Only a path to an existing file is stored and uploaded; otherwise the pick
                    // is dropped without a message.
                    if (FileUtil.exists(photo_path)) {
                        if (openId == 1) positive_paht = photo_path;
                        else if (openId == 2) face_paht = photo_path;
                        else if (openId == 3) health_paht = photo_path;
                        uploadHeadImag();
                    }
                    break;
                case 2:
                    Bitmap imagePhoto = null;
                    // Takes the bitmap from the file at the returned URI's path if it decodes,
                    // otherwise from the data extra of the returned bundle. With neither, a toast
                    // is shown and nothing is uploaded.
                    if (data.getData() == null && data.getExtras() == null) {
                        toastShow("No pic");
                    } else {
                        Uri uri = data.getData();
                        if (uri != null) imagePhoto = BitmapFactory.decodeFile(uri.getPath());
                        if (imagePhoto == null) {
                            Bundle bundlePic = data.getExtras();
                            if (bundlePic != null)
                                imagePhoto = (Bitmap) bundlePic.get("data");
                            else toastShow("No pic");
                        }
                    }
                    if (imagePhoto != null) {
                        // The file name is temp_ followed by the current time as yyyyMMddHHmmss
                        // and .jpg, so two captures within the same second get the same name.
                        photo_path = MyApplication.getInstance().getImgPath() + "temp_" + DateTimeUtil.format(DateTimeUtil.getNowDateTime(), "yyyyMMddHHmmss") + ".jpg";
                        BitmapUtil.saveImage(imagePhoto, photo_path);
                        if (openId == 1) positive_paht = photo_path;
                        else if (openId == 2) face_paht = photo_path;
                        else if (openId == 3) health_paht = photo_path;

                        uploadHeadImag();
                        // The upload reads the saved file, not this bitmap, so recycling it after
                        // the call leaves the request unaffected.
                        imagePhoto.recycle();
                    }
                    break;
            }

        }
    }

    /*上传所选图片*/
    private void uploadHeadImag() {
        // Without a network, only a toast is shown and the slot gets no server path.
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }

        Map<String, String> params = MyApplication.getInstance().getDefaultParams();
        File file = new File(photo_path);
        // The file at photo_path is sent with media type image/jpg, together with the default
        // parameters.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        // Copied before the request starts; uploadSuccess reads this copy rather than openId.
        uploadId = openId;
        mvpPresenter.upload(fileBody,params);
    }


    /**
     * Called by the presenter around its requests; both map to the base activity's progress
     * dialog.
     */
    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    /**
     * Shows a toast and opens the login screen; this activity does not call finish here.
     */
    @Override
    public void registerSuccess(HttpResult<JSONObject> result) {
        toastShow("注册成功");
        LoginActivity.startactivity(this);
    }

    /**
     * Shows the server's message. The typed fields and uploaded paths stay, so submit can be
     * pressed again.
     */
    @Override
    public void registerFail(int code, String msg) {
        toastShow(msg);
    }

    /**
     * This screen has no use for the code-sending and company-lookup callbacks, so they are left
     * empty.
     */
    @Override
    public void sendMsgCodeSuccess(HttpResult<JSONObject> result) {

    }

    @Override
    public void sendMsgCodeFail(int code, String msg) {

    }

    /**
     * Stores result.getData().getFilePath() as the slot's server path, which submit checks. An
     * uploadId of 0 or any other value changes nothing.
     */
    @Override
    public void uploadSuccess(HttpResult<UploadFilePath> result) {
        // The slot is the one the upload started for, whatever was tapped since. The thumbnail is
        // decoded from the local file at 192 by 96.
        if (uploadId == 1) {
            Bitmap b = BitmapUtil.getImage(positive_paht, new ImageSize(192,96));
            person_positiveimage2.setImageBitmap(b);
            positive_Id = result.getData().getFilePath();
        } else if (uploadId == 2) {
            Bitmap b = BitmapUtil.getImage(face_paht, new ImageSize(192, 96));
            person_faceimage2.setImageBitmap(b);
            face_Id = result.getData().getFilePath();
        } else if (uploadId == 3) {
            Bitmap b = BitmapUtil.getImage(health_paht, new ImageSize(192, 96));
            person_healthimage2.setImageBitmap(b);
            health_Id = result.getData().getFilePath();
        }
    }

    /**
     * Shows the message; the slot keeps any earlier thumbnail and server path.
     */
    @Override
    public void uploadFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void findErrandSuccess(HttpResult<CompanyModel> result) {

    }

    @Override
    public void findErrandFail(int code, String msg) {

    }


    /**
     * Decodes a resource in two passes. The first pass only reads its size, so that
     * calculateInSampleSize can choose the scale-down factor for the second pass.
     */
    public Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {
        // 首先设置参数inJustDecodeBounds为true decode获取图片时不返回图片, 仅返回图片的宽度等基本信息
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        // 然后根据获取到的图片的宽高,进行缩放比例的计算
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        // 最后设置参数inJustDecodeBounds为false decode才会返回图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);

    }

    /**
     * Returns 1 when the image is within the request on both sides, else the smaller of the two
     * rounded ratios. Example: 4000 by 3000 against 192 by 96 gives width round(20.83)=21 and
     * height round(31.25)=31, so 21 is used. A ratio can round to 0 (width 50 against 192); the
     * decoder treats a sample size below 1 as 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;

        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height/ (float) reqHeight);

            int widthRatio=Math.round((float) width / (float) reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }

        return inSampleSize;
    }
}
