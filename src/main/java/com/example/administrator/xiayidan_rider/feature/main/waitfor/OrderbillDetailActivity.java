/*
 * Shows one order passed in through the launching Intent and lets the rider act on it. The rider
 * can accept or refuse, call the shop or customer, mark pickup or completion, open navigation, or
 * open detail and progress fragments. The int extra "type" selects the mode: 0 shows accept and
 * refuse, while 1 and 2 make the right button send pickup or finish. initViewData fills every view
 * from the serialized waitBill. Clicks build the token parameter map plus orderId and call
 * WaitforPresenter; its success callbacks toast, post a MessageEventBus code and close the screen.
 * The screen is subscribed to EventBus from onCreate to onDestroy and rebuilds its views on any
 * event.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.ConfigInfo;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.main.BaiduActivity;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.MessageEventBus;
import com.example.administrator.xiayidan_rider.utils.weidge.CountdownView.CountdownView;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderbillDetailActivity extends MvpActivity<WaitforPresenter> implements WaitforContract.View, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;

    @BindView(R.id.shop_name)
    TextView shopname;
    @BindView(R.id.shop_adress)
    TextView shopadress;
    @BindView(R.id.user_name)
    TextView username;
    @BindView(R.id.user_adress)
    TextView useradress;
    @BindView(R.id.order_number)
    TextView ordernumber;
    @BindView(R.id.order_getphone)
    TextView ordergetphone;
    @BindView(R.id.order_time)
    TextView ordertime;
    @BindView(R.id.order_shop_phone)
    TextView order_shopphone;
    @BindView(R.id.order_user_phone)
    TextView order_userphone;
    @BindView(R.id.order_detail)
    TextView orderdetail;
    @BindView(R.id.order_progress)
    TextView orderprogress;
    @BindView(R.id.item_juli_instance)
    TextView item_juliinstance;

    @BindView(R.id.pull_refresh_view)
    PullToRefreshView pull_refreshview;

    @BindView(R.id.ll_bottom_button)
    LinearLayout ll_bottombutton;
    @BindView(R.id.textview_left)
    TextView textviewleft;
    @BindView(R.id.textview_right)
    TextView textviewright;

    @BindView(R.id.textview_jiedan)
    TextView textviewjiedan;


    @BindView(R.id.ll_bottom_jujue)
    LinearLayout ll_bottom_jujue;
    @BindView(R.id.jujue_left)
    TextView jujue_left;
    @BindView(R.id.jujue_right)
    CountdownView jujue_right;

    /**
     * Checked before each dial action; request code 321 is passed when asking for it.
     */
    private String[] permissions = {Manifest.permission.CALL_PHONE};
    /**
     * Set once from the "model" extra and read by every view fill and request; it is also handed
     * on to navigation and fragments.
     */
    private BillDetail.WaitBill waitBill;
    /**
     * 0 selects the accept and refuse controls; 1 and 2 choose what the left and right bottom
     * buttons do.
     */
    private int type;
    /**
     * Holds the launch extras, but the navigation click overwrites it with a new Bundle.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderbill_detail);
        // Registered before the views are filled, so events can trigger initViewData; onDestroy
        // must unregister to balance this.
        EventBus.getDefault().register(this);
        titlename.setText("订单详情");
        titleright.setVisibility(View.GONE);
        // Defaults to waiting mode; an extras bundle without "type" also gives 0, since getInt
        // returns 0 for a missing key.
        type=0;
        pull_refreshview.setOnFooterRefreshListener(this);
        pull_refreshview.setOnHeaderRefreshListener(this);

        bundle = getIntent().getExtras();
        // With no extras the screen toasts and closes. With extras but no "model", no view is
        // filled and the layout defaults stay visible.
        if (bundle != null) {
            type=bundle.getInt("type");
            waitBill = (BillDetail.WaitBill) bundle.getSerializable("model");
            if (waitBill!=null) {
                initViewData();
            }
        }else{
            toastShow("数据异常");
            finish();
        }
    }

    private void initViewData() {
        // In waiting mode the two-button bar is hidden, and the confirm button and reject bar are
        // shown before the checks below narrow them down.
        if (type==0){
            ll_bottombutton.setVisibility(View.GONE);
            textviewjiedan.setVisibility(View.VISIBLE);
            ll_bottom_jujue.setVisibility(View.VISIBLE);
            textviewjiedan.setText("确认接单");

            // A countdown applies only when orderFrom is "1" and assignMode is 1; any other
            // waiting order keeps just the confirm button.
            if ("1".equals(waitBill.getOrderFrom()) && waitBill.getAssignMode() == 1) {
                //倒计时
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                // A missing or empty assignDate is treated the same as an expired window.
                if (waitBill.getAssignDate()!=null && waitBill.getAssignDate().length()>0) {

                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                    Date assignDate = formatter.parse(waitBill.getAssignDate(), new ParsePosition(0));

                    // Remaining milliseconds in the OrderTime (two-minute) window that starts at
                    // assignDate. Example: assigned 30 s ago gives 120000 - 30000 = 90000.
                    int spa = (int) ((ConfigInfo.OrderTime - (curDate.getTime() - assignDate.getTime())));
                    // A spent window gives spa <= 0, and an assignDate later than now gives spa >=
                    // OrderTime. Both count as expired.
                    if (spa>0&&spa < ConfigInfo.OrderTime) {
                        textviewjiedan.setVisibility(View.GONE);
                        // The countdown takes seconds, so 90000 ms becomes 90. The confirm button
                        // is hidden and the countdown view itself becomes the accept control.
                        jujue_right.setCountdownTime(spa / 1000, "aa", "detail");
                        jujue_right.setTag("orderbill");
                    } else {
                        // Expired: the reject bar goes and the confirm button shows the expired
                        // label. That label is the state that the check at the end of this method
                        // and the click handler read.
                        ll_bottom_jujue.setVisibility(View.GONE);
                        textviewjiedan.setText("订单已失效");
                    }
                }else{
                    ll_bottom_jujue.setVisibility(View.GONE);
                    textviewjiedan.setText("订单已失效");
                }

            } else {
                ll_bottom_jujue.setVisibility(View.GONE);
            }
        }else{
            // Outside waiting mode only the confirm button is hidden; the two-button bar keeps its
            // layout visibility, and only type 2 relabels it to contact customer and confirm
            // completion.
            textviewjiedan.setVisibility(View.GONE);
            if (type==2){
                textviewleft.setText("联系顾客");
                textviewright.setText("确认完成");
            }

        }
        shopname.setText(waitBill.getFromName());
        shopadress.setText(waitBill.getFromLocationName());
        username.setText(waitBill.getToName());
        useradress.setText(waitBill.getToLocationName());
        ordernumber.setText(waitBill.getOrderNum());
        ordergetphone.setText(waitBill.getTakeMealNumber());
        ordertime.setText(waitBill.getExpireDate());
        order_shopphone.setText(waitBill.getFromCellphone());
        order_userphone.setText(waitBill.getToCellphone());
        if (waitBill.getComList()!=null && waitBill.getComList().size()>0) {
            //商品
            if(waitBill.getComList().size()==1){
                orderdetail.setText(waitBill.getComList().get(0).getCommodityName());
            }else{
                orderdetail.setText(waitBill.getComList().get(0).getCommodityName()+"等"+waitBill.getComList().size()+"件商品");
            }
        }else{
            orderdetail.setText("");
        }
        //订单状态
        if (waitBill.getDeliveryStatus()==0){
            orderprogress.setText("未接单");
        }else if (waitBill.getDeliveryStatus()==1){
            orderprogress.setText("已接单");
        }else if (waitBill.getDeliveryStatus()==2){
            orderprogress.setText("已取件");
        }else if (waitBill.getDeliveryStatus()==3){
            orderprogress.setText("已送达");
        }

        // Distance is a string and shown with a "km" suffix, e.g. "2.5" becomes "2.5km".
        if (waitBill.getDistance()!=null && waitBill.getDistance().length()>0){
            item_juliinstance.setText(waitBill.getDistance()+"km");
        }else{
            item_juliinstance.setText("");
        }

        // The expiry decision is read back from the button label. When it is set, a refuse is sent
        // automatically, and its success handler closes the screen. The event handler also calls
        // this method, so the check runs on every rebuild.
        if ("订单已失效".equals(textviewjiedan.getText().toString())) {
            Map<String, String> mapOrders = MyApplication.getInstance().getDefaultParamsUseToken();
            mapOrders.put("orderId", waitBill.getOrderId());
            mvpPresenter.refuse(mapOrders);
        }
    }


    @Override
    protected WaitforPresenter createPresenter() {
        // Called by MvpActivity to supply mvpPresenter; this screen is also the presenter's view.
        return new WaitforPresenter(this);
    }

    @OnClick({R.id.title_back, R.id.order_shop_phone_go, R.id.order_user_phone_go, R.id.textview_left, R.id.textview_right,R.id.textview_jiedan,
                        R.id.jujue_left,R.id.jujue_right,R.id.image_dingwei,R.id.order_detail_show,R.id.order_progress_show})
    public void onclick(View view) {
        switch (view.getId()) {
            //导航
            case R.id.image_dingwei:
                Intent intent = new Intent(mActivity, BaiduActivity.class);
                // Replaces the field with a new Bundle holding only the order, which the
                // navigation screen reads as "model".
                bundle = new Bundle();
                bundle.putSerializable("model", waitBill);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            //订单详情
            case  R.id.order_detail_show:
                // Both fragments open only while the stored access token is non-empty; otherwise
                // the tap does nothing.
                if(!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                    addFragment(OrderbillwithFoodFragment.newInstance(),getSupportFragmentManager());
                }
                break;
            //订单进度
            case  R.id.order_progress_show:
                if(!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
                    addFragment(OrderbillwithProgressFragment.newInstance(),getSupportFragmentManager());
                }
                break;
            //确认接单
            case R.id.textview_jiedan:
                String juejueorder = textviewjiedan.getText().toString();
                // Acts only on the accept label, so tapping the expired label sends nothing.
                if ("确认接单".equals(juejueorder)) {
                    Map<String, String> mapOrders = MyApplication.getInstance().getDefaultParamsUseToken();
                    mapOrders.put("orderId", waitBill.getOrderId());
                    mvpPresenter.ordersgrab(mapOrders);
                }
                break;

            // Refuse is sent with no confirmation; refuseSuccess then closes the screen.
            case R.id.jujue_left:
                Map<String, String> mapOrders1 = MyApplication.getInstance().getDefaultParamsUseToken();
                mapOrders1.put("orderId", waitBill.getOrderId());
                mvpPresenter.refuse(mapOrders1);
                break;
            case R.id.jujue_right:
                // The countdown view accepts until its own text reads expired, then only toasts.
                if (!"订单已失效".equals(jujue_right.getTextString())) {
                    Map<String, String> mapOrders2 = MyApplication.getInstance().getDefaultParamsUseToken();
                    mapOrders2.put("orderId", waitBill.getOrderId());
                    mvpPresenter.ordersgrab(mapOrders2);
                }else{
                    toastShow("超时未接单");
                }
                break;
            case R.id.order_shop_phone_go:
                // This case checks the number before the permission, while the customer case
                // checks the permission first.
                if (waitBill.getFromCellphone()!=null){
                    if (!MyApplication.getInstance().checkSelfPermission(permissions)){
                        // The dial is abandoned after asking for permission, so the rider must tap
                        // again once it is granted.
                        ActivityCompat.requestPermissions(mActivity,permissions,321);
                        return;
                    }
                    //打电话
                    Intent intent2 = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + waitBill.getFromCellphone());
                    intent2.setData(data);
                    startActivity(intent2);
                }
                break;
            case R.id.order_user_phone_go:
                if (!MyApplication.getInstance().checkSelfPermission(permissions)){
                    ActivityCompat.requestPermissions(mActivity,permissions,321);
                    return;
                }
                if (waitBill.getToCellphone()!=null) {
                    //打电话
                    Intent intent1 = new Intent(Intent.ACTION_DIAL);
                    Uri data1 = Uri.parse("tel:" + waitBill.getToCellphone());
                    intent1.setData(data1);
                    startActivity(intent1);
                }
                break;
            case R.id.textview_left:
                if (!MyApplication.getInstance().checkSelfPermission(permissions)){
                    ActivityCompat.requestPermissions(mActivity,permissions,321);
                    return;
                }
                // Type 1 calls the shop and type 2 the customer; type 0 does nothing after the
                // permission check.
                if (type==1) {
                    if (waitBill.getFromCellphone()!=null) {
                        //联系商家
                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:" + waitBill.getFromCellphone());
                        intent1.setData(data1);
                        startActivity(intent1);
                    }
                }else if (type==2){
                    if (waitBill.getToCellphone()!=null) {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:" + waitBill.getToCellphone());
                        intent1.setData(data1);
                        startActivity(intent1);
                    }
                }
                break;
            case R.id.textview_right:
                // Type 1 reports pickup and type 2 completion; the result arrives in
                // orderspickupSuccess or ordersfinishSuccess.
                if (type==1) {
                    Map<String, String> mapOrders2 = MyApplication.getInstance().getDefaultParamsUseToken();
                    mapOrders2.put("orderId", waitBill.getOrderId());
                    mvpPresenter.orderspickup(mapOrders2);
                }else if (type==2){
                    Map<String, String> mapOrders2 = MyApplication.getInstance().getDefaultParamsUseToken();
                    mapOrders2.put("orderId", waitBill.getOrderId());
                    mvpPresenter.ordersfinish(mapOrders2);
                }
                break;
            case R.id.title_back:
                onBackPressed();
                break;
        }
    }
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // Both pull directions finish at once with no reload, so dragging the view never refetches
        // the order.
        pull_refreshview.onFooterRefreshComplete();
        pull_refreshview.onHeaderRefreshComplete();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        pull_refreshview.onFooterRefreshComplete();
        pull_refreshview.onHeaderRefreshComplete();
    }


    /**
     * Each fragment gets the current order as "model". It replaces whatever sits in
     * fragment_orderbill and goes on the back stack under its class name, so Back returns to the
     * previous state. commitAllowingStateLoss lets the commit go ahead even after the activity
     * state is saved.
     */
    public void addFragment(Fragment fragment, FragmentManager fragmentManager) {
        Bundle bundles=new Bundle();
        bundles.putSerializable("model", waitBill);
        fragment.setArguments(bundles);
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_orderbill, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void waitSuccess(BillDetail response) {

    }

    @Override
    public void waitFail(int code, String msg) {

    }

    @Override
    public void ordersgrabSuccess(HttpResult<JSONObject> result) {
        // Status 1 means success; any other status shows the server message and keeps the screen
        // open.
        if (result.getStatus() == 1) {
            toastShow("接单成功");
            // Code 2 tells subscribers an order was accepted; pickup posts 4, completion 8 and
            // refuse 100.
            EventBus.getDefault().post(new MessageEventBus(2, "1"));
            finish();
        }else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void ordersgrabFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void orderspickupSuccess(HttpResult<JSONObject> result) {
        if (result.getStatus() == 1) {
            toastShow("取件成功");
            EventBus.getDefault().post(new MessageEventBus(4, "1"));
            finish();
        }else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void orderspickupFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void ordersfinishSuccess(HttpResult<JSONObject> result) {
        if (result.getStatus() == 1) {
            toastShow("订单完成");
            EventBus.getDefault().post(new MessageEventBus(8, "1"));
            finish();
        }else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void ordersfinishFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void refuseSuccess(HttpResult<JSONObject> result) {
        if (result.getStatus() == 1) {
            toastShow("拒绝成功");
        }else {
            toastShow(result.getMsg());
        }
        // Unlike the other actions, refuse closes the screen and posts its event whatever the
        // status; the closing screen does not act on its own event.
        finish();
        EventBus.getDefault().post(new MessageEventBus(100, "1"));
    }

    @Override
    public void refuseFail(int code, String msg) {
        toastShow(msg);
    }


    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }


    /**
     * Any MessageEventBus, whatever its code, rebuilds the views from the same waitBill while the
     * screen is not closing. No new data is fetched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MessageEventBus messageEventBus){
        if (!isFinishing()) {
            initViewData();
        }
    }
    @Override
    protected void onDestroy() {
        // Unregistering here matches the register call in onCreate, so the destroyed screen gets
        // no more events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
