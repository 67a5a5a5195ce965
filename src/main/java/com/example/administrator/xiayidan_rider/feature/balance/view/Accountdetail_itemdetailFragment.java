/*
 * Shows a single account-detail record. The record arrives as a Serializable "bean" in the
 * fragment arguments and is read in onCreate. Once the view exists, onViewCreated writes it into
 * the bound text views. The record's kind picks the type label, which id is shown as the flow
 * number, and whether the order-number row stays visible. The back button hands control to the
 * activity's back handling, and createPresenter supplies the presenter that the MvpFragment base
 * requires for its balance view contract.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalanceContract;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalancePresenter;
import com.example.administrator.xiayidan_rider.feature.balance.model.BalanceModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;
import com.example.administrator.xiayidan_rider.utils.base.MvpFragment;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;

import org.json.JSONObject;

public class Accountdetail_itemdetailFragment extends MvpFragment<AccountbalancePresenter> implements AccountbalanceContract.View{

    @BindView(R.id.title_name)
    TextView titlename;

    @BindView(R.id.title_right)
    TextView titleright;

    @BindView(R.id.text_ordernumber)
    TextView textordernumber;

    @BindView(R.id.text_liushuinumber)
    TextView textliushuinumber;

    @BindView(R.id.text_type)
    TextView texttype;

    @BindView(R.id.text_get)
    TextView textget;

    @BindView(R.id.text_time)
    TextView texttime;

    @BindView(R.id.text_yue)
    TextView textyue;

    @BindView(R.id.text_beizhu)
    TextView textbeizhu;

    /**
     * This row holds the order number and is hidden for withdrawals, which show a withdrawal id
     * instead.
     */
    @BindView(R.id.grout_ordernumber)
    LinearLayout grout_ordernumber;

    /**
     * Set only from the arguments in onCreate. It stays null if the arguments have no "bean"
     * entry.
     */
    private MingxiModel.Bean bean;

    public Accountdetail_itemdetailFragment() {
        // Required empty public constructor
    }

    /**
     * The Bundle starts empty, so a caller must add the record under the key "bean" before the
     * fragment is created, or the screen shows only the error toast.
     */
    public static Accountdetail_itemdetailFragment newInstance() {
        Accountdetail_itemdetailFragment fragment = new Accountdetail_itemdetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before onViewCreated, so bean is ready when the views are
        // filled.
        if (getArguments() != null) {
            bean= (MingxiModel.Bean)getArguments().getSerializable("bean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_accountdetail_itemdetail, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title reads "income and expense details", and the right-hand title view is hidden.
        titlename.setText("收支详情");
        titleright.setVisibility(View.GONE);
        // With no record, the detail views keep their layout defaults and a toast asks the user to
        // go back and retry.
        if (bean==null){
            toastShow("明细异常，请返回重试");
            return;
        }
        // This is set before the kind check, so it is filled even when the row is then hidden for
        // a withdrawal.
        textordernumber.setText(bean.getOrderNum());
//        0=提现，1=收入
        if (bean.getKind()==0){
            texttype.setText("余额提现");
            textliushuinumber.setText(bean.getWithdrawApplyId());
            grout_ordernumber.setVisibility(View.GONE);
        }else {
            texttype.setText("订单收入");
            textliushuinumber.setText(bean.getTransactionalNum());
        }
        // Amount, time, balance and remark are copied straight from the record's getters, with no
        // formatting here.
        textget.setText(bean.getChange());
        texttime.setText(bean.getCreateDateStr());
        textyue.setText(bean.getBalance());
        textbeizhu.setText(bean.getDescr());
    }

    @OnClick(R.id.title_back)
    public void onclick(){
        // Delegates to the activity's back handling, the same path the system back key takes.
        getActivity().onBackPressed();
    }

    @Override
    protected AccountbalancePresenter createPresenter() {
        return new AccountbalancePresenter(this);
    }

    @Override
    public void riderBalanceSuccess(HttpResult<MingxiModel> mingxiModelHttpResult) {

    }

    @Override
    public void riderBalanceFail(int error, String err_msg) {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void findMyAccountRiderSuccess(HttpResult<FindMyAccountRiderModel> model) {

    }

    @Override
    public void findMyAccountRiderFail(int error, String err_msg) {

    }

    @Override
    public void wechatWithdrawSuccess(HttpResult<JSONObject> model) {

    }

    @Override
    public void wechatWithdrawFail(int err, String error_msg) {

    }

    @Override
    public void getbalanceSuccess(HttpResult<BalanceModel> balanceModelHttpResult) {

    }

    @Override
    public void getbalanceFail(int error, String err_msg) {

    }
}
