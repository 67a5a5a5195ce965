/*
 * Shows a paged list of order details for a date range, asking for finished orders or overtime
 * orders depending on the "type" extra. onCreate reads the extras, wires the pull-to-refresh view,
 * builds the adapter over a shared list and loads page 1. A header pull calls getNewData and a
 * footer pull calls getMoreData; both build the same request map and send it through the
 * presenter, which answers on orderDetailSuccess or orderDetailFail. Those callbacks read the
 * pageNumber, lastpage and list state that the request methods set, so pageNumber must be updated
 * before the request goes out.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.ordercalc.OdercalcContract;
import com.example.administrator.xiayidan_rider.feature.ordercalc.OdercalcPresenter;
import com.example.administrator.xiayidan_rider.feature.ordercalc.adapter.OrderAdapter;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrderDetailModel;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrdercalcModel;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Odercalc_detailActivity extends MvpActivity<OdercalcPresenter> implements OdercalcContract.View, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
    /**
     * 0 asks the server for "finished" orders and any other value for "overtime"; the same value
     * is handed to OrderAdapter.
     */
    private int type;
    private OrderAdapter adapter;
    /**
     * The same list object is given to OrderAdapter, so rows are cleared and appended in place and
     * then shown with notifyDataSetChanged rather than by swapping in a new list.
     */
    private List<OrderDetailModel.Bean> list;
    /**
     * Set once the loaded rows reach the server's total, after which getMoreData refuses to
     * request again; getNewData resets it.
     */
    private boolean lastpage;
    /**
     * The current 1-based page number. The page size is always "10".
     */
    private int pageNumber;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshView pull_refreshview;
    @BindView(R.id.listview_odermingxi)
    ListView listviewodermingxi;
    /**
     * Sent unchanged as the beginDate and endDate request parameters; an empty string when the
     * extra is absent.
     */
    private String beginDate;
    private String endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_odercalc_detail);
        titlename.setText("订单明细");
        titleright.setVisibility(View.GONE);
        pull_refreshview.setOnFooterRefreshListener(this);
        pull_refreshview.setOnHeaderRefreshListener(this);
        type = 0;
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            type = bundle.getInt("type", 0);
            beginDate = bundle.getString("beginDate", "");
            endDate = bundle.getString("endDate", "");
        }
        pull_refreshview.setOnFooterRefreshListener(this);
        pull_refreshview.setOnHeaderRefreshListener(this);
        // Closes any open refresh indicator before the first load starts.
        pull_refreshview.onHeaderRefreshComplete();
        pull_refreshview.onFooterRefreshComplete();
        list = new ArrayList<>();
        adapter = new OrderAdapter(list, this, type);
        listviewodermingxi.setAdapter(adapter);
        lastpage = false;
        pageNumber = 1;
        getNewData();
    }

    
    /**
     * Restarts at page 1. orderDetailSuccess keys off pageNumber == 1 to drop the old rows before
     * adding the new ones.
     */
    public void getNewData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("网络断开");
            pull_refreshview.onHeaderRefreshComplete();
            pull_refreshview.onFooterRefreshComplete();
            return;
        }

        lastpage = false;
        pageNumber = 1;
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", "10");
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        if (type == 0) {
            params.put("action", "finished");
        } else {
            params.put("action", "overtime");
        }
        mvpPresenter.orderDetail(params);
    }

    /**
     * Advances pageNumber before sending, so orderDetailSuccess appends rather than clears; after
     * page 1 a pull-up requests page 2 and adds its rows below.
     */
    public void getMoreData() {
        if (!NetworkHelper.checkNetWorkStatus()) {
            toastShow("网络断开");
            pull_refreshview.onHeaderRefreshComplete();
            pull_refreshview.onFooterRefreshComplete();
            return;
        }

        // The network check runs first, so an offline pull-up shows the disconnect toast even when
        // no more pages remain.
        if (lastpage) {
            toastShow("暂无更多订单了");
            pull_refreshview.onHeaderRefreshComplete();
            pull_refreshview.onFooterRefreshComplete();
            return;
        }
        pageNumber = pageNumber + 1;
        Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
        params.put("pageNumber", "" + pageNumber);
        params.put("pageSize", "10");
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        if (type == 0) {
            params.put("action", "finished");
        } else {
            params.put("action", "overtime");
        }
        mvpPresenter.orderDetail(params);
    }

    @Override
    protected OdercalcPresenter createPresenter() {
        return new OdercalcPresenter(this);
    }

    /**
     * Only the title bar's back button is routed here; it behaves like the system back key.
     */
    @OnClick({R.id.title_back})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                this.onBackPressed();
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        getMoreData();
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        getNewData();
    }

    @Override
    public void showprogress() {
        showProgressDialog();
    }

    @Override
    public void hideprogress() {
        hideProgressDialog();
    }

    @Override
    public void getPerformanceSuccess(HttpResult<OrdercalcModel> httpResult) {

    }

    @Override
    public void getPerformanceFail(int code, String msg) {

    }

    @Override
    public void orderDetailSuccess(HttpResult<OrderDetailModel> httpResult) {

        if (pageNumber == 1) {
            list.clear();
        }
        // An empty first page shows a toast and the emptied list. An empty later page falls
        // through to the else branch and adds nothing.
        if (pageNumber == 1 && (httpResult.getData().getData() == null || httpResult.getData().getData().size() == 0)) {
            toastShow("暂无数据");
            pull_refreshview.onHeaderRefreshComplete();
            pull_refreshview.onFooterRefreshComplete();
            adapter.notifyDataSetChanged();
        } else {
            if (httpResult.getData().getData() != null && httpResult.getData().getData().size() > 0) {
                for (int i = 0; i < httpResult.getData().getData().size(); i++) {
                    list.add(httpResult.getData().getData().get(i));
                }
            }
            pull_refreshview.onHeaderRefreshComplete();
            pull_refreshview.onFooterRefreshComplete();
            adapter.notifyDataSetChanged();
            // getTotal is compared with every row loaded so far. For example, with a total of 23
            // and a page size of 10, the list holds 23 after page 3, so lastpage becomes true.
            if (list.size() >= httpResult.getTotal()) {
                lastpage = true;
            }
        }

    }

    @Override
    public void orderDetailFail(int code, String msg) {
        // A page that did not load is asked for again on the next pull-up.
        if (pageNumber > 1) {
            pageNumber--;
        }
        toastShow(msg);
        pull_refreshview.onHeaderRefreshComplete();
        pull_refreshview.onFooterRefreshComplete();
    }
}
