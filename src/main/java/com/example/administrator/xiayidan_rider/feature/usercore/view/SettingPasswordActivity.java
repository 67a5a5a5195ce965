/*
 * Screen for setting a six-character pay password, confirmed by an SMS code sent to the stored
 * phone number. onCreate reads the phone from the app's user model and shows it masked. The code
 * button and submit both go through onclick, which checks for an access token and then asks the
 * presenter to send the code or save the password. The presenter answers through the view
 * callbacks: a sent code starts a 60-second countdown on the button, a saved password closes the
 * screen, and failures show the server message. Any running countdown is cancelled in onDestroy.
 */
package com.example.administrator.xiayidan_rider.feature.usercore.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.register.model.UploadFilePath;
import com.example.administrator.xiayidan_rider.feature.usercore.UsercoreContract;
import com.example.administrator.xiayidan_rider.feature.usercore.UsercorePresenter;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.weidge.CodeCountDownTimer;

import java.util.Map;

import org.json.JSONObject;

public class SettingPasswordActivity
        extends MvpActivity<UsercorePresenter>
        implements
        UsercoreContract.View {
    @BindView(R.id.title_name)
    TextView  titlename;
    @BindView(R.id.title_right)
    TextView  titleright;
    @BindView(R.id.btn_getmsg)
    TextView  btngetmsg;
    @BindView(R.id.person_getphone)
    TextView  persongetphone;
    @BindView(R.id.get_receive_number)
    EditText  get_receivenumber;
    @BindView(R.id.person_password)
    EditText  personpassword;
    @BindView(R.id.person_surepassword)
    EditText  personsurepassword;
    /**
     * The unmasked number from the user model, sent as cellphone in both requests; it may be null.
     */
    private String myphone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_password);
        titlename.setText("支付密码");
        titleright.setVisibility(View.GONE);
        myphone = MyApplication.getInstance().getUserModel().getCellphone();
        // Mask the middle digits of the phone number
        if(myphone != null  &&  myphone.length() > 8){

            StringBuilder builder = new StringBuilder(myphone);
            // Numbers longer than 8 characters have positions 3 to 6 replaced, so 12345678901
            // shows as 123****8901; shorter or null values are shown as they are.
            builder.replace(3,7,"****");
            persongetphone.setText(builder.toString());
        }else {
            persongetphone.setText(myphone);
        }
    }

    @Override
    protected UsercorePresenter createPresenter() {
        return new UsercorePresenter(this);
    }

    @OnClick({R.id.btn_getmsg,R.id.title_back,R.id.login_submit})
    public  void  onclick(View view){
        switch (view.getId()){
            case R.id.btn_getmsg:{
                hideInput();
                // Without a token the user is sent to login and no code request is made.
                if(MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                    toastShow("请登录");
                    LoginActivity.startactivity(mActivity);
                    return;
                }
                Map<String ,String>  map = MyApplication.getInstance().getDefaultParamsUseToken();
                map.put("cellphone",myphone);
                // The outcome comes back through sendMsgSuccess or sendMsgFail.
                mvpPresenter.sendMsgCode(map);
            }
                break;
            case R.id.title_back:{
                onBackPressed();
              }
                break;
            case R.id.login_submit:
                submit();
                break;
        }
    }
  /**
   * Checks run in this order and stop at the first failure with a toast: token, code, password,
   * its length of exactly 6, confirmation, its length, then equality. The request is sent only
   * when all of them pass.
   */
  public   void submit(){
             hideInput();
      String receivenumberr = get_receivenumber.getText().toString();
      String passwordd = personpassword.getText().toString();
      String surepasswordd = personsurepassword.getText().toString();
      if(MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
          toastShow("请登录");
          LoginActivity.startactivity(mActivity);
      }else if(receivenumberr.isEmpty()){
             toastShow("请输入验证码");
         }else if(passwordd.isEmpty()){
             toastShow("请输入密码");
         }else if(passwordd.length() != 6){
             toastShow("请输入6位数字密码");
         }else if(surepasswordd.isEmpty()){
             toastShow("请输入确认密码");
         } else if(surepasswordd.length() != 6){
             toastShow("请输入6位数字密码");
         }else if(passwordd.equals(surepasswordd)){
             Map<String,String> map = MyApplication.getInstance().getDefaultParamsUseToken();
             map.put("cellphone",myphone);
             map.put("validationCode",receivenumberr);
             map.put("payPassword",passwordd);
             map.put("checkPayPassword",surepasswordd);
             // Sends the phone, the code and both passwords; payPasswordSuccess or payPasswordFail
             // reports the result.
             mvpPresenter.payPassword(map);
        }else{
             toastShow("两次密码输入不一致");
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    /** The code button's countdown, if one was started. */
    private CodeCountDownTimer timer;

    @Override
    protected void onDestroy() {
        // A countdown still running stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void sendMsgSuccess(HttpResult<JSONObject> jsonObjectHttpResult) {
    // 60000 ms with a 1000 ms tick gives a 60-step countdown shown on the code button; the
    // reference is kept so onDestroy can cancel it.
    timer = new CodeCountDownTimer(60000, 1000, btngetmsg, "获取验证码", true);
    timer.start();
        // This reads the displayed text, so the toast shows the masked number.
        String phone  =    persongetphone.getText().toString();
        toastShow(phone  +  "发送成功");
    }

    @Override
    public void sendMsgFail(int errcode, String errmsg) {
        toastShow(errmsg);
    }

    @Override
    public void payPasswordSuccess() {
       toastShow("设置成功");
        // The screen closes only after the server confirms the new password.
        finish();
    }

    @Override
    public void payPasswordFail(int errcode, String errmsg) {
        toastShow(errmsg);
    }

    /**
     * This screen takes no action on the remaining contract callbacks.
     */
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

    }

    @Override
    public void uploadHeadPicSuccess(HttpResult<UploadFilePath> uploadFilePathHttpResult) {

    }

    @Override
    public void uploadHeadPicFail(int errcode, String errmsg) {

    }

    @Override
    public void uploadHealthPicSuccess(HttpResult<UploadFilePath> uploadFilePathHttpResult) {

    }

    @Override
    public void uploadHealthPicFail(int errcode, String errmsg) {

    }

    @Override
    public void logoutSuccess(HttpResult<JSONObject> jsonObjectHttpResult) {

    }

    @Override
    public void logoutFail(int errcode, String errmsg) {

    }
}
