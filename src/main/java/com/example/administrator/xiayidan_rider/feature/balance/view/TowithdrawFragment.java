/*
 * Withdrawal screen: once the view exists it asks the presenter for the rider's payout account,
 * and findMyAccountRiderSuccess hands the data to lodingData, which shows Alipay or WeChat and
 * sets kind. Submitting checks the typed amount against the balance held in fromEdu, then opens
 * PayPassWordDialogFragment, whose callback sends kind, money and password through wechatWithdraw.
 * A result with status 1 posts a refresh event and leaves the screen, while any other status or
 * failure only shows a toast. Submitting is refused until a successful account lookup has set
 * kind.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalanceContract;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalancePresenter;
import com.example.administrator.xiayidan_rider.feature.balance.model.BalanceModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.utils.base.MvpFragment;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.MessageEventBus;
import com.jalberia.kisstools.utils.NetworkHelper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 提现
 */
public class TowithdrawFragment extends MvpFragment<AccountbalancePresenter> implements AccountbalanceContract.View {
    /**
     * Null until lodingData picks an account; the submit check refuses null or empty, and the
     * value is sent as the kind parameter.
     */
    private String kind;//账户类型 alipay wechat
    /**
     * Parsed with Double.parseDouble at submit, so it must hold a number string; onCreate reads it
     * and falls back to "0" when the key is absent.
     */
    private String fromEdu;//余额
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.type_account)
    TextView type_account;
    @BindView(R.id.edit_input)
    EditText edit_input;
    @BindView(R.id.type_imge)
    ImageView type_imge;

    public TowithdrawFragment() {
        // Required empty public constructor
    }

    /**
     * The argument bundle starts empty, so the balance check only sees a real value if a "fromEdu"
     * string is put into getArguments() before onCreate runs.
     */
    public static TowithdrawFragment newInstance() {
        TowithdrawFragment fragment = new TowithdrawFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fromEdu=getArguments().getString("fromEdu","0");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_towithdraw, container, false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titlename.setText("提现");
        titleright.setVisibility(View.GONE);
        // With no access token the login screen opens and no account request is sent; the amount
        // filter below is still installed.
        if (MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
            LoginActivity.startactivity(mActivity);
        }else {
            // Returning here when offline also skips installing the amount filter below.
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("暂无网络");return;
            }
            mvpPresenter.findMyAccountRider(MyApplication.getInstance().getUserModel().getAccessToken());
            showProgress();
        }
        //金额
        edit_input.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //小数点后最多两位
                String  dValue = dest.toString();
                // dest is the text before the edit and dend the end of the replaced range; when
                // dest has a dot, an edit ending more than two places past it is rejected.
                // Example: with "12.3", typing at the end gives dend 4, 4 - 2 = 2, allowed; with
                // "12.34", dend 5 gives 3 > 2 and the returned empty string drops the keystroke.
                int index = dValue.indexOf(".");
                if ((dend - index) > 2&&dValue.contains(".")) {
                    return "";
                }
                // Returning null keeps the typed characters unchanged; without a dot the contains
                // test fails, so index -1 never rejects anything.
                return null;
            }
        }});
    }
    //加载数据
    public void lodingData(FindMyAccountRiderModel model) {
         // Alipay wins when both accounts are set; WeChat is used only when the Alipay account is
         // empty.
         if (!TextUtils.isEmpty(model.getAlipayAccount())){
            type_imge.setImageResource(R.mipmap.alipay);
            type_account.setText(model.getAlipayAccount());
            kind="alipay";
        }else if (!TextUtils.isEmpty(model.getWechatAccount())){
            type_imge.setImageResource(R.mipmap.wechat);
            type_account.setText(model.getWechatAccount());
            kind="wechat";
        }else {
            // With neither account the user is sent back and kind stays null.
            toastShow("请创建提现账户");
            mActivity.onBackPressed();
        }
    }

    @Override
    protected AccountbalancePresenter createPresenter() {
        return new AccountbalancePresenter(this);
    }
    @OnClick({R.id.title_back, R.id.delet_input,R.id.login_submit})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.title_back:
                getActivity().onBackPressed();
                break;
            case R.id.delet_input:
                edit_input.setText("");
                break;
            case R.id.login_submit:
                hideInput();
                final String input = edit_input.getText().toString();
                // Empty text and a lone "." are caught first because Double.parseDouble would
                // throw on them.
                if (TextUtils.isEmpty(input) || ".".equals(input)){
                    toastShow("请输入提现金额");
                }else {
                    // Example: input "50" with fromEdu "30" gives 50 > 30 and stops here; "30"
                    // equals the balance and passes.
                    if (Double.parseDouble(input)>Double.parseDouble(fromEdu)){
                        toastShow("提现金额不能大于账户余额");return;
                    }
                    if (kind==null||kind.equals("")){
                        toastShow("kind异常");return;
                    }else {
                        PayPassWordDialogFragment payPassWordDialogFragment = PayPassWordDialogFragment.newInstance();
                        // The callback reads kind and input only once the password is entered;
                        // input is final so the inner class can capture it.
                        payPassWordDialogFragment.setInputCallBack(new PayPassWordDialogFragment.InputCallBack() {
                            @Override
                            public void onInputSuccess(String result) {
                                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                                params.put("kind",kind);
                                params.put("money", input);
                                params.put("payPassword",result);
                                // The same request serves both account kinds; the kind entry tells
                                // them apart.
                                mvpPresenter.wechatWithdraw(params);
                            }
                        });
                        payPassWordDialogFragment.show(getFragmentManager(), payPassWordDialogFragment.getClass().getSimpleName());
                    }
                }
                break;
        }
    }

    @Override
    public void riderBalanceSuccess(HttpResult<MingxiModel> result) {

    }

    @Override
    public void riderBalanceFail(int code, String message) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void findMyAccountRiderSuccess(HttpResult<FindMyAccountRiderModel> result) {
        hideProgress();
        // result.getData() goes straight into lodingData, which reads its account getters.
        lodingData(result.getData());
    }

    @Override
    public void findMyAccountRiderFail(int code, String message) {
        hideProgress();
        toastShow(message);
    }

    @Override
    public void wechatWithdrawSuccess(HttpResult<JSONObject> result) {
        // Status 1 counts as success; any other status shows the server's message and keeps the
        // screen open.
        if (result.getStatus()==1){
            toastShow("提现完成");
            // Code 100 with "刷新" tells listeners to reload the balance before this screen closes.
            EventBus.getDefault().post(new MessageEventBus(100,"刷新"));
            mActivity.onBackPressed();
        }else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void wechatWithdrawFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void getbalanceSuccess(HttpResult<BalanceModel> result) {

    }

    @Override
    public void getbalanceFail(int code, String msg) {

    }
}
