/*
 * Shows the rider's withdrawal account setup screen. When the view is created it asks the
 * presenter for the rider's bound Alipay and WeChat accounts, and loadData switches the rows
 * between a choose-and-bind state and a bound-account-with-unbind state. Binding goes through a
 * payment: an Alipay order string is paid on a worker thread and its result comes back through
 * handler, while a WeChat request goes out through the shared IWXAPI and its outcome arrives as a
 * PayResultEvent over EventBus. Unbinding first collects a six-digit pay password from
 * PayPassWordDialogFragment and then calls deleteAccount. Each successful path re-fetches the
 * accounts and posts a MessageEventBus with code 100.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alipay.sdk.app.PayTask;
import com.example.administrator.xiayidan_rider.ConfigInfo;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.balance.CreataccountContract;
import com.example.administrator.xiayidan_rider.feature.balance.CreataccountPresenter;
import com.example.administrator.xiayidan_rider.feature.balance.model.AliPayResult;
import com.example.administrator.xiayidan_rider.feature.balance.model.AlipayModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.WechatBindModel;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.utils.base.MvpFragment;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.MessageEventBus;
import com.example.administrator.xiayidan_rider.utils.wxapi.PayResultEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CreataccountFragment extends MvpFragment<CreataccountPresenter> implements CreataccountContract.View {


    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.tv_alipay_withdrawaccountsetting)
    TextView tv_alipay;
    @BindView(R.id.tv_delete_alipay_withdrawaccountsetting)
    TextView tv_delete_alipay;
    @BindView(R.id.tv_wechat_withdrawaccountsetting)
    TextView tv_wechat;
    @BindView(R.id.tv_delete_wechat_withdrawaccountsetting)
    TextView tv_delete_wechat;
    @BindView(R.id.rl_alipay_withdrawaccountsetting)
    RelativeLayout rl_alipay;
    @BindView(R.id.rl_wechat_withdrawaccountsetting)
    RelativeLayout rl_wechat;
    @BindView(R.id.rb_alipay_withdrawaccountsetting)
    RadioButton rb_alipay;
    @BindView(R.id.rb_wechat_withdrawaccountsetting)
    RadioButton rb_wechat;
    @BindView(R.id.btn_submit_withdrawaccountsetting)
    Button btn_submit;

    /**
     * Order string from AlipayBindSuccess. It is written on the main thread just before the pay
     * thread starts, and aliPayRunnable reads it on that thread.
     */
    private String aliPayOrderString;
    /**
     * Holds "alipay" or "wechat" and is set by loadData only when an account is bound. It stays
     * null until then, and the unbind handlers check for that null. When neither account is bound,
     * loadData leaves it unchanged.
     */
    private String kind;
    /**
     * Indeterminate progress dialog that showProgress and hideProgress toggle. It is built in
     * onViewCreated and dismissed in onDestroyView.
     */
    private MaterialDialog mDialog;

    /**
     * The arguments bundle is empty; nothing in this class reads arguments.
     */
    public static CreataccountFragment newInstance() {

        Bundle args = new Bundle();

        CreataccountFragment fragment = new CreataccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_creataccount, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers for PayResultEvent. The matching unregister in onDestroyView keeps one
        // registration per view lifetime.
        EventBus.getDefault().register(this);

        // The dialog is built before the presenter request below, so it exists by the time that
        // request starts.
        mDialog = new MaterialDialog.Builder(getActivity())
                .title("提示")
                .content("正在加载...")
                .progress(true, 0)
                .build();

        // The rows and the submit button start hidden, and loadData reveals the ones that match
        // the fetched accounts. With an empty token nothing is fetched and everything stays
        // hidden.
        titlename.setText("创建提现账户");
        titleright.setVisibility(View.GONE);
        rl_alipay.setVisibility(View.GONE);
        rl_wechat.setVisibility(View.GONE);
        btn_submit.setVisibility(View.GONE);

        // An empty access token sends the rider to login instead of fetching the accounts.
        if (MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
            LoginActivity.startactivity(mActivity);
        } else {
            mvpPresenter.findMyAccountRider(MyApplication.getInstance().getUserModel().getAccessToken());
        }
    }

    /**
     * Picks one of three layouts. With neither account bound, both rows show with radio buttons
     * and submit, and no unbind link. With only WeChat bound, the WeChat row shows with its unbind
     * link and kind becomes "wechat". Otherwise Alipay is bound, so only the Alipay row shows with
     * its unbind link and kind becomes "alipay"; this also happens when both are bound, which
     * leaves the WeChat account hidden. Example: alipay non-empty and wechat empty goes to the
     * last branch, and the Alipay row shows the account text.
     */
    private void loadData(FindMyAccountRiderModel model) {

        if (TextUtils.isEmpty(model.getAlipayAccount()) && TextUtils.isEmpty(model.getWechatAccount())) {

            rl_alipay.setVisibility(View.VISIBLE);
            rl_wechat.setVisibility(View.VISIBLE);
            rb_alipay.setVisibility(View.VISIBLE);
            rb_wechat.setVisibility(View.VISIBLE);
            tv_delete_alipay.setVisibility(View.GONE);
            tv_delete_wechat.setVisibility(View.GONE);
            tv_alipay.setText("支付宝账号");
            tv_wechat.setText("微信账号");
            btn_submit.setVisibility(View.VISIBLE);

        } else {

            // Reaching the else means at least one account is non-empty, so an empty Alipay
            // account implies WeChat is bound.
            if (TextUtils.isEmpty(model.getAlipayAccount())) {

                rl_alipay.setVisibility(View.GONE);
                rl_wechat.setVisibility(View.VISIBLE);
                rb_alipay.setVisibility(View.GONE);
                rb_wechat.setVisibility(View.GONE);
                tv_delete_alipay.setVisibility(View.GONE);
                tv_delete_wechat.setVisibility(View.VISIBLE);
                tv_alipay.setText("支付宝账号");
                tv_wechat.setText(model.getWechatAccount());
                btn_submit.setVisibility(View.GONE);

                kind = "wechat";
            } else {

                rl_alipay.setVisibility(View.VISIBLE);
                rl_wechat.setVisibility(View.GONE);
                rb_alipay.setVisibility(View.GONE);
                rb_wechat.setVisibility(View.GONE);
                tv_delete_alipay.setVisibility(View.VISIBLE);
                tv_delete_wechat.setVisibility(View.GONE);
                tv_alipay.setText(model.getAlipayAccount());
                tv_wechat.setText("微信账号");
                btn_submit.setVisibility(View.GONE);

                kind = "alipay";
            }
        }
    }

    /**
     * The back arrow in the title bar hands off to the activity's back handling.
     */
    @OnClick({R.id.title_back})
    public void onclcik(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Tapping a row sets the radio pair by hand, so exactly one stays checked.
     */
    @OnClick({R.id.rl_alipay_withdrawaccountsetting})
    protected void alipayOnClick() {//支付宝

        rb_alipay.setChecked(true);
        rb_wechat.setChecked(false);
    }

    @OnClick({R.id.rl_wechat_withdrawaccountsetting})
    protected void wechatOnClick() {//微信

        rb_alipay.setChecked(false);
        rb_wechat.setChecked(true);
    }

    /**
     * Alipay leads to AlipayBind and WeChat leads to WechatBindInfo, and each starts the payment
     * handled in its Success callback. If neither radio is checked, pressing submit sends nothing.
     */
    @OnClick({R.id.btn_submit_withdrawaccountsetting})
    protected void submit() {//绑定

        if (MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
            toastShow("请登录");
            LoginActivity.startactivity(mActivity);
        } else {
            if (rb_alipay.isChecked()) {
                mvpPresenter.AlipayBind(MyApplication.getInstance().getUserModel().getAccessToken());
            } else if (rb_wechat.isChecked()) {
                mvpPresenter.WechatBindInfo(MyApplication.getInstance().getUserModel().getAccessToken());
            }
        }
    }

    /**
     * Both unbind links send the current kind, not a fixed value. Because loadData shows at most
     * one unbind link at a time, the visible link matches kind.
     */
    @OnClick({R.id.tv_delete_alipay_withdrawaccountsetting})
    public void Tv_delete_alipay_withdrawaccountsetting() {//支付宝解绑

        if (kind != null) {

            PayPassWordDialogFragment payPassWordDialogFragment = PayPassWordDialogFragment.newInstance();
            payPassWordDialogFragment.setInputCallBack(new PayPassWordDialogFragment.InputCallBack() {
                @Override
                public void onInputSuccess(String result) {
                    // Starts from the app's default token parameters and adds kind and the entered
                    // six-digit password.
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("kind", kind);
                    params.put("payPassword", result);
                    mvpPresenter.deleteAccount(params);
                }
            });
            payPassWordDialogFragment.show(getFragmentManager(), payPassWordDialogFragment.getClass().getSimpleName());

        } else {
            toastShow("kind异常");
        }
    }

    /**
     * Same password-then-deleteAccount flow as the Alipay unbind link.
     */
    @OnClick({R.id.tv_delete_wechat_withdrawaccountsetting})
    public void Tv_delete_wechat_withdrawaccountsetting() {//微信解绑

        if (kind != null) {

            PayPassWordDialogFragment payPassWordDialogFragment = PayPassWordDialogFragment.newInstance();
            payPassWordDialogFragment.setInputCallBack(new PayPassWordDialogFragment.InputCallBack() {
                @Override
                public void onInputSuccess(String result) {

                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("kind", kind);
                    params.put("payPassword", result);
                    mvpPresenter.deleteAccount(params);
                }
            });
            payPassWordDialogFragment.show(getFragmentManager(), payPassWordDialogFragment.getClass().getSimpleName());

        } else {
            toastShow("kind异常");
        }
    }

    @Override
    protected CreataccountPresenter createPresenter() {
        return new CreataccountPresenter(this);
    }

    @Override
    public void deleteAccountSuccess(HttpResult<JSONObject> result) {
        // Status 1 counts as success. It re-fetches the accounts so loadData redraws the rows,
        // then notifies other subscribers with code 100. Any other status shows the server's
        // message.
        if (result.getStatus() == 1) {
            toastShow("解绑成功");
            mvpPresenter.findMyAccountRider(MyApplication.getInstance().getUserModel().getAccessToken());

            EventBus.getDefault().post(new MessageEventBus(100, "刷新"));

        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void deleteAccountFail(int code, String message) {
        toastShow(message);
    }

    @Override
    public void AlipayBindSuccess(HttpResult<AlipayModel> result) {

        // An empty order string starts no payment and shows no message.
        if (!result.getData().getResult().isEmpty()) {
            aliPayOrderString = result.getData().getResult();
            // payV2 blocks until the Alipay flow finishes, so it runs on its own thread. The field
            // is set first because the runnable reads it when it runs.
            Thread payThread = new Thread(aliPayRunnable);
            payThread.start();
        }
    }

    @Override
    public void AlipayBindFail(int code, String message) {
        toastShow(message);

    }

    @Override
    public void WechatBindInfoSuccess(HttpResult<WechatBindModel> reslut) {


        // The IWXAPI is created once and cached on the application, so later requests share one
        // registered instance.
        if (MyApplication.getInstance().getIwxapi() == null) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mActivity, null);
            iwxapi.registerApp(ConfigInfo.WECHAT_APPID);
            MyApplication.getInstance().setIwxapi(iwxapi);
        }

        // If the WeChat app is not installed, only a toast is shown.
        if (!MyApplication.getInstance().getIwxapi().isWXAppInstalled()) {
            toastShow("请先安装微信客户端");
        } else {

            System.out.println("---------------------------action");

            // Copies each signing field from the server response into the PayReq unchanged, and
            // sendReq then opens WeChat.
            PayReq request = new PayReq();

            request.appId = reslut.getData().getAppId();
            request.partnerId = reslut.getData().getPartnerId();
            request.prepayId = reslut.getData().getPrepayId();
            request.packageValue = reslut.getData().getPackageValue();
            request.nonceStr = reslut.getData().getNonceStr();
            request.timeStamp = reslut.getData().getTimeStamp();
            request.sign = reslut.getData().getSign();

            MyApplication.getInstance().getIwxapi().sendReq(request);//打开微信支付界面

        }
    }

    /**
     * Delivered on the main thread. The event's content is not read here: any PayResultEvent
     * re-fetches the accounts and posts the refresh event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(PayResultEvent event){

        Log.d("微信","微信支付成功 回调");
        System.out.println("--------------------------");
        mvpPresenter.findMyAccountRider(MyApplication.getInstance().getUserModel().getAccessToken());
        EventBus.getDefault().post(new MessageEventBus(100, "刷新"));

    }

    @Override
    public void WechatBindInfoFail(int code, String message) {
        toastShow(message);
    }

    /**
     * Passes the fetched model straight to loadData.
     */
    @Override
    public void findMyAccountRiderSuccess(HttpResult<FindMyAccountRiderModel> result) {
        loadData(result.getData());
    }

    @Override
    public void findMyAccountRiderFail(int code, String message) {
        toastShow(message);

    }

    /**
     * Runs on the worker thread started in AlipayBindSuccess. It hands the result map to handler
     * in a Message whose what value matches the case handled there.
     */
    private Runnable aliPayRunnable = new Runnable() {

        @Override
        public void run() {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(mActivity);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(aliPayOrderString, true);

            Message msg = new Message();
            msg.what = 4370;
            msg.obj = result;
            handler.sendMessage(msg);
        }
    };

    /**
     * Created without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment. Results posted from the pay thread are processed there, where the toasts and view
     * updates happen.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4370:
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();

                    // Only result status "9000" counts as success, and it refreshes like the other
                    // success paths. Any other status shows a failure toast and dismisses the
                    // progress dialog.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        toastShow("支付成功");
                        mvpPresenter.findMyAccountRider(MyApplication.getInstance().getUserModel().getAccessToken());
                        EventBus.getDefault().post(new MessageEventBus(100, "刷新"));
                    } else {
                        toastShow("支付失败");
                        hideProgress();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void hideProgress() {
        mDialog.dismiss();
    }

    @Override
    public void showProgress() {
        mDialog.show();
    }

    /**
     * Unregisters from EventBus and dismisses the dialog so neither outlives the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);

        mDialog.dismiss();
    }
}
