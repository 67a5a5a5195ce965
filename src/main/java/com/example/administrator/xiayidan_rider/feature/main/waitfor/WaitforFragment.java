/*
 * Shows one of three rider order lists, chosen by the "type" argument (0 = "wait", 1 = "picking",
 * 2 = "delivering" in the orderSort parameter), and loads it 20 orders per page through the
 * presenter's getwait. Row actions from BillDetailAdapter come back as Handler messages whose arg1
 * is the row index. These open a detail or map screen, dial a phone number, or send grab, pickup,
 * finish and refuse requests, and the matching success callbacks either drop that row or reload
 * the list. Reloads are also started by pull gestures, a local broadcast, EventBus messages and
 * FragmentRefreash. pageNumber is shared between each request and its response, and paging stops
 * once the list is as long as the count MainActivity reports for this type.
 */
package com.example.administrator.xiayidan_rider.feature.main.waitfor;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.xiayidan_rider.ConfigInfo;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.main.BaiduActivity;
import com.example.administrator.xiayidan_rider.feature.main.MainActivity;
import com.example.administrator.xiayidan_rider.feature.main.adapter.BillDetailAdapter;
import com.example.administrator.xiayidan_rider.feature.main.model.BillDetail;
import com.example.administrator.xiayidan_rider.feature.main.model.Groupmodel;
import com.example.administrator.xiayidan_rider.utils.base.MvpFragment;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.example.administrator.xiayidan_rider.utils.util.MessageEventBus;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import io.github.erehmi.countdown.CountDownTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * A simple {@link MvpFragment} subclass.
 * Use the {@link WaitforFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WaitforFragment extends MvpFragment<WaitforPresenter> implements WaitforContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * Assigned by WaitforFragment_ViewBinding; all of these become null again when that binding is
     * unbound.
     */
    @BindView(R.id.pull_refresh_view)
    PullToRefreshView pull_refreshview;
    @BindView(R.id.main_listview)
    ListView mainlistview;
    @BindView(R.id.error_msg)
    LinearLayout errormsg;
    @BindView(R.id.head_text)
    TextView headtext;
    @BindView(R.id.bottom_text)
    TextView bottomtext;
    @BindView(R.id.head_img)
    ImageView headimg;
    private MaterialDialog mDialog;
    /**
     * Recomputed on every pull-up in onFooterRefresh and reset on pull-down, so it only decides
     * whether that pull-up requests another page.
     */
    private boolean isLastPage;
    private CountDownTask mCountDownTask;
    private BillDetailAdapter adapter;
    private Groupmodel groupmodel;
    /**
     * Page most recently requested: getNewData sets it to 1, getMoreData increments it before
     * sending, and waitFail steps it back. waitSuccess clears the list only when it is 1.
     */
    int pageNumber;
    private List<BillDetail.WaitBill> list;
    /**
     * Row index of the last grab, pickup, finish or refuse request; -1 until one is sent. The
     * success callbacks remove the row at this index.
     */
    private int position_option;
    private String[] permissions = {Manifest.permission.CALL_PHONE};
    /**
     * Selects which list this instance shows; values other than 0–2 send getwait without an
     * orderSort parameter.
     */
    private int type;

    /**
     * Receives row actions from the adapter: msg.what picks the action and msg.arg1 indexes list,
     * so the index must still be valid when the message is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Passes both the list type and the row's order to the detail screen.
                    Intent intent = new Intent();
                    intent.setClass(getContext(), OrderbillDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", type);
                    bundle.putSerializable("model", list.get(msg.arg1));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case 1:

                    // Without CALL_PHONE it only requests the permission (request code 321), so
                    // the user has to tap again after granting it. ACTION_DIAL opens the dialer
                    // with the sender's number but does not place the call.
                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                        ActivityCompat.requestPermissions(getActivity(), permissions, 321);
                    } else {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + list.get(msg.arg1).getFromCellphone());
                        intent1.setData(data);
                        startActivity(intent1);
                    }
                    break;
                case 2:
                    if (!MyApplication.getInstance().checkSelfPermission(permissions)) {
                        ActivityCompat.requestPermissions(getActivity(), permissions, 321);
                    } else {

                        // Same permission flow as case 1, but dials the recipient's number.
                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                        Uri data1 = Uri.parse("tel:" + list.get(msg.arg1).getToCellphone());
                        intent1.setData(data1);
                        startActivity(intent1);
                    }
                    break;
                case 10:
                    Intent intent3 = new Intent(mActivity, BaiduActivity.class);
                    Bundle bundle3 = new Bundle();
                    bundle3.putSerializable("model", list.get(msg.arg1));
                    intent3.putExtras(bundle3);
                    startActivity(intent3);
                    break;
                case 11:
                    // The row index is saved so ordersgrabSuccess can remove the grabbed order
                    // locally.
                    position_option = msg.arg1;
                    Map<String, String> grabParams = MyApplication.getInstance().getDefaultParamsUseToken();
                    grabParams.put("orderId", list.get(msg.arg1).getOrderId());
                    mvpPresenter.ordersgrab(grabParams);
                    break;
                case 12:
                    // Pickup request for the tapped order; orderspickupSuccess removes that row.
                    position_option = msg.arg1;
                    Map<String, String> pickupParams = MyApplication.getInstance().getDefaultParamsUseToken();
                    pickupParams.put("orderId", list.get(msg.arg1).getOrderId());
                    mvpPresenter.orderspickup(pickupParams);
                    break;
                case 13:
                    // Finish request for the tapped order; ordersfinishSuccess removes that row.
                    position_option = msg.arg1;
                    Map<String, String> finishParams = MyApplication.getInstance().getDefaultParamsUseToken();
                    finishParams.put("orderId", list.get(msg.arg1).getOrderId());
                    mvpPresenter.ordersfinish(finishParams);
                    break;
                case 14:
                    // Refuse request for the tapped order; refuseSuccess reloads the whole list
                    // rather than removing a row.
                    position_option = msg.arg1;
                    Map<String, String> refuseParams = MyApplication.getInstance().getDefaultParamsUseToken();
                    refuseParams.put("orderId", list.get(msg.arg1).getOrderId());
                    mvpPresenter.refuse(refuseParams);
                    break;
            }
        }
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment WaitforFragment.
     */
    public static WaitforFragment newInstance(int type) {
        // The type travels in the arguments bundle, so onViewCreated can read it back with a
        // default of 0.
        WaitforFragment fragment = new WaitforFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mCountDownTask = CountDownTask.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_waitfor, container, false);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both registrations are undone in onDestroyView, so they follow the view's lifetime
        // rather than the fragment's.
        EventBus.getDefault().register(this);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(orderBroadcastReceiver, new IntentFilter(ConfigInfo.ACTION_REFRESHORDER));
        // Must be read before groupmodel, the adapter and the first request are set up, since all
        // of them depend on it.
        type = getArguments().getInt("type", 0);
        pull_refreshview.setOnHeaderRefreshListener(this);
        pull_refreshview.setOnFooterRefreshListener(this);
        // Clears any refresh indicators left running before the first load.
        pull_refreshview.onHeaderRefreshComplete();
        pull_refreshview.onFooterRefreshComplete();
        groupmodel = new Groupmodel();
        list = new ArrayList<>();
        if (type == 0) {
            groupmodel.setType(0);
        } else if (type == 1) {
            groupmodel.setType(1);
        } else if (type == 2) {
            groupmodel.setType(2);
        }
        groupmodel.setList(list);
        position_option = -1;
        mDialog = new MaterialDialog.Builder(mActivity)
                .title("提示")
                .content("正在加载")
                .progress(true, 0)
                .build();
        // The adapter gets the Handler so row buttons can post the messages handled above.
        adapter = new BillDetailAdapter(groupmodel, handler, mActivity);
        mainlistview.setAdapter(adapter);
        isLastPage = false;

        // With no network the offline panel is shown and nothing is requested; tapping that panel
        // retries through Error_msg.
        if (!NetworkHelper.checkNetWorkStatus()) {
            showErrorMessage(1);
        } else {
            getNewData();
        }
    }

    /**
     * Any other status still hides the list and shows the panel, keeping whatever texts and image
     * it last had.
     */
    public void showErrorMessage(int status) {
        //status 1 无网络 status 2 无定位权限 status 3 无新订单  status 4暂停接单
        pull_refreshview.setVisibility(View.GONE);
        errormsg.setVisibility(View.VISIBLE);
        if (status == 1) {
            headtext.setText(R.string.bg_text4);
            bottomtext.setText(R.string.bg_text5);
            headimg.setBackgroundResource(R.drawable.blank_offline);
        } else if (status == 2) {
            headtext.setText(R.string.bg_text6);
            bottomtext.setText(R.string.bg_text7);
            headimg.setBackgroundResource(R.drawable.blank_location);
        } else if (status == 3) {
            headtext.setText(R.string.bg_text2);
            bottomtext.setText(R.string.bg_text8);
            headimg.setBackgroundResource(R.drawable.blank_noorder);
        } else if (status == 4) {
            headtext.setText(R.string.bg_text0);
            bottomtext.setText(R.string.bg_text1);
            headimg.setBackgroundResource(R.drawable.blank_rest);
        }
    }

    public void hideErrorMessage() {
        errormsg.setVisibility(View.GONE);
        pull_refreshview.setVisibility(View.VISIBLE);
    }

    @Override
    protected WaitforPresenter createPresenter() {
        return new WaitforPresenter(this);
    }

    /**
     * Both indicators are stopped at once, because the result arrives later through waitSuccess or
     * waitFail. Example: the wait count is 20 and 20 rows are loaded, so 20 <= 20 sets isLastPage
     * and only a toast appears; with 45 and 40 rows, getMoreData requests the next page.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        pull_refreshview.onHeaderRefreshComplete();
        pull_refreshview.onFooterRefreshComplete();
        if ((type == 0) && ((MainActivity.instance.getOrderCount().getWait() <= list.size()))) {
            isLastPage = true;
        } else if ((type == 1) && (MainActivity.instance.getOrderCount().getPicking() <= list.size())) {
            isLastPage = true;
        } else if ((type == 2) && (MainActivity.instance.getOrderCount().getDelivering() <= list.size())) {
            isLastPage = true;
        } else {
            isLastPage = false;
        }
        if (isLastPage == true) {
            toastShow("没有更多数据了");
        } else {
            getMoreData();
        }
    }

    /**
     * Click handler for the error panel, wired up by WaitforFragment_ViewBinding.
     */
    @OnClick(R.id.error_msg)
    public void Error_msg() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            showErrorMessage(1);
        } else {
            getNewData();
        }
    }


    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        isLastPage = false;
        getNewData();
    }

    /**
     * The offline panel appears only when the list is also empty. With rows already shown, the
     * request is sent anyway and fails through waitFail. Resetting pageNumber to 1 makes
     * waitSuccess replace the list instead of appending to it.
     */
    public void getNewData() {
        if (pull_refreshview.getVisibility() == View.GONE) {
            hideErrorMessage();
        }
        if (!NetworkHelper.checkNetWorkStatus() && groupmodel.getList().size() == 0) {
            showErrorMessage(1);
        } else {
            pageNumber = 1;
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            if (type == 0) {
                params.put("orderSort", "wait");
            } else if (type == 1) {
                params.put("orderSort", "picking");
            } else if (type == 2) {
                params.put("orderSort", "delivering");
            }
            params.put("pageNumber", pageNumber + "");
            params.put("pageSize", "20");
            mvpPresenter.getwait(params);
        }
    }

    /**
     * pageNumber is incremented before the request; if the request fails, waitFail undoes that so
     * the same page is asked for again.
     */
    public void getMoreData() {
        if (pull_refreshview.getVisibility() == View.GONE) {
            hideErrorMessage();
        }
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("暂无网络");
        } else {

            pageNumber++;
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            if (type == 0) {
                params.put("orderSort", "wait");
            } else if (type == 1) {
                params.put("orderSort", "picking");
            } else if (type == 2) {
                params.put("orderSort", "delivering");
            }
            params.put("pageNumber", pageNumber + "");
            params.put("pageSize", "20");
            mvpPresenter.getwait(params);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Deadline five seconds (5000 ms) after the current elapsed-realtime clock used by
     * CountDownTask.
     */
    public long getDeadlineMillis() {
        return CountDownTask.elapsedRealtime() + (5 * 1000);
    }

    @Override
    public void waitSuccess(BillDetail response) {
        // On page 1 the old rows are cleared before the new ones are appended; later pages only
        // append. An empty first page shows the "no orders" panel (status 3), while an empty later
        // page adds nothing and leaves the list as it is.
        pull_refreshview.onHeaderRefreshComplete();
        pull_refreshview.onFooterRefreshComplete();
        if (pageNumber == 1) {
            groupmodel.getList().clear();
        }
        if (response.getData() != null) {
            for (int i = 0; i < response.getData().size(); i++) {
                groupmodel.getList().add(response.getData().get(i));
            }
        }
        if (pageNumber == 1) {
            if (list.size() == 0) {
                showErrorMessage(3);
            }
        }
        adapter.notifyDataSetChanged();
        // Refreshes the order counts in MainActivity that onFooterRefresh compares against.
        notifyMain();
        pull_refreshview.onFooterRefreshComplete();
        pull_refreshview.onHeaderRefreshComplete();

    }

    @Override
    public void waitFail(int code, String msg) {
        pull_refreshview.onHeaderRefreshComplete();
        pull_refreshview.onFooterRefreshComplete();
        // A page that did not load is asked for again on the next pull-up.
        if (pageNumber > 1) {
            pageNumber--;
        }
        // Only the wait list shows the failure message; the other two fail silently apart from
        // stopping the indicators.
        if (type == 0) {
            toastShow(msg);
        }
    }

    public void notifyMain() {
        // Relies on the static MainActivity.instance being set while this fragment is in use.
        MainActivity.instance.getCount();
    }

    @Override
    public void ordersgrabSuccess(HttpResult<JSONObject> result) {
        // Status 1 means the grab succeeded. With more than one row, the row is removed locally.
        // With one row left, the list is reloaded instead, so an empty result can show the "no
        // orders" panel. Event 16 makes the picking and delivering fragments reload, according to
        // the EventBus handler below.
        if (result.getStatus() == 1) {
            if (position_option >= 0 && list.size() > 1) {
                list.remove(position_option);
                Log.v("remove", position_option + "");
                toastShow("接单成功");
                adapter.notifyDataSetChanged();
                notifyMain();
            } else {
                getNewData();
            }
            EventBus.getDefault().post(new MessageEventBus(16, "1"));
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void ordersgrabFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void orderspickupSuccess(HttpResult<JSONObject> result) {
        // Same row handling as ordersgrabSuccess. Event 32 is handled only by the delivering list
        // (type 2), which reloads.
        if (result.getStatus() == 1) {
            if (position_option >= 0 && list.size() > 1) {
                list.remove(position_option);
                adapter.notifyDataSetChanged();
                notifyMain();
                Log.v("remove", position_option + "");
                toastShow("取件成功");
            } else {
                getNewData();
            }
            EventBus.getDefault().post(new MessageEventBus(32, "1"));
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void orderspickupFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void ordersfinishSuccess(HttpResult<JSONObject> result) {
        // Same row handling as the other success callbacks, but no EventBus message is posted
        // after a finish.
        if (result.getStatus() == 1) {
            if (position_option >= 0 && list.size() > 1) {
                list.remove(position_option);
                Log.v("remove", position_option + "");
                toastShow("订单完成");
                adapter.notifyDataSetChanged();
                notifyMain();
            } else {
                getNewData();
            }
        } else {
            toastShow(result.getMsg());
        }
    }

    @Override
    public void ordersfinishFail(int code, String msg) {
        toastShow(msg);
    }

    @Override
    public void refuseSuccess(HttpResult<JSONObject> result) {
        // Reloads whatever status the result carries, so a rejected refuse also ends in a fresh
        // list.
        getNewData();
    }

    @Override
    public void refuseFail(int code, String msg) {
        toashdisplay(msg);
        System.out.println("----------------------------fail 1");
    }

    public void toashdisplay(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the wait list reacts to the refresh-order broadcast; fragments of the other types
     * ignore it.
     */
    private final BroadcastReceiver orderBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (type == 0) {
                if (!NetworkHelper.checkNetWorkStatus()) {
                    showErrorMessage(1);
                } else {
                    getNewData();
                }
            }
            System.out.println("----------------------收到广播信息");
        }
    };

    /**
     * Each list type reloads on its own set of statuses. For the wait list, status 2 or 100 with
     * message "listview" only redraws the rows, "detail" is ignored, and any other message
     * reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBus(MessageEventBus m) {
        System.out.println("---------------------------==" + m.getStatus() + "----" + m.getMessage());
        if (type == 0 && (m.getStatus() == 2 || m.getStatus() == 100)) {
            if ("listview".equals(m.getMessage())) {
                adapter.notifyDataSetChanged();
                return;
            } else if ("detail".equals(m.getMessage())) {
                return;
            }
            System.out.println("---------------------------==" + type + "----" + m.getMessage());
            //再次请求网络
            getNewData();
        } else if (type == 1 && (m.getStatus() == 2 || m.getStatus() == 16 || m.getStatus() == 4)) {
            System.out.println("---------------------------==" + type + "----" + m.getMessage());
            //再次请求网络
            getNewData();
        } else if (type == 2 && (m.getStatus() == 8 || m.getStatus() == 16 || m.getStatus() == 32 || m.getStatus() == 4)) {
            System.out.println("---------------------------==" + type + "----" + m.getMessage());
            //再次请求网络
            getNewData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        if (orderBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(orderBroadcastReceiver);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The progress dialog is built in onViewCreated, so it exists only if the view was created
        // before this runs.
        mDialog.dismiss();
    }

    /**
     * Reloads while the rider's onlineStatus is 1; otherwise it shows the paused-orders panel
     * (status 4).
     */
    public void FragmentRefreash() {
        if (MyApplication.getInstance().getUserModel().getOnlineStatus() == 1) {
            getNewData();
        } else {
            showErrorMessage(4);
        }
    }

}
