/*
 * Lets a user reset a password by phone. One button requests an SMS code for the typed number, and
 * the submit button checks the form, then sends the new password, its confirmation, the phone and
 * the code through LoginPresenter. Results come back through LoginContract.View callbacks. A
 * successful code request starts a 60-second countdown on the code button. A successful reset
 * clears the stored user, then either closes this screen or moves to login, depending on the
 * "from" extra read in onCreate. onclick issues only the code and modify requests, and the
 * callbacks for other requests are left empty.
 */
package com.example.administrator.xiayidan_rider.feature.login.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.login.LoginContract;
import com.example.administrator.xiayidan_rider.feature.login.LoginPresenter;
import com.example.administrator.xiayidan_rider.feature.login.model.LoginModel;
import com.example.administrator.xiayidan_rider.feature.login.model.Modify;
import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.weidge.CodeCountDownTimer;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.NetworkHelper;

import java.util.Map;

import org.json.JSONObject;

public class MissPasswordActivity extends MvpActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.title_back)
    LinearLayout titleback;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.edit_mobil_phone)
    EditText edit_mobilphone;
    @BindView(R.id.edit_new_password)
    EditText edit_newpassword;
    @BindView(R.id.edit_sure_password)
    EditText edit_surepassword;
    @BindView(R.id.edit_code)
    EditText editcode;
    @BindView(R.id.btn_get_code)
    TextView btn_getcode;
    @BindView(R.id.submit)
    TextView submit;
    private String phone;
    private String newpassword;
    private String surepassword;
    private String code;
    /**
     * Read from the "from" extra. 1 means this screen closes after a reset; any other value,
     * including the default 0 when there are no extras, leads to login.
     */
    private int fromWhere;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miss_password);
        titlename.setText("重置密码");
        titleright.setVisibility(View.GONE);
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            fromWhere=bundle.getInt("from",0);
        }
    }

    /**
     * Butter Knife routes all three ids here, and its debouncing means that rapid repeated taps
     * reach this method once.
     */
    @OnClick({R.id.title_back, R.id.submit, R.id.btn_get_code})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            // hideInput runs before validation, so the keyboard closes whatever the outcome. A
            // number is sent only if it is non-empty and CommonUtil.isHandset accepts it;
            // otherwise a toast shows and nothing is requested.
            case R.id.btn_get_code:
                hideInput();
                phone = edit_mobilphone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    toastShow("请输入手机号码");
                } else if (!CommonUtil.isHandset(phone)) {
                    toastShow("请输入正确的手机号码");
                } else {
                    Map<String, String> params = MyApplication.getInstance().getDefaultParams();
                    params.put("cellphone", phone);
                    mvpPresenter.sendMsgCode(params);
                }
                break;
            case R.id.submit:
                // Field text is copied into the members first because modify reads those members,
                // not the views; a direct call to modify would reuse the last captured values.
                phone = edit_mobilphone.getText().toString();
                newpassword = edit_newpassword.getText().toString();
                surepassword = edit_surepassword.getText().toString();
                code = editcode.getText().toString();
                modify();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: network,
     * empty phone, phone format, empty new password, length under 6, empty confirmation, mismatch,
     * empty code. For example, "abc12" has five characters and fails the length check even when
     * the confirmation matches it.
     */
    public void modify() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
        } else if (TextUtils.isEmpty(phone)) {
            toastShow("请输入手机号码");
        } else if (!CommonUtil.isHandset(phone)) {
            toastShow("请输入正确的手机号码");
        } else if (TextUtils.isEmpty(newpassword)) {
            toastShow("请输入新密码");
        } else if (newpassword.length() < 6) {
            toastShow("请输入6位或以上含数字、字母");
        } else if (TextUtils.isEmpty(surepassword)) {
            toastShow("请再次输入密码");
        } else if (!newpassword.equals(surepassword)) {
            toastShow("两次密码输入不一致");
        } else if (TextUtils.isEmpty(code)) {
            toastShow("请输入验证码");
        } else {
            Map<String, String> params = MyApplication.getInstance().getDefaultParams();
            // Both the new password and its confirmation are sent, even though they have already
            // been compared equal here.
            params.put("newPassword", newpassword);
            params.put("checkPassword", surepassword);
            params.put("cellphone", phone);
            params.put("validationCode", code);
            mvpPresenter.modify(params);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * No progress indicator is shown on this screen; both hooks are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void accountLoginSuccess(HttpResult<LoginModel> loginResult) {

    }

    @Override
    public void accountLoginFail(int error_code, String msg) {

    }

    @Override
    public void modifySuccess(HttpResult<Modify> modifyResult) {
        // The stored user model is cleared on success, whichever way the screen goes afterwards.
        toastShow("密码修改成功");
        MyApplication.getInstance().getUserModel().clear();
        if(fromWhere==1){
            this.finish();
        }else{
            LoginActivity.startactivity(mActivity);
        }
    }

    @Override
    public void modifyFail(int error_code, String msg) {
        // The server's message is shown as it arrives.
        toastShow(msg);
    }

    @Override
    public void detailSuccess(HttpResult<UserModel> userResult) {

    }

    @Override
    public void detailFail(int error_code, String msg) {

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
    public void sendMsgSuccess(HttpResult<JSONObject> result) {
        // 60 * 1000 ms in total with 1000 ms ticks gives 60 ticks on btn_getcode. Each success
        // creates a new timer and stores it in timer, so onDestroy can cancel the latest one.
        timer = new CodeCountDownTimer(60 * 1000, 1000, btn_getcode, "获取验证码", true);
        timer.start();
        toastShow(phone + "发送成功");
    }

    @Override
    public void sendMsgFail(int error_code, String msg) {
        // A failed code request shows the server's message and starts no countdown.
        toastShow(msg);
    }

    @Override
    public void loginPhoneSuccess(HttpResult<LoginModel> loginResult) {

    }

    @Override
    public void loginPhoneFail(int error_code, String msg) {

    }
}
