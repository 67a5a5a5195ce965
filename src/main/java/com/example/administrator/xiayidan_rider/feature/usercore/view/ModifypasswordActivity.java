/*
 * Lets a signed-in rider change the login password. Submit reads the three inputs, checks them in
 * a fixed order and stops at the first failure with a toast; only when all pass does it hide the
 * keyboard and send the request through the presenter's changePassword. On success the stored user
 * is cleared and the login screen opened; on failure the server message is shown. Progress uses
 * the base class dialog, and the View methods for the other flows are empty.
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

import java.util.Map;

import org.json.JSONObject;

public class ModifypasswordActivity extends MvpActivity<UsercorePresenter> implements UsercoreContract.View
{
    @BindView(R.id.old_password)EditText old_password;
    @BindView(R.id.new_password)EditText new_password;
    @BindView(R.id.sure_password)EditText sure_password;
    @BindView(R.id.title_name)TextView titlename;
    @BindView(R.id.title_right)TextView titleright;
    @Override
    protected UsercorePresenter createPresenter()
    {
        return new UsercorePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypassword);
        titlename.setText("修改密码");
        titleright.setVisibility(View.GONE);
    }
    /**
     * Both submit and title_back are bound to this one handler; the view id picks the branch.
     */
    @OnClick({R.id.submit,R.id.title_back}) public void onclcik(View view)
    {
        switch (view.getId())
        {

            case R.id.submit://提交
                String oldpassword=old_password.getText().toString();
                String newpassword=new_password.getText().toString();
                String surepassword=sure_password.getText().toString();
                // Only the first failing check is shown: with old empty nothing else is tested;
                // with old abc and new 12345 the length check fails; with new 123456 and confirm
                // 123457 the mismatch check fails.
                if (oldpassword.isEmpty())
                {
                    toastShow("请输入旧密码");
                }else if (newpassword.isEmpty())
                {
                    toastShow("请输入新密码");
                }
                else if (newpassword.length()<6)
                {
                    toastShow("请输入6位或以上含数字、字母");
                }
                else if (surepassword.isEmpty())
                {
                    toastShow("请再次输入新密码");

                }
                else if (!newpassword.equals(surepassword))
                {
                    toastShow("两次密码输入不一致");

                }else
                {
                    hideInput();
                    // The default token parameters come first and the three password fields are
                    // added to them; checkPassword repeats newPassword, which the checks above
                    // have proved equal.
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("oldPassword", oldpassword);
                    params.put("newPassword", newpassword);
                    params.put("checkPassword", surepassword);
                    mvpPresenter.changePassword(params);
                }
                break;
            case R.id.title_back: //返回
                onBackPressed();
                break;
            default:
                break;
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
    @Override
    public void showProgress() {
        // The presenter calls this before the request and hideProgress in both outcomes, so the
        // dialog covers the whole wait.
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    @Override
    public void changePasswordSuccess() {
        toastShow("修改密码成功");
        // The stored user is cleared before login opens, so the rider signs in again, now with the
        // new password.
        MyApplication.getInstance().getUserModel().clear();
        LoginActivity.startactivity(mActivity);
    }

    @Override
    public void changePasswordFail(int code, String message) {
        // Shows the failure message as given; the inputs stay filled so the rider can correct them
        // and submit again.
        toastShow(message);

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

    }

    @Override
    public void uploadHealthPicFail(int code, String message) {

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
