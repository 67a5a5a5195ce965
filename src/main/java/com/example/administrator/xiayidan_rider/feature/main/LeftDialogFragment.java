/*
 * Shows a left-side slide-in panel with the rider's avatar, name, masked phone number and work
 * status, all read from the app-wide UserModel in MyApplication. Its menu rows open other screens,
 * but most first check that the shared model has a non-empty access token and otherwise toast a
 * login prompt and open the login screen. The status switch sends an online or offline request
 * through MainPresenter. When that request succeeds, riderstatusSuccess writes the new status back
 * to the shared model, redraws the switch and posts message 100 to the Handler the host gave
 * through setHandler.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.balance.view.AccountbalanceActivity;
import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.main.model.OrderCount;
import com.example.administrator.xiayidan_rider.feature.main.model.RiderStatus;
import com.example.administrator.xiayidan_rider.feature.main.waitfor.MainContract;
import com.example.administrator.xiayidan_rider.feature.main.waitfor.MainPresenter;
import com.example.administrator.xiayidan_rider.feature.ordercalc.view.OdercalcActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.ModifypasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.SettingPasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.UsercoreActivity;
import com.example.administrator.xiayidan_rider.utils.base.BaseDialogFragment;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.GlideUtils;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.roundimageview.RoundImageView;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用于展示侧滑效果的弹窗
 */
public class LeftDialogFragment extends BaseDialogFragment<MainPresenter> implements MainContract.View {

    /**
     * Views are injected by ButterKnife from the layout returned by setLayoutId, so they are
     * usable only once the base class has bound that layout.
     */
    @BindView(R.id.head_img)
    RoundImageView head_img;
    @BindView(R.id.text_name)
    TextView textname;
    @BindView(R.id.setting_show)
    TextView settingshow;
    @BindView(R.id.select_imageview)
    ImageView selectimageview;
    @BindView(R.id.text_phone)
    TextView textphone;
    @BindView(R.id.balance_my)
    LinearLayout balancemy;
    @BindView(R.id.password_change)
    LinearLayout password_change;
    /**
     * Handler supplied by the host through setHandler; riderstatusSuccess posts to it, so it must
     * be set before a status change can complete.
     */
    Handler handler;
    public static LeftDialogFragment newInstance() {
        // No arguments are needed, so an empty Bundle is attached just to keep the usual factory
        // shape.
        LeftDialogFragment fragment = new LeftDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 在onstart方法中设置窗口位置、动画效果和大小
     */
    @Override
    public void onStart() {
        // mWindow, mWidth and mHeight come from the base class; the window is sized here rather
        // than in onCreate so it is set after the dialog exists. For example, a 1080-pixel-wide
        // screen gives a 720-pixel panel at full height.
        super.onStart();
        //设置窗口位置：左上
        mWindow.setGravity(Gravity.TOP | Gravity.START);
        //设置窗口的动画   这里以左进左退为例
        mWindow.setWindowAnimations(R.style.LeftDialog);
        //设置窗口的大小  宽度为屏幕的三分之二
        mWindow.setLayout(mWidth * 2 / 3, mHeight);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    /**
     * onCreate方法中设置窗口的style
     * <p>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyDialog);
    }

    /**
     * One handler serves all six rows; any other id falls through to the empty default.
     */
    @OnClick({R.id.balance_my, R.id.lock_gai, R.id.order_calc, R.id.menu_head,R.id.password_change, R.id.select_imageview})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.balance_my:
                /**
                 * 点击账户余额的条目。进入账户余额activity界面
                 */
                if(!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                    Intent intent_2 = new Intent(mActivity,AccountbalanceActivity.class);
                    startActivity(intent_2);
                    this.dismiss();
                }else {
                    MsgToastUtil.MsgBox(getContext(),"请登录");
                    LoginActivity.startactivity(getContext());
                }
                break;
            case R.id.lock_gai:
                /**
                 * 点击修改登录密码条目。进入修改登录密码activity界面
                 */
                if(!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                    Intent intent_3 = new Intent(mActivity,ModifypasswordActivity.class);
                    startActivity(intent_3);
                    this.dismiss();
                }else {
                    MsgToastUtil.MsgBox(getContext(),"请登录");
                    LoginActivity.startactivity(getContext());
                }
                break;
            case R.id.order_calc:
                if(!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                    Intent intent_1 = new Intent(mActivity,OdercalcActivity.class);
                    startActivity(intent_1);
                    this.dismiss();
                }else {
                    MsgToastUtil.MsgBox(getContext(),"请登录");
                    LoginActivity.startactivity(getContext());
                }
                break;
            case R.id.menu_head:
                if(!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                    Intent intent = new Intent(mActivity,UsercoreActivity.class);
                    startActivity(intent);
                    this.dismiss();
                }else {
                    MsgToastUtil.MsgBox(getContext(),"请登录");
                    LoginActivity.startactivity(getContext());
                }
                break;
            case R.id.password_change:
                    // Unlike the other rows, this one opens its screen with no token check and
                    // leaves the panel open.
                    Intent intent = new Intent(mActivity, SettingPasswordActivity.class);
                    startActivity(intent);
                break;
            /**
             * 点击开关切换骑手的在线/离线状态
             *
             * */
            case R.id.select_imageview:
                if(!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                // The selected state mirrors "currently online", so a selected switch requests
                // "offline" and an unselected one requests "online". The switch is not changed
                // here; it only flips once riderstatusSuccess reports the server's answer.
                if(selectimageview.isSelected()) {
                    // Each request starts from the app's default token-bearing parameter map and
                    // adds only the action key.
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("action", "offline");
                    mvpPresenter.riderstatus(params);
                }
                else {
                    Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                    params.put("action", "online");
                    mvpPresenter.riderstatus(params);
                }
                }else {
                    MsgToastUtil.MsgBox(getContext(),"请登录");
                    LoginActivity.startactivity(getContext());
                }
                break;
            default:
                break;
        }
    }
    /**
     * 这里使用了自己定义的一个BaseDialogFragment，然后设置了setlayoutid方法，这样我们就不需要在onCreatview方法里面去创建View了，
     * 减少了代码量，需要的只是在setlayoutid方法里面返回xml布局id
     */
    @Override
    protected int setLayoutId() {
        // The base class inflates this layout, so views and their click bindings come from
        // fragment_left_dialog.
        return R.layout.fragment_left_dialog;
    }
    public void setHandler(Handler handler){
        // Stores the host's Handler so status changes can be reported back through it.
        this.handler = handler;
    }
    @Override
    protected void initData() {
        // Fills the panel from the shared UserModel each time data is loaded, so it shows whatever
        // the model holds at that moment.
        GlideUtils.loadImgFromUrl(mActivity, MyApplication.getInstance().getUserModel().getAvatarUrl(), head_img);
        textname.setText(MyApplication.getInstance().getUserModel().getRealName());
        String myphone = MyApplication.getInstance().getUserModel().getCellphone();
        String mask = "****";
        // Numbers longer than 8 characters have characters 3 to 6 replaced by four asterisks, e.g.
        // 12345678901 becomes 123****8901. Shorter or null numbers are shown as they are.
        if(myphone!=null && myphone.length()>8) {
                StringBuilder sb = new StringBuilder(myphone);
                sb.replace(3, 7, mask);
                textphone.setText(sb.toString());
        }else {
            textphone.setText(myphone);
        }
        // Only status 1 counts as working; any other value shows the resting text and an
        // unselected switch.
        if(MyApplication.getInstance().getUserModel().getOnlineStatus()==1){
            settingshow.setText("工作中");
            selectimageview.setSelected(true);
        }else{
            settingshow.setText("休息中");
            selectimageview.setSelected(false);
        }
        // The null check is redundant alongside "1".equals, which already returns false for null.
        if(MyApplication.getInstance().getUserModel().getRiderType()!=null && "1".equals(MyApplication.getInstance().getUserModel().getRiderType())){
            /**
             * 骑手类型为"1"时，余额和修改密码均不可显示，将item均隐藏
             *
             * */
            balancemy.setVisibility(View.GONE);
            password_change.setVisibility(View.GONE);
        }
        super.initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Of the MainContract.View callbacks, only the rider status pair has work to do in this panel;
     * the progress, device token, detail, order count and rider apply callbacks are left empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void deviceTokensSuccess(HttpResult<JSONObject> result) {

    }

    @Override
    public void deviceTokensFail(int errorCode, String errorMessage) {

    }

    @Override
    public void riderstatusSuccess(HttpResult<RiderStatus> result) {
        // Any status other than "online" is treated as offline and stored as 2, matching
        // initData's "not 1 means resting" rule.
        if(result.getData().getStatus().equals("online")){
            MyApplication.getInstance().getUserModel().setOnlineStatus(1);
            settingshow.setText("工作中");
            selectimageview.setSelected(true);

        }else{
            MyApplication.getInstance().getUserModel().setOnlineStatus(2);
            settingshow.setText("休息中");
            selectimageview.setSelected(false);

        }
        // Message 100 tells the host the status changed, so it can refresh whatever it shows for
        // the rider's state.
        Message message = new Message();
        message.what = 100;
        handler.sendMessage(message);
    }

    @Override
    public void riderstatusFail(int errorCode, String errorMessage) {
        // On failure the switch and model are left as they were, so the panel still shows the last
        // known status.
        MsgToastUtil.MsgBox(getContext(),errorMessage);
    }

    @Override
    public void detailSuccess(HttpResult<UserModel> result) {

    }

    @Override
    public void detailFail(int errorCode, String errorMessage) {

    }

    @Override
    public void countOrderSuccess(HttpResult<OrderCount> result) {

    }

    @Override
    public void countOrderFail(int errorCode, String errorMessage) {

    }

    @Override
    public void riderapplySuccess(HttpResult<JSONObject> result) {

    }

    @Override
    public void riderapplyFail(int errorCode, String errorMessage) {

    }
}
