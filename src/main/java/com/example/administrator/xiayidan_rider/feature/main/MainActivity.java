/*
 * Runs the rider's main screen, with three WaitforFragment pages (indexes 0 to 2) whose tab bar
 * and ViewPager each follow the other. On create it asks for the user detail, registers the
 * device's push id and requests order counts through MainPresenter, whose results come back in the
 * matching Success and Fail methods. The online status stored in the shared UserModel drives
 * setHeadView, which sets the status text and either starts location trace gathering or pauses it.
 * The side dialog sends message 100 to the handler to refresh all pages and the status. The trace
 * is stopped on an ExitEventBus event or when the activity is destroyed.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.trace.LBSTraceClient;
import com.baidu.trace.Trace;
import com.baidu.trace.model.OnTraceListener;
import com.baidu.trace.model.PushMessage;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.main.model.OrderCount;
import com.example.administrator.xiayidan_rider.feature.main.model.RiderStatus;
import com.example.administrator.xiayidan_rider.feature.main.waitfor.MainContract;
import com.example.administrator.xiayidan_rider.feature.main.waitfor.MainPresenter;
import com.example.administrator.xiayidan_rider.feature.main.waitfor.WaitforFragment;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.ExitEventBus;
import com.example.administrator.xiayidan_rider.utils.util.TabEntity;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.jalberia.kisstools.utils.NetworkHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends MvpActivity<MainPresenter> implements MainContract.View {

    public static MainActivity instance;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 means
     * the first press always shows the hint rather than exiting.
     */
    private long mkeyTime = 0;

    @BindView(R.id.top_view)
    LinearLayout top_view;
    @BindView(R.id.person_status)
    TextView personstatus;
    @BindView(R.id.commontablayout)
    CommonTabLayout commontablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;

    private MyPagerAdapter adapter;

    private List<Fragment> fragments;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registered so an ExitEventBus event can stop the trace; unregistered in onDestroy.
        EventBus.getDefault().register(MainActivity.this);
        // A static handle to the latest created MainActivity. It is overwritten on each onCreate and
        // cleared when that activity is destroyed.
        instance = this;
        MyApplication.getInstance().setHaveMainActivity(true);

        // A limit of two pages on each side keeps all three fragments alive while swiping, so none
        // is destroyed and rebuilt.
        vp.setOffscreenPageLimit(2);

        // The list order sets the page index: tabs 0, 1 and 2 map to fragments 0, 1 and 2. The
        // handler and the count badges rely on the same indexes.
        fragments = new ArrayList<>();
        fragments.add(WaitforFragment.newInstance(0));
        fragments.add(WaitforFragment.newInstance(1));
        fragments.add(WaitforFragment.newInstance(2));
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Created here and given the handler, whose message 100 refreshes the pages and the status
        // view.
        fullDialogFragment = LeftDialogFragment.newInstance();
        fullDialogFragment.setHandler(handler);
        getpermission();

        // Cleared before anything can reach setHeadView, so the first working status builds and
        // starts the trace.
        inittrcessuccess = false;
        // The detail request is only sent when there is a network. Its success runs
        // autoUpDeviceInfo and setHeadView again with fresh data, and its failure sends the user
        // to login.
        if (NetworkHelper.checkNetWorkStatus()) {
            //获取缓存详细信息
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            mvpPresenter.detail(params);
        }
        autoUpDeviceInfo();
        // A status of 0 leaves the status text and the trace alone until the detail or status
        // results arrive.
        if (MyApplication.getInstance().getUserModel().getOnlineStatus() != 0) {
            setHeadView();
        }
        // The counts must exist before getCount below, because countOrderSuccess writes into this
        // object and does not create it.
        orderCount = new OrderCount(0, 0, 0);

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        tabEntities.add(new TabEntity("待配送"));
        tabEntities.add(new TabEntity("待取件"));
        tabEntities.add(new TabEntity("配送中"));
        commontablayout.setTabData(tabEntities);

        // Tab selection moves the ViewPager, and the page listener below moves the tab, so both
        // always show the same index.
        commontablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                commontablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Requested last, after orderCount and the tab data exist, since the success callback
        // fills the counts and sets tab badges.
        getCount();
    }


    /**
     * Null until initTrace first runs, so every stop call checks mTraceClient before using these.
     */
    LBSTraceClient mTraceClient;
    OnTraceListener mTraceListener;


    Trace mTrace;


    @Override
    protected void onDestroy() {
        MyApplication.getInstance().setHaveMainActivity(false);
        EventBus.getDefault().unregister(this);
        // A newer MainActivity may already have taken the handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        // Trace and gathering are stopped only if initTrace ever ran, using the same listener the
        // trace was started with.
        if (mTraceClient != null) {
            mTraceClient.stopTrace(mTrace, mTraceListener);
            mTraceClient.stopGather(mTraceListener);
        }
    }


    public void getpermission() {
        // The whole permissions array is checked as one set. If that check fails, all of them are
        // requested together with request code 321.
        if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 321);
        }
    }

    /**
     * Serves pages straight from the fragments list, so the page count is that list's size, which
     * is three here.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private LeftDialogFragment fullDialogFragment;

    @OnClick(R.id.person_accout)
    public void onclick() {

        // Rebuilt only if the field is null, and given the same handler so message 100 still
        // reaches this activity.
        if (fullDialogFragment == null) {
            fullDialogFragment = LeftDialogFragment.newInstance();
            fullDialogFragment.setHandler(handler);
        }

        // Without a network the click does nothing and shows no message.
        if (NetworkHelper.checkNetWorkStatus()) {
            fullDialogFragment.show(getSupportFragmentManager(), "LeftDialogFragment");
        }
    }


    /**
     * Created as a field during construction on the UI thread, so it uses the main looper. Code
     * 100 is the only message it handles; any other is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100:
                    // Badges are cleared for any status other than 1 (working). While working, the
                    // badges keep their last counts.
                    if (MyApplication.getInstance().getUserModel().getOnlineStatus() != 1) {
                        commontablayout.hideMsg(0);
                        commontablayout.hideMsg(1);
                        commontablayout.hideMsg(2);
                    }
                    ((WaitforFragment) fragments.get(0)).FragmentRefreash();
                    ((WaitforFragment) fragments.get(1)).FragmentRefreash();
                    ((WaitforFragment) fragments.get(2)).FragmentRefreash();
                    setHeadView();
                    break;
            }
        }
    };

    @OnClick(R.id.request_order)
    public void request_order() {
        // A null or empty token sends the user to login instead of showing the confirm dialog.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getUserModel().getAccessToken())) {
            if (!NetworkHelper.checkNetWorkStatus()) {
                toastShow("没有网络，不可操作");
                return;
            }
            new MaterialDialog.Builder(mActivity)
                    .title("提示")
                    .content("您是否要申请订单？")
                    .positiveText("确定")
                    .positiveColor(0xFF0096FF)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Only the confirm button sends the apply request. The result is shown
                            // as a toast by riderapplySuccess or riderapplyFail.
                            mvpPresenter.riderapply(MyApplication.getInstance().getDefaultParamsUseToken());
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
        } else {
            toastShow("登录已失效");
            LoginActivity.startactivity(mActivity);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hideProgress() {
        hideProgressDialog();
    }

    private String[] permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            android.Manifest.permission.READ_PHONE_STATE};


    public void autoUpDeviceInfo() {
        // Binding needs a non-empty token, a non-empty rider id and a network. If any is missing,
        // nothing is sent.
        if (MyApplication.getInstance().getUserModel().getAccessToken() != null && MyApplication.getInstance().getUserModel().getAccessToken().length() > 0 && MyApplication.getInstance().getUserModel().getRiderId() != null && MyApplication.getInstance().getUserModel().getRiderId().length() > 0) {
            Log.v("action bind", "开始绑定");
            if (NetworkHelper.checkNetWorkStatus()) {
                Map<String, String> map = MyApplication.getInstance().getDefaultParamsUseToken();
                map.put("deviceType", "android");
                // A registration id already stored on the user takes priority. Otherwise the id is
                // read from JPush at this moment.
                if (MyApplication.getInstance().getUserModel().getRegistrationId() != null && MyApplication.getInstance().getUserModel().getRegistrationId().length() > 0) {
                    map.put("jRegistrationId", MyApplication.getInstance().getUserModel().getRegistrationId());
                } else {
                    map.put("jRegistrationId", JPushInterface.getRegistrationID(mActivity));
                }
                map.put("riderId", MyApplication.getInstance().getUserModel().getRiderId());
                map.put("osVersion", android.os.Build.VERSION.RELEASE);
                map.put("deviceName", android.os.Build.MODEL);
                // The bind result is only logged, so a failed bind does not change anything on
                // screen.
                mvpPresenter.deviceTokens(map);
            }
        }
    }

    @Override
    public void deviceTokensSuccess(HttpResult<JSONObject> result) {
        Log.v("--MainActivity jupsh", "Success");
    }

    @Override
    public void deviceTokensFail(int errorCode, String msgstr) {
        Log.v("--MainActivity jupsh", "fail");
    }

    /**
     * Status 1 means working, and any other value means resting. Resting stops gathering but not
     * the trace itself, so working again only restarts gathering.
     */
    public void setHeadView() {
        if (MyApplication.getInstance().getUserModel().getOnlineStatus() == 1) {
            personstatus.setText("工作中");
            initTrace(MyApplication.getInstance().getUserModel().getRiderId());
        } else {
            personstatus.setText("休息中");
            if (mTraceClient != null) {
                mTraceClient.stopGather(mTraceListener);
            }
        }
    }

    @Override
    public void detailSuccess(HttpResult<UserModel> result) {
        // The server data is copied into the shared UserModel first, so the bind and status steps
        // that follow read the new token, rider id and status.
        MyApplication.getInstance().getUserModel().initWithUserModel(result.getData());
        autoUpDeviceInfo();
        setHeadView();
    }

    @Override
    public void detailFail(int errorCode, String msgstr) {
        toastShow(msgstr);
        LoginActivity.startactivity(mActivity);
    }

    /**
     * Rebuilds a zero count if the public field was set to null, so callers never receive null.
     */
    public OrderCount getOrderCount() {
        if (orderCount == null) {
            orderCount = new OrderCount(0, 0, 0);
            return orderCount;
        } else {
            return orderCount;
        }
    }

    public OrderCount orderCount;

    public void getCount() {
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        mvpPresenter.countOrder(params);
    }

    @Override
    public void countOrderSuccess(HttpResult<OrderCount> result) {
        // The three counts are stored first. Then each positive count shows a badge on its tab,
        // and zero or less hides it. For example, wait 3, picking 0 and delivering 1 give badges
        // on tabs 0 and 2 only.
        orderCount.setWait(result.getData().getWait());
        orderCount.setPicking(result.getData().getPicking());
        orderCount.setDelivering(result.getData().getDelivering());
        if (result.getData().getWait() > 0) {
            commontablayout.showMsg(0, result.getData().getWait());
            // Moves the badge by 3dp, converted to pixels through dp2px.
            commontablayout.setMsgMargin(0, 0, dp2px(3));
        } else {
            commontablayout.hideMsg(0);
        }

        if (result.getData().getPicking() > 0) {
            commontablayout.showMsg(1, result.getData().getPicking());
            commontablayout.setMsgMargin(1, 0, dp2px(3));
        } else {
            commontablayout.hideMsg(1);
        }

        if (result.getData().getDelivering() > 0) {
            commontablayout.showMsg(2, result.getData().getDelivering());
            commontablayout.setMsgMargin(2, 0, dp2px(3));
        } else {
            commontablayout.hideMsg(2);
        }
    }

    @Override
    public void countOrderFail(int errorCode, String msgstr) {
        toastShow(msgstr);
    }

    @Override
    public void riderapplySuccess(HttpResult<JSONObject> result) {
        toastShow("操作成功！");
    }

    @Override
    public void riderapplyFail(int errorCode, String msgstr) {
        toastShow(msgstr);
    }

    @Override
    public void riderstatusSuccess(HttpResult<RiderStatus> result) {
        // Any status other than "online" is stored as 2 (resting). setHeadView then updates the
        // text and the trace to match.
        if (result.getData().getStatus().equals("online")) {
            MyApplication.getInstance().getUserModel().setOnlineStatus(1);
        } else {
            MyApplication.getInstance().getUserModel().setOnlineStatus(2);
        }
        setHeadView();
    }

    @Override
    public void riderstatusFail(int errorCode, String msgstr) {
        toastShow(msgstr);
    }

    public static void startactivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set true on the first initTrace call, before the trace starts, so later calls only restart
     * gathering.
     */
    private boolean inittrcessuccess;

    // Baidu trace service id
    long serviceId = 0L;
    boolean isNeedObjectStorage = false;
    /**
     * Passed to LBSTraceClient.setInterval as the gather interval and the pack interval, in the
     * units that call expects.
     */
    int gatherInterval = 5;
    int packInterval = 10;

    /**
     * Builds and starts the trace once per activity. Later calls only restart gathering, even with a
     * different traceId.
     */
    private void initTrace(String traceId) {
        if (!inittrcessuccess) {
            inittrcessuccess = true;
        } else {
            mTraceClient.startGather(mTraceListener);
            return;
        }
        // The rider id passed to initTrace becomes the trace's entity name. Because of the flag
        // check above, only the first id is ever used.
        mTrace = new Trace(serviceId, traceId, isNeedObjectStorage);
        Log.v("RiderId====", traceId);
        mTraceClient = new LBSTraceClient(getApplicationContext());
        mTraceClient.setInterval(gatherInterval, packInterval);
        mTraceListener = new OnTraceListener() {
            @Override
            public void onBindServiceCallback(int i, String s) {
                System.out.println("----------------------------onBindServiceCallback-----" + s);
            }

            @Override
            public void onStartTraceCallback(int i, String s) {
                // Gathering begins only when the trace starts with result code 0. Any other code
                // leaves gathering off.
                if (i == 0) {
                    mTraceClient.startGather(mTraceListener);
                }
                System.out.println("----------------------------onStartTraceCallback-----" + s);
            }

            @Override
            public void onStopTraceCallback(int i, String s) {

                System.out.println("----------------------------onStopTraceCallback-----" + s);
            }

            @Override
            public void onStartGatherCallback(int i, String s) {

                System.out.println("----------------------------onStartGatherCallback-----" + s);
            }

            @Override
            public void onStopGatherCallback(int i, String s) {

                System.out.println("----------------------------onStopGatherCallback-----" + s);
            }

            @Override
            public void onPushCallback(byte b, PushMessage pushMessage) {

            }

            @Override
            public void onInitBOSCallback(int i, String s) {

                System.out.println("----------------------------onInitBOSCallback-----" + s);
            }
        };
        // Gathering is not started here; it follows from onStartTraceCallback once the trace
        // reports success.
        mTraceClient.startTrace(mTrace, mTraceListener);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms of the hint exits the app. A press after that
            // window shows the hint again and resets the timer. For example, presses at 0 s and
            // 1.5 s exit, while presses at 0 s and 3 s each show the hint.
            if (System.currentTimeMillis() - mkeyTime > 2000) {
                mkeyTime = System.currentTimeMillis();
                MsgToastUtil.MsgBox(this, "再按一次退出程序");
            } else {
                MyApplication.getInstance().exit();
            }
            // Back is always consumed, so the default back handling never closes this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected int dp2px(float dpValue) {
        final float scale = mActivity.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel. For example, 3dp at density 2.75 gives 8.25, plus 0.5 is
        // 8.75, which is cast down to 8.
        return (int) (dpValue * scale + 0.5f);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(ExitEventBus eventBus) {
        // Only the trace is stopped here, not gathering. onDestroy later stops both.
        if (mTraceClient != null) {
            mTraceClient.stopTrace(mTrace, mTraceListener);
        }
    }
}
