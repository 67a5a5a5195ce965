/*
 * Shows a rider's order statistics either for today or for a chosen date range, and opens the
 * completed or overtime order list for the same range. onCreate records today's date and, when an
 * access token is present, calls getPerformances(0); the filter dialog's confirm button calls
 * getPerformances(1) once the picked dates pass its checks. getPerformances builds a parameter map
 * and passes it to the presenter. The presenter's result comes back through getPerformanceSuccess
 * or getPerformanceFail, and both end the pull-to-refresh state. thisType remembers the last mode,
 * so a pull-down refresh repeats the same query, and the date label text is what the click handler
 * uses to choose the dates sent to the detail screen.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc.view;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.feature.ordercalc.OdercalcContract;
import com.example.administrator.xiayidan_rider.feature.ordercalc.OdercalcPresenter;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrderDetailModel;
import com.example.administrator.xiayidan_rider.feature.ordercalc.model.OrdercalcModel;
import com.example.administrator.xiayidan_rider.utils.base.MvpActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.HttpResult;
import com.jalberia.kisstools.utils.NetworkHelper;
import com.jalberia.pulltorefreshview.PullToRefreshView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class OdercalcActivity extends MvpActivity<OdercalcPresenter> implements OdercalcContract.View,
        PullToRefreshView.OnHeaderRefreshListener,
        PullToRefreshView.OnFooterRefreshListener{
  @BindView(R.id.title_back)
  LinearLayout titleback;
  @BindView(R.id.title_name)
  TextView titlename;
  @BindView(R.id.title_right)
  TextView titleright;
  @BindView(R.id.pull_refresh_view)
  PullToRefreshView pull_refreshview;//刷新控件


  @BindView(R.id.text_shouru)
  TextView textshouru;//收入
  @BindView(R.id.text_wancheng)
  TextView textwancheng;//完成
  @BindView(R.id.text_chaoshi)
  TextView textchaoshi;//超时
  @BindView(R.id.text_yongshi)
  TextView textyongshi;//用时
  @BindView(R.id.text_pingjuyongshi)
  TextView textpingjuyongshi;//平均用时
  @BindView(R.id.text_all_lucheng)
  TextView text_alllucheng;//路程
  @BindView(R.id.text_pingjulucheng)
  TextView textpingjulucheng;//平均路程
  @BindView(R.id.text_data)
  TextView textdata;//日期

  /**
   * Reassigned each time the filter dialog is built, so the date picker callbacks always write to
   * the buttons of the latest dialog.
   */
  private Button btn_begindate, btn_endDate;
  /**
   * Both ends of the range stay null until picked in the date picker and then persist across
   * dialogs; the confirm handler parses them with yyyy-MM-dd, so the R.string.date format has to
   * yield that layout for the range check to run.
   */
  private String startDate;//开始时间
  private String endDate;//结束时间
  /**
   * Today as yyyy-MM-dd, computed once in onCreate and not refreshed afterwards.
   */
  private String nowData;//当前时间

  /**
   * 0 means today and 1 means the picked range; onHeaderRefresh passes it back into
   * getPerformances.
   */
  private int thisType;//传给刷新的类型

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_odercalc);
    titlename.setText("订单统计");
    titleright.setText("筛选");

    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    nowData=formatter.format(curDate);//当前日期

    pull_refreshview.setOnHeaderRefreshListener(this);
    pull_refreshview.setOnFooterRefreshListener(this);
    // With the footer hidden, only pull-down refresh is offered, and onFooterRefresh just ends
    // both refresh states.
    pull_refreshview.setVisibleFooter(View.GONE);

    //网络请求
    if (!MyApplication.getInstance().getUserModel().getAccessToken().isEmpty()){
      // The first query runs only when the token is non-empty; otherwise the figures stay blank
      // until a refresh or a filter.
      getPerformances(0);
    }
    // Rider type "1" only hides the income view, and getPerformanceSuccess still writes the amount
    // into it.
    if (MyApplication.getInstance().getUserModel().getRiderType()!=null&&"1".equals(MyApplication.getInstance()
            .getUserModel().getRiderType())){
      textshouru.setVisibility(View.GONE);//骑手类型为1时不显示收入
    }

  }

  @OnClick({R.id.all_lucheng, R.id.pingju_lucheng, R.id.chao_shi, R.id.zong_yongshi,R.id
          .pingju_yongshi,
          R.id.yi_wancheng, R.id.title_back,R.id.title_right})
  public void onclick(View v) {
    // Only back, filter, completed and overtime do anything; the distance and duration ids reach a
    // bare break.
    switch (v.getId()) {
      case R.id.title_back:
        this.onBackPressed();
        break;
      case R.id.title_right:
        showFilterDialog();
        break;
      case R.id.yi_wancheng://完成订单

        Intent intent2 = new Intent(this, Odercalc_detailActivity.class);
        Bundle bundle2 = new Bundle();//0：完成订单列表，1：超时订单列表
        bundle2.putInt("type", 0);
        // The label reads "今日" after any type-0 query, so the detail screen gets today from
        // 00:00:00 to 23:59:59; otherwise it gets the picked range, e.g. beginDate is startDate
        // plus " 00:00:00" and endDate is endDate plus " 23:59:59".
        if(textdata.getText().toString().equals("今日")){
          bundle2.putString("beginDate", nowData+" 00:00:00");
          bundle2.putString("endDate", nowData+" 23:59:59");
        }else {
          bundle2.putString("beginDate", startDate+" 00:00:00");
          bundle2.putString("endDate", endDate+" 23:59:59");
        }
        intent2.putExtras(bundle2);
        startActivity(intent2);
        break;
      case R.id.chao_shi:
        // Builds the same bundle as the completed case and differs only in type 1.
        Intent intent1 = new Intent(this, Odercalc_detailActivity.class);
        Bundle bundle = new Bundle();//0：完成订单列表，1：超时订单列表
        bundle.putInt("type", 1);
        if(textdata.getText().toString().equals("今日")){
          bundle.putString("beginDate", nowData+" 00:00:00");
          bundle.putString("endDate", nowData+" 23:59:59");
        }else {
          bundle.putString("beginDate", startDate+" 00:00:00");//开始时间
          bundle.putString("endDate", endDate+" 23:59:59");
        }
        intent1.putExtras(bundle);
        startActivity(intent1);
        break;
      case R.id.all_lucheng:
        break;
      case R.id.pingju_lucheng:
        break;

      case R.id.zong_yongshi:
        break;
      case R.id.pingju_yongshi:
        break;
    }
  }
  //网络请求
  public void getPerformances(int type){
    // Saved before the network check, so a later refresh repeats this mode even when this call
    // found no network.
    thisType=type;
    // Without a network no presenter callback will arrive, so the header refresh has to be ended
    // here.
    if (!NetworkHelper.checkNetWorkStatus()){
      toastShow("暂无网络");
      pull_refreshview.onHeaderRefreshComplete();
    }
    else {
      // The date keys are added to whatever token-bearing parameter map this call returns.
      Map<String,String> map= MyApplication.getInstance().getDefaultParamsUseToken();
      if (type==1){
        map.put("beginDate",startDate+ " 00:00:00");
        map.put("endDate",endDate+" 23:59:59");
        // The label changes before the request returns, so after a failed request it still shows
        // the requested range.
        textdata.setText(startDate+ " - " +endDate);
      }else {
        map.put("beginDate",nowData+ " 00:00:00");
        map.put("endDate",nowData+" 23:59:59");
        textdata.setText("今日");
      }
      // The outcome arrives through getPerformanceSuccess or getPerformanceFail.
      mvpPresenter.getPerformance(map);
    }

  }

  @Override
  protected OdercalcPresenter createPresenter() {
    return new OdercalcPresenter(this);
  }

  /**
   * Reopening the dialog shows the earlier picks on the date buttons, so the previous range is
   * kept.
   */
  private void showFilterDialog() {
    MaterialDialog dialog = new MaterialDialog.Builder(mActivity)
            .title("选择统计时间")
            .customView(R.layout.layout_custom_datepicker, false)
            .positiveText("确定")
            .positiveColor(0xFF0096FF)
            .neutralText("取消")
            .neutralColor(0xFF0096FF)
            .onPositive(new MaterialDialog.SingleButtonCallback() {
              @Override
              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Confirm checks in order that the start is set, then the end, then that the start
                // is not after the end; only then does it run a type-1 query.
                if (TextUtils.isEmpty(startDate))
                  toastShow("请选择开始时间");
                else if (TextUtils.isEmpty(endDate))
                  toastShow("请选择结束时间");
                else{
                  SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                  try {
                    Date d1 = sdf.parse(startDate);
                    Date d2 = sdf.parse(endDate);
                    // A same-day range gives diff 0, which passes; a start later than the end
                    // gives a negative diff, a toast and no request.
                    long diff = d2.getTime() - d1.getTime();

                    if (diff>=0)
                    {
                      getPerformances(1);//网络请求
                    }
                    else{
                      toastShow("开始日期不能大于结束日期");
                    }
                  } catch (ParseException e) {
                    // A parse failure is only printed: no toast and no request follow.
                    e.printStackTrace();
                  }
                }

              }
            })
            .build();

    // The buttons live inside the custom view, so they are looked up after build() and before
    // show().
    btn_begindate = (Button) dialog.findViewById(R.id.tv_begindate_timepicker_layout);
    btn_endDate = (Button) dialog.findViewById(R.id.tv_endDate_timepicker_layout);
    if (!TextUtils.isEmpty(startDate)){
      btn_begindate.setText(startDate);//开始时间
    }else {
      btn_begindate.setText(R.string.begindateTimedSales);
    }
    if (!TextUtils.isEmpty(endDate)){
      btn_endDate.setText(endDate);//结束时间
    }else {
      btn_endDate.setText(R.string.enddateTimedSales);
    }
    btn_begindate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDatePickerDialog(true);//true：开始时间
      }
    });

    btn_endDate.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showDatePickerDialog(false);//false：结束时间
      }
    });
    dialog.show();//自定义时间筛选
  }

  //时间筛选框
  private void showDatePickerDialog(final boolean isBeginDate) {
    Calendar mCalendar = Calendar.getInstance();
    DatePickerDialog dateDialog = new DatePickerDialog(mActivity,android.R.style
            .Theme_DeviceDefault_Light_Dialog_Alert,new DatePickerDialog.OnDateSetListener() {
      public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
        // R.string.date serves as a String.format pattern that takes year, month and day as
        // arguments.
        String date = getString(R.string.date);
        if (isBeginDate) {
          //月份从0开始
          startDate = String.format(date, year, monthOfYear + 1, dayOfMonth);//日期格式化
          btn_begindate.setText(startDate);//开始时间
        }else {
          endDate = String.format(date, year, monthOfYear+1, dayOfMonth);
          btn_endDate.setText(endDate);//结束时间
        }
      }
    },mCalendar.get(Calendar.YEAR),mCalendar.get(Calendar.MONTH),mCalendar.get(Calendar.DAY_OF_MONTH)
            +1);

    dateDialog.setCancelable(true);
    // Touching outside does not dismiss the picker, but back still does because it is cancelable.
    dateDialog.setCanceledOnTouchOutside(false);

    DatePicker picker = dateDialog.getDatePicker();
    // One second before now still falls on today, so today remains selectable.
    picker.setMaxDate(System.currentTimeMillis() - 1000);//不能选择将来的日期

    dateDialog.show();
  }

  /**
   * 上拉加载，直接结束刷新
   * @param pullToRefreshView
   */
  @Override
  public void onFooterRefresh(PullToRefreshView pullToRefreshView) {
    // Ends both states, so no load-more request is ever sent.
    pull_refreshview.onHeaderRefreshComplete();
    pull_refreshview.onFooterRefreshComplete();
  }

  /**
   * 下拉刷新
   * @param pullToRefreshView
   */
  @Override
  public void onHeaderRefresh(PullToRefreshView pullToRefreshView) {

    //开始刷新
    getPerformances(thisType);
  }

  //显示对话框
  @Override
  public void showprogress() {
    showProgressDialog();
  }
  //对话框消失
  @Override
  public void hideprogress() {
    hideProgressDialog();
  }
  //业绩统计
  @Override
  public void getPerformanceSuccess(HttpResult<OrdercalcModel> result) {
    // Both refresh states end before the views are filled; result.getData() must be non-null here,
    // because every line below dereferences it.
    pull_refreshview.onHeaderRefreshComplete();
    pull_refreshview.onFooterRefreshComplete();
    textshouru.setText("收入：¥ "+result.getData().getTotalAmount());
    textwancheng.setText(result.getData().getOrderCount());
    textchaoshi.setText(result.getData().getOvertimeOrderCount());
    textyongshi.setText(result.getData().getOrderTotalDuration());
    textpingjuyongshi.setText(result.getData().getAvgDurationPerOrder());
    text_alllucheng.setText(result.getData().getTotalDistance());
    textpingjulucheng.setText(result.getData().getAvgDistancePerOrder());
  }

  @Override
  public void getPerformanceFail(int code, String msg) {
    // On failure the previous figures stay on screen and only the message is shown.
    pull_refreshview.onHeaderRefreshComplete();
    pull_refreshview.onFooterRefreshComplete();
    toastShow(msg);
  }

  //订单详情
  @Override
  public void orderDetailSuccess(HttpResult<OrderDetailModel> result) {

  }

  @Override
  public void orderDetailFail(int code, String msg) {

  }
}
