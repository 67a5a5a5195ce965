/*
 * Lists the rider's balance records page by page, filtered by kind, with pull-down reload and
 * pull-up loading of the next page. getNewData resets to page 1, and getMoreData moves on to the
 * next page. Both build the same parameters (kind, pageNumber, pageSize 20) and call
 * presenter.riderBalance. riderBalanceSuccess appends the returned records and marks the last page
 * once the list holds the reported total. riderBalanceFail steps the page back. The filter panel
 * changes type and reloads, and tapping a row opens the item detail with that record as its
 * argument.
 */
package com.example.administrator.xiayidan_rider.feature.balance.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalanceContract;
import com.example.administrator.xiayidan_rider.feature.balance.AccountbalancePresenter;
import com.example.administrator.xiayidan_rider.feature.balance.adapter.DetailFragmentAdapter;
import com.example.administrator.xiayidan_rider.feature.balance.model.BalanceModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.FindMyAccountRiderModel;
import com.example.administrator.xiayidan_rider.feature.balance.model.MingxiModel;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.utils.base.MvpFragment;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * 将数据显示到listview上，并实现上拉下拉刷新
 *
 */
public class AccountdetailFragment extends MvpFragment<AccountbalancePresenter> implements AccountbalanceContract.View, PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {
    @BindView(R.id.switch_type)
    LinearLayout switchtype;
    @BindView(R.id.title_name)
    TextView title_name;
    @BindView(R.id.mingxi_listview)
    ListView mingxilistview;
    @BindView(R.id.pull_refresh_view)
    PullToRefreshView swipeRefreshLayout;
    /**
     * The same list instance is given to the adapter, so changing it and then calling
     * notifyDataSetChanged updates the ListView. It must not be reassigned after onViewCreated.
     */
    private ArrayList<MingxiModel.Bean> arrayList;
    private DetailFragmentAdapter adapter;
    /**
     * Page number of the latest request, counted from 1.
     */
    private int pageNumber; //页码
    private int type;//1全部明细 2支出明细 3收入明细
    /**
     * Set once the loaded count reaches the server total and cleared only by getNewData.
     */
    private boolean lastPage; //是否最后一页
    @BindView(R.id.imageview_01)ImageView imageview01;
    @BindView(R.id.imageview_02)ImageView imageview02;
    @BindView(R.id.imageview_03)ImageView imageview03;

    /**
     * 创建实例
     */
    public static AccountdetailFragment newInstance() {
        AccountdetailFragment fragment = new AccountdetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_accountdetail, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view starts again on the "all" filter.
        type = 1;
        arrayList = new ArrayList<>();
        adapter = new DetailFragmentAdapter(arrayList, mActivity);
        mingxilistview.setAdapter(adapter);
        swipeRefreshLayout.setOnHeaderRefreshListener(this);//下拉刷新监听
        swipeRefreshLayout.setOnFooterRefreshListener(this);//上拉刷新监听
        // Both refresh indicators are closed before the first load, which then runs without a
        // visible indicator.
        swipeRefreshLayout.onHeaderRefreshComplete();//关闭下拉刷新
        swipeRefreshLayout.onFooterRefreshComplete();//关闭上拉刷新
        getNewData();
    }

    /**
     * 上拉刷新
     */
    @Override
    public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
        getMoreData();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {
        getNewData();
    }

    /**
     * 获取最新数据
     */

    public void getNewData() {
        // Clearing the list here empties it right away; riderBalanceSuccess clears it again for
        // page 1, so a reply that arrives late still does not add duplicate rows.
        arrayList.clear();
        adapter.notifyDataSetChanged();
        lastPage = false;
        pageNumber = 1;
        // When logged out, no request is sent, both indicators are closed and the login screen
        // opens, leaving the list empty.
        if (!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
            Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
            // Maps type to kind: type 2 sends "0", type 3 sends "1", and type 1 or any other value
            // sends "3".
            if (type == 2) {
                params.put("kind","0");
            }else if(type==3){
                params.put("kind","1");
            } else {
                params.put("kind","3");
            }
            // The first request always asks for page "1" with 20 records per page.
            params.put("pageNumber", "" + pageNumber);
            params.put("pageSize", "20");
            mvpPresenter.riderBalance(params);
        } else {
            toastShow("请先登录");
            swipeRefreshLayout.onHeaderRefreshComplete();
            swipeRefreshLayout.onFooterRefreshComplete();
            LoginActivity.startactivity(mActivity);
        }
    }

    /**
     * 获取更多数据
     */
    public void getMoreData() {
        // After the last page no request is sent; the indicators are closed so the pull gesture
        // does not stay spinning.
        if (lastPage) {
            toastShow("暂无更多数据了");
            swipeRefreshLayout.onHeaderRefreshComplete();
            swipeRefreshLayout.onFooterRefreshComplete();
        } else {
            // The page is advanced before the request is sent, and stepped back when no page
            // arrives.
            pageNumber++;
            if (!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()) {
                Map<String, String> params = MyApplication.getInstance().getDefaultParamsUseToken();
                if (type == 2) {
                    params.put("kind","0");
                }else if(type==3){
                    params.put("kind","1");
                } else {
                    params.put("kind","3");
                }
                // For example, after pages 1 and 2 have loaded, this sends pageNumber "3".
                params.put("pageNumber", "" + pageNumber);
                params.put("pageSize", "20");
                mvpPresenter.riderBalance(params);
            } else {
                // The login branch undoes the increment right away, so the next pull asks for the
                // same page again.
                pageNumber--;
                toastShow("请先登录");
                swipeRefreshLayout.onHeaderRefreshComplete();
                swipeRefreshLayout.onFooterRefreshComplete();
                LoginActivity.startactivity(mActivity);
            }
        }

    }

    /**
     * 设置监听点击事件
     */
    @OnClick({R.id.title_back,R.id.ll_switch_01, R.id.ll_switch_02, R.id.ll_switch_03,R.id.switch_type,R.id.ll_visible_switch})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                getActivity().onBackPressed();
                break;
            case R.id.ll_switch_01:
                // The check marks change only when the filter actually changes, but the panel
                // closes, the title resets and the list reloads even when the current filter is
                // chosen again.
                if (type != 1) {
                    type = 1;
                    imageview01.setVisibility(View.VISIBLE);
                    imageview02.setVisibility(View.GONE);
                    imageview03.setVisibility(View.GONE);
                }
                switchtype.setVisibility(View.GONE);
                title_name.setText("全部明细");
                getNewData();
                break;
            case R.id.ll_switch_02:

                if (type != 2) {
                    type = 2;
                    imageview01.setVisibility(View.GONE);
                    imageview02.setVisibility(View.VISIBLE);
                    imageview03.setVisibility(View.GONE);
                }
                switchtype.setVisibility(View.GONE);
                title_name.setText("支出明细");
                getNewData();
                break;
            case R.id.ll_switch_03:
                if (type != 3) {
                    type = 3;
                    imageview01.setVisibility(View.GONE);
                    imageview02.setVisibility(View.GONE);
                    imageview03.setVisibility(View.VISIBLE);
                }
                switchtype.setVisibility(View.GONE);
                title_name.setText("收入明细");
                getNewData();
                break;
            // Tapping the open panel's own background closes it without changing the filter.
            case R.id.switch_type:
                switchtype.setVisibility(View.GONE);
                break;
            case R.id.ll_visible_switch:
                // The ll_visible_switch view shows or hides the filter panel.
                if (switchtype.getVisibility() == View.VISIBLE) {

                    switchtype.setVisibility(View.GONE);
                } else {

                    switchtype.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * 设置事件监听
     */
    @OnItemClick(R.id.mingxi_listview)
    public void onitemclick(int position) {
        // Taps are ignored while the list is empty.
        if (arrayList.size() > 0) {
            addFragment(Accountdetail_itemdetailFragment.newInstance(), getFragmentManager(), position);
        }
    }

    @Override
    protected AccountbalancePresenter createPresenter() {
        return new AccountbalancePresenter(this);
    }

    public void addFragment(Fragment fragment, FragmentManager fragmentManager, int position) {
        Bundle bundle = new Bundle();
        // The tapped record is passed under "bean", which putSerializable accepts only because
        // MingxiModel.Bean is Serializable.
        bundle.putSerializable("bean",arrayList.get(position));
        fragment.setArguments(bundle);
        // The item detail uses the same container id as the activity's screens, so it stacks above
        // this fragment and Back removes it.
        fragmentManager.beginTransaction()
                .add(R.id.accoutn_fragment, fragment, fragment.getClass().getSimpleName())
                .addToBackStack(fragment.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    @Override
    public void riderBalanceSuccess(HttpResult<MingxiModel> result) {
        swipeRefreshLayout.onHeaderRefreshComplete();
        swipeRefreshLayout.onFooterRefreshComplete();
        // On page 1 the list is cleared again, so only the reply's records remain.
        if (pageNumber == 1) {
            arrayList.clear();
        }
         for( int i=0;i<result.getData().getData().size();i++){
             arrayList.add(result.getData().getData().get(i));
         }
        // For example, with a total of 45, pages 1 and 2 give 40 rows, and page 3 brings 5 more
        // for 45 rows, which sets lastPage.
        if (arrayList.size() == result.getTotal()) {
            lastPage = true;
        }
        /**
         * 加载是否是最后一页
         */
        if (lastPage) {
            // The footer is hidden on the last page so no further pull-up can start.
            swipeRefreshLayout.setVisibleFooter(View.GONE);
        } else {
            swipeRefreshLayout.setVisibleFooter(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void riderBalanceFail(int code, String message) {
        swipeRefreshLayout.onHeaderRefreshComplete();
        swipeRefreshLayout.onFooterRefreshComplete();
        // Page 1 is never stepped below 1. A failed load of page 3 goes back to 2, so the next
        // pull asks for page 3 again.
        if (pageNumber > 1) {
            pageNumber--;
        }
        toastShow(message);
    }

    /**
     * This screen shows progress only through the pull view's indicators, so these contract
     * callbacks do nothing here.
     */
    @Override
    public void hideProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void findMyAccountRiderSuccess(HttpResult<FindMyAccountRiderModel> result) {

    }

    @Override
    public void findMyAccountRiderFail(int code, String message) {

    }

    @Override
    public void wechatWithdrawSuccess(HttpResult<JSONObject> result) {

    }

    @Override
    public void wechatWithdrawFail(int code, String message) {

    }

    @Override
    public void getbalanceSuccess(HttpResult<BalanceModel> result) {

    }

    @Override
    public void getbalanceFail(int code, String msg) {

    }
}
