/*
 * Runs the rider login screen, switching between phone-code login and account-password login and
 * driving LoginPresenter. A tap on login_submit reads the fields for the current type, validates
 * them and sends a parameter map. A successful login saves the token through initWithToken and
 * requests the profile with the token-bearing parameters. detailSuccess then stores the profile
 * and opens MainActivity. Sending a code starts a countdown on the code button, which onDestroy
 * cancels.
 */
package com.example.administrator.xiayidan_rider.feature.login.view;

import android.content.Context;
import android.content.Intent;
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
import com.example.administrator.xiayidan_rider.feature.main.MainActivity;
import com.example.administrator.xiayidan_rider.feature.register.view.ReisterActivity;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.weidge.CodeCountDownTimer;
import com.jalberia.kisstools.utils.CommonUtil;
import com.jalberia.kisstools.utils.NetworkHelper;

import java.util.Map;

import org.json.JSONObject;

public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.title_back)
    LinearLayout titleback;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.bg_accout)
    View bgaccout;
    @BindView(R.id.bg_phone)
    View bgphone;
    @BindView(R.id.edit_mobil_phone)
    EditText edit_mobil_phone;
    @BindView(R.id.edit_mobil_number)
    EditText editmobil_number;
    @BindView(R.id.edit_password)
    EditText editpassword;
    @BindView(R.id.btn_getmsg)
    TextView btngetmsg;
    @BindView(R.id.login_submit)
    TextView login_submit;
    @BindView(R.id.miss_password)
    TextView misspassword;
    @BindView(R.id.text_type)
    TextView text_type;
    @BindView(R.id.ll_accout)
    LinearLayout ll_accout;
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    /**
     * The selected login mode: 0 is phone number plus validation code, 1 is account plus password.
     * onCreate sets 0, and the two type buttons switch it.
     */
    private int type;

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets callers that are not activities, such as an application context, start
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //新建任务栈
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // A stored non-empty token skips the login form and opens MainActivity instead.
        if (!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
            MainActivity.startactivity(mActivity);
            finish();
        }
        MyApplication.getInstance().removeOtherActivity(this);
        titlename.setText(R.string.login3);

        titleright.setText(R.string.login4);
        // Hides the back button, the account row and the forgot-password link to match type 0.
        titleback.setVisibility(View.GONE);
        ll_accout.setVisibility(View.GONE);
        misspassword.setVisibility(View.GONE);
        type = 0;
    }

    @OnClick({R.id.type_accout, R.id.type_phone, R.id.btn_getmsg, R.id.login_submit, R.id.title_right, R.id.miss_password})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.type_accout:
                // The guard makes a repeat tap on the selected tab do nothing. With type already
                // 1, tapping type_accout again leaves the fields and colors as they are.
                if (type != 1) {
                    hideInput();
                    // Account mode hides the code row and shows the password row and forgot link.
                    // It reuses edit_mobil_phone as the account field by changing its hint and
                    // label.
                    ll_phone.setVisibility(View.GONE);
                    ll_accout.setVisibility(View.VISIBLE);
                    misspassword.setVisibility(View.VISIBLE);
                    bgphone.setBackgroundColor(getResources().getColor(R.color.white));
                    bgaccout.setBackgroundColor(getResources().getColor(R.color.sys_tatleback));
                    edit_mobil_phone.setHint("请输入您的账号");
                    text_type.setText("账    户");
                    type = 1;
                }
                break;
            case R.id.type_phone:
                if (type != 0) {
                    hideInput();
                    ll_phone.setVisibility(View.VISIBLE);
                    ll_accout.setVisibility(View.GONE);
                    misspassword.setVisibility(View.GONE);
                    bgphone.setBackgroundColor(getResources().getColor(R.color.sys_tatleback));
                    bgaccout.setBackgroundColor(getResources().getColor(R.color.white));
                    edit_mobil_phone.setHint("请输入您的手机号");
                    text_type.setText(R.string.text_phone);
                    type = 0;
                }
                break;
            case R.id.btn_getmsg:
                hideInput();
                // The number is read from edit_mobil_phone, the same field that account mode uses
                // for the account.
                String tele_phone = edit_mobil_phone.getText().toString();
                //点击获取验证码
                getNumber(tele_phone);

                break;
            case R.id.login_submit:
                hideInput();
                // Any other type value sends nothing.
                if (type == 0) {
                    //手机登录
                    tele_phone = edit_mobil_phone.getText().toString();
                    String tele_number = editmobil_number.getText().toString();
                    dophoneLogin(tele_phone, tele_number);
                } else if (type == 1) {
                    //账户登录
                    tele_phone = edit_mobil_phone.getText().toString();
                    String password = editpassword.getText().toString();
                    dopasswordlogin(tele_phone, password);

                }


                break;

            case R.id.miss_password:
                hideInput();
                Intent intent = new Intent(this, MissPasswordActivity.class);

                Bundle bundle = new Bundle();
                // Puts from=1 in the extras for MissPasswordActivity to read.
                bundle.putInt("from", 1);
                intent.putExtras(bundle);
                startActivity(intent);

                break;
            case R.id.title_right:
                hideInput();
                intent = new Intent(this, ReisterActivity.class);

                startActivity(intent);
                break;
        }
    }

    //密码登录
    private void dopasswordlogin(String phone, String passwrod) {
        // The checks run in order and stop at the first failure with a toast: empty account, empty
        // password, then no network. Unlike dophoneLogin, the account is not checked against the
        // phone format.
        if (TextUtils.isEmpty(phone)) {
            toastShow("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(passwrod)) {
            toastShow("请输入密码");
            return;
        }
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // The base map comes from getDefaultParams and the login keys are added to it; the account
        // goes under loginCode.
        Map<String, String> map = MyApplication.getInstance().getDefaultParams();
        map.put("loginCode", phone);
        map.put("password", passwrod);
        mvpPresenter.accountLogin(map);
    }

    //验证码登录
    private void dophoneLogin(String phone, String number) {
        if (TextUtils.isEmpty(phone)) {
            toastShow("请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(number)) {
            toastShow("请输入验证码");
            return;
        }
        // CommonUtil.isHandset runs after the emptiness checks, so an empty field gets the
        // enter-number toast rather than the correct-number one.
        if (!CommonUtil.isHandset(phone)) {
            toastShow("请输入正确的手机号码");
            return;
        }
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        Map<String, String> map = MyApplication.getInstance().getDefaultParams();
        map.put("cellphone", phone);
        map.put("validateCode", number);
        mvpPresenter.phoneLogin(map);
    }

    //获取手机验证码
    private void getNumber(String phone) {
        //数据验证
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("没有网络，不可操作");
            return;
        }
        // Here the network is checked before the number, the reverse of the order in the login
        // paths.
        if (TextUtils.isEmpty(phone)) {
            toastShow("请输入手机号码");
            return;
        }
        if (!CommonUtil.isHandset(phone)) {
            toastShow("请输入正确的手机号码");
            return;
        }
        Map<String, String> map = MyApplication.getInstance().getDefaultParams();
        map.put("cellphone", phone);
        mvpPresenter.sendMsgCode(map);

    }

    //获取用户信息
    private void getDetail() {
        // Uses the token-bearing defaults, so initWithToken must already have stored a token.
        Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.detail(map);

    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void accountLoginSuccess(HttpResult<LoginModel> result) {
        // The token is stored first, and the detail request that follows uses
        // getDefaultParamsUseToken. Login only finishes when detailSuccess opens MainActivity.
        MyApplication.getInstance().getUserModel().initWithToken(result.getData());
        mvpPresenter.detail(MyApplication.getInstance().getDefaultParamsUseToken());
        showProgress();

    }

    @Override
    public void accountLoginFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void loginPhoneSuccess(HttpResult<LoginModel> result) {
        // Same continuation as the account path: store the token, then fetch the profile.
        MyApplication.getInstance().getUserModel().initWithToken(result.getData());
        mvpPresenter.detail(MyApplication.getInstance().getDefaultParamsUseToken());
        showProgress();
    }

    @Override
    public void loginPhoneFail(int code, String msg) {
        toastShow(msg);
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
        // Each successful send builds and starts a new countdown on btngetmsg and keeps it in
        // timer for onDestroy.
        timer = new CodeCountDownTimer(60000L, 1000L, btngetmsg, "获取验证码", true);
        timer.start();

        String phone = edit_mobil_phone.getText().toString();
        // The toast names the number now in the field, which may differ from the one sent if it
        // was edited in between.
        toastShow(phone + "发送成功");

    }

    @Override
    public void sendMsgFail(int code, String msg) {
        toastShow(msg);

    }

    /**
     * Password-change replies are ignored on this screen.
     */
    @Override
    public void modifySuccess(HttpResult<Modify> result) {

    }

    @Override
    public void modifyFail(int code, String msg) {

    }

    @Override
    public void detailSuccess(HttpResult<UserModel> result) {
        // initWithUserModel also persists riderId; finish removes the login screen so Back does
        // not return to it.
        MyApplication.getInstance().getUserModel().initWithUserModel(result.getData());
        hideProgress();
        MainActivity.startactivity(mActivity);
        finish();
    }

    @Override
    public void detailFail(int code, String msg) {
        // After a profile failure, the token saved by initWithToken stays stored and the user
        // stays on this screen.
        hideProgress();
        toastShow(msg);
    }
}
