/*
 * Drives the order statistics screen opened from the side drawer: today's figures, figures for a
 * picked date range, and the lists of completed and overtime orders behind them. It also covers
 * the checks on the filter dialog's dates and a pull to refresh with no network. Every test starts
 * with opened(), and the range tests go through pickRange, which opens the filter dialog, sets
 * both dates through pick and confirms. The expected numbers come from the delivery records the
 * stub server is seeded with.
 */
package com.example.administrator.xiayidan_rider.feature.ordercalc;

import android.content.Context;
import android.net.ConnectivityManager;

import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.ordercalc.view.Odercalc_detailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.LocalDateTime;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertShows;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderCalcTest {

    @Test
    public void statisticsShowTodaysFigures() {
        AppHost host = opened();
        // The seeded delivery XD0005 was completed ten minutes before the server started.
        boolean today = LocalDateTime.now().minusMinutes(10).toLocalDate().equals(LocalDate.now());
        // Each expected line is "[id name] text", as AppHost.screen prints a visible text view.
        assertShows(host.screen(), "[title_name] 订单统计", "[title_right] 筛选", "[text_data] 今日",
                today ? "[text_shouru] 收入：¥ 6.00" : "[text_shouru] 收入：¥ 0.00",
                "[text_wancheng] " + (today ? 1 : 0), "[text_chaoshi] 0",
                "[text_yongshi] " + (today ? 35 : 0) + "分钟", "[text_all_lucheng] " + (today ? "2.8km" : "0.0km"));
    }

    @Test
    public void statisticsForAPickedDateRange() {
        AppHost host = opened();
        LocalDate from = LocalDate.now().minusDays(3);
        pickRange(host, from, LocalDate.now());
        // Over the last three days there are two completed orders: 6.00 + 7.50 = 13.50 yuan, 35 +
        // 50 = 85 minutes, shown averaged as 42 minutes, and 2.8 + 4.0 = 6.8 km, or 3.4 km each.
        // One of the two is overtime.
        assertShows(host.screen(), "[text_data] " + from + " - " + LocalDate.now(), "[text_shouru] 收入：¥ 13.50",
                "[text_wancheng] 2", "[text_chaoshi] 1", "[text_yongshi] 85分钟", "[text_pingjuyongshi] 42分钟",
                "[text_all_lucheng] 6.8km", "[text_pingjulucheng] 3.4km");
    }

    @Test
    public void completedAndOvertimeOrdersAreListed() {
        AppHost host = opened();
        pickRange(host, LocalDate.now().minusDays(3), LocalDate.now());
        // yi_wancheng opens the detail list of the completed orders for the range just picked.
        host.click("yi_wancheng");
        assertScreen(host, Odercalc_detailActivity.class);
        String done = host.screen();
        // Both expected cards begin at " 送达" rather than at an id tag, so they match the status
        // line whatever precedes it on that line.
        assertShows(done, "[title_name] 订单明细", " 送达\n[text_price] 6.00\n[text_price_right] 元\n[show_name] 川味小馆\n[to_address] 滨江苑4栋601室\n"
                + "[text_number] XD0005\n[order_time] 35分钟", " 送达\n[text_price] 7.50\n[text_price_right] 元\n[show_name] 老王面馆\n"
                + "[to_address] 翠湖小区6栋402室\n[text_number] XD0006\n[order_time] 50分钟");
        // back closes the detail screen, so chao_shi is tapped on the statistics screen.
        host.back();
        host.click("chao_shi");
        String late = host.screen();
        assertShows(late, "[type_order] 超时\n[text_price] 7.50\n[text_price_right] 元\n[show_name] 老王面馆");
        // The overtime list holds only the late 7.50 order, not the on-time XD0005.
        assertFalse(late, late.contains("XD0005"));
    }

    @Test
    public void theDateRangeIsCheckedBeforeItIsUsed() {
        AppHost host = opened();
        host.click("筛选");
        // The dialog checks in this order: start date missing, then end date missing, then start
        // later than end, each refused with a toast.
        host.click("确定");
        assertToast("请选择开始时间");

        host.click("筛选");
        pick(host, "tv_begindate_timepicker_layout", LocalDate.now());
        host.click("确定");
        assertToast("请选择结束时间");

        host.click("筛选");
        // Reopening the dialog keeps the start date picked before, while the end still shows its
        // placeholder.
        assertShows(host.screen(), LocalDate.now() + "\n至\n[tv_endDate_timepicker_layout] 结束日期");
        pick(host, "tv_endDate_timepicker_layout", LocalDate.now().minusDays(1));
        host.click("确定");
        assertToast("开始日期不能大于结束日期");
        // The refused range leaves the heading at 今日.
        assertShows(host.screen(), "[text_data] 今日");
    }

    @Test
    public void aRefreshWithoutANetworkEnds() {
        AppHost host = opened();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app finds no connection when it refreshes.
        shadowOf(cm).setActiveNetworkInfo(null);
        host.pull(host.find("pull_refresh_view"), true);
        assertToast("暂无网络");
        // The refresh header must end rather than stay in its refreshing state.
        assertFalse(host.screen(), host.screen().contains("正在刷新..."));
    }

    private static AppHost opened() {
        return Riders.fromDrawer(Riders.PHONE, "order_calc");
    }

    /**
     * Both dates are set before confirming, because the dialog refuses a missing start or end
     * date.
     */
    private static void pickRange(AppHost host, LocalDate from, LocalDate to) {
        host.click("筛选");
        pick(host, "tv_begindate_timepicker_layout", from);
        pick(host, "tv_endDate_timepicker_layout", to);
        host.click("确定");
    }

    /** Taps the date button of the filter dialog and sets the date in the picker that opens. */
    private static void pick(AppHost host, String button, LocalDate date) {
        host.click(button);
        host.date(date);
    }
}
