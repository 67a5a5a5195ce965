/*
 * Shows the rider's withdrawable and pending balance, and opens the withdraw, account setup and
 * detail screens. On create, on every swipe refresh and on each event with status 100,
 * getPersonPriceData checks the network and the stored access token. It then asks the presenter
 * for the balance and for the rider's withdraw accounts. The answers come back through the
 * contract callbacks. getbalanceSuccess stores the withdrawable amount in fromEdu, and
 * findMyAccountRiderSuccess sets haveaccount. The withdraw button reads both, so the withdraw
 * fragment opens only once those callbacks have filled them. Screens are stacked over the
 * accoutn_fragment container through addFragment.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalanceContract;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalancePresenter;
import com.example.administrator.xiayidan_rider.feature.balance.model.BalanceModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.MessageEventBus;
import com.jalberia.kisstools.utils.NetworkHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class AccountbalanceActivity extends MvpActivity<AccountbalancePresenter> implements AccountbalanceContract.View {
    @BindView(R.id.text_balance)
    TextView textbalance;
    @BindView(R.id.text_wait)
    TextView textwait;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayout swiperefreshlayout;
    /**
     * Withdrawable amount from the latest successful balance reply. It is null until the first one
     * arrives and is handed to TowithdrawFragment as its "fromEdu" argument.
     */
    private String fromEdu;
    /**
     * True only when the last account lookup returned a WeChat or an Alipay account.
     */
    private boolean haveaccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountbalance);
        // Registered here and unregistered in onDestroy, so the EventBus method receives messages
        // only while this activity lives.
        EventBus.getDefault().register(this);
        titlename.setText("账户余额");
        titleright.setText("提现明细");
        swiperefreshlayout.setColorSchemeResources(
                R.color.swiperefreshcolor3,
                R.color.swiperefreshcolor2,
                R.color.swiperefreshcolor1,
                R.color.swiperefreshcolor4);
        swiperefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPersonPriceData();
            }
        });
        // Starts false, so the withdraw button shows the setup dialog until an account lookup
        // succeeds with an account.
        haveaccount = false;
        // The pending-amount text is filled by getbalanceSuccess, but this class never makes it
        // visible again.
        textwait.setVisibility(View.GONE);
        getPersonPriceData();
    }

    /**
     * 获取余额数据
     */
    public void getPersonPriceData() {
        // Without a network the request is skipped, the spinner is stopped and the fields keep
        // their previous values.
        if (NetworkHelper.checkNetWorkStatus()) {
            // An empty token counts as logged out: the login screen opens and the spinner is
            // stopped, since no reply will ever stop it.
            if (MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
                LoginActivity.startactivity(mActivity);
                toastShow("请登录");
                swiperefreshlayout.setRefreshing(false);

            } else {
                // The spinner stays on until hideProgress or one of the branches above turns it
                // off.
                swiperefreshlayout.setRefreshing(true);
                // The two requests are independent: the balance reply fills the texts and fromEdu,
                // and the account reply sets haveaccount.
                mvpPresenter.getbalance(MyApplication.getInstance().getDefaultParamsUseToken());
                //查询用户是否有提现账户
                mvpPresenter.findMyAccountRider(MyApplication.getInstance().getUserModel().getAccessToken());
            }
        } else {
            toastShow("网络错误");
            swiperefreshlayout.setRefreshing(false);
        }
    }

    /**
     * 点击事件监听
     */
    @OnClick({R.id.title_back, R.id.btn_tixian, R.id.title_right, R.id.btn_tixian_setting})
    public void onclcik(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                onBackPressed();
                break;
            case R.id.btn_tixian_setting:
                addFragment(CreataccountFragment.newInstance(), getSupportFragmentManager());
                break;
            case R.id.btn_tixian:

                if (haveaccount) {//有提现账户
                    // A null or empty fromEdu means no balance reply has been stored yet, so the
                    // withdraw screen is refused and the user is told to refresh.
                    if (fromEdu != null && fromEdu.length() > 0) {
                        addFragment(TowithdrawFragment.newInstance(), getSupportFragmentManager());
                    } else {
                        toastShow("获取账户余额失败，请刷新");
                    }
                } else {//没有提现账户，去设置
                    // With no known account, the confirm button opens account creation and the
                    // cancel button only closes the dialog.
                    new MaterialDialog.Builder(mActivity)
                            .title("提示")
                            .content("您还未设置提现账户！")
                            .positiveText("确定")
                            .positiveColor(0xFF0096FF)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    addFragment(CreataccountFragment.newInstance(), getSupportFragmentManager());
                                }
                            })
                            .negativeText("取消")
                            .negativeColor(0xFF0096FF)
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case R.id.title_right:
                addFragment(AccountdetailFragment.newInstance(), getSupportFragmentManager());

                break;
        }
    }

    @Override
    protected AccountbalancePresenter createPresenter() {
        return new AccountbalancePresenter(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MessageEventBus eventBus) {
        // Only status 100 triggers a reload; every other status is ignored here.
        if (eventBus.getStatus() == 100) {
            getPersonPriceData();
        }
    }

    /**
     * 添加到fragment容器
     */
    public void addFragment(Fragment fragment, FragmentManager fragmentManager) {
        // Only the withdraw fragment receives the current withdrawable amount, and setArguments
        // replaces whatever bundle newInstance gave it.
        if(fragment instanceof TowithdrawFragment){
            System.out.println("-----------------1");
            Bundle bundle = new Bundle();
            bundle.putString("fromEdu",fromEdu);
            fragment.setArguments(bundle);
        }
        System.out.println("-----------------2");
        // The fragment is added over the container instead of replacing it, and it is pushed on
        // the back stack under its simple class name so Back removes it. commitAllowingStateLoss
        // lets this run even after state was saved, though the change may be lost on restore.
        fragmentManager.beginTransaction()
                .add(R.id.accoutn_fragment, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    /**
     * The list results are handled by AccountdetailFragment; in this activity these contract
     * methods do nothing.
     */
    @Override

    public void riderBalanceSuccess(HttpResult<MingxiModel> result) {
    }

    @Override
    public void riderBalanceFail(int code, String message) {
    }

    @Override
    public void hideProgress() {
        swiperefreshlayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        swiperefreshlayout.setRefreshing(true);

    }

    @Override
    public void findMyAccountRiderSuccess(HttpResult<FindMyAccountRiderModel> result) {
        // TextUtils.isEmpty treats null as empty, so a missing field counts as no account; either
        // account being present is enough.
        if (TextUtils.isEmpty(result.getData().getWechatAccount()) && TextUtils.isEmpty(result.getData().getAlipayAccount())) {
            haveaccount = false;
        } else {
            haveaccount = true;
        }
    }

    @Override
    public void findMyAccountRiderFail(int code, String message) {
        // On failure haveaccount keeps its previous value.
        toastShow(message);
    }

    @Override
    public void wechatWithdrawSuccess(HttpResult<JSONObject> result) {
    }

    @Override
    public void wechatWithdrawFail(int code, String message) {
    }

    @Override
    public void getbalanceSuccess(HttpResult<BalanceModel> result) {
        textbalance.setText(result.getData().getCanWithdrawBalance());
        fromEdu = result.getData().getCanWithdrawBalance();
        // For example, a waitBalance of "12.50" shows "待入账金额12.50", and a null value shows
        // "待入账金额null".
        textwait.setText("待入账金额" + result.getData().getWaitBalance());
    }

    @Override
    public void getbalanceFail(int code, String msg) {
        // On failure the texts and fromEdu keep the values from the last success.
        toastShow(msg);
    }
}
