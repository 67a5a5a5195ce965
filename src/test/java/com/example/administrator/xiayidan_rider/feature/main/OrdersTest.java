/*
 * Follows an order through the rider's tabs: accepting moves it from waiting to picking up, pickup
 * moves it to delivering, and completion credits the balance. Also covers manual and timed refusal
 * of an assigned order, dialling the shop or customer, the detail screen with its goods and
 * progress panels, and the map screen. Tab counts are read from the screen dump, where each label
 * is followed by its count, or by nothing when the tab is empty.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.content.Intent;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.balance.view.AccountbalanceActivity;
import com.example.administrator.xiayidan_rider.feature.main.waitfor.OrderbillDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertShows;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static com.example.administrator.xiayidan_rider.Riders.page;
import static com.example.administrator.xiayidan_rider.Riders.tap;
import static com.example.administrator.xiayidan_rider.Riders.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Test
    public void grabbingAnOrderMovesItToThePickingTab() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // The first accept button on the waiting tab belongs to the first card. That order moves
        // to the picking tab, whose count becomes 2.
        tap(host, page(host, 0), "确认接单");
        assertToast("接单成功");
        assertFalse(texts(page(host, 0)).contains("川味小馆"));
        assertTrue(texts(page(host, 1)).contains("川味小馆\n解放路12号\n王先生\n和平小区3栋\n联系商家\n确认取件"));
        assertTrue(host.screen().contains("待配送\n1\n待取件\n2\n配送中\n1\n"));
    }

    @Test
    public void refusingAnAssignedOrderByHandTakesItOffTheList() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Only the assigned card has a refuse button, so only that order leaves the list and the
        // shop order stays.
        tap(host, page(host, 0), "拒绝接单");
        String waiting = texts(page(host, 0));
        assertFalse(waiting, waiting.contains("老王面馆"));
        assertTrue(waiting, waiting.contains("川味小馆"));
        assertTrue(host.screen().contains("待配送\n1\n"));
    }

    /** The list reads the wall clock: see Riders.wallClockIsAppClock. */
    @Test
    @Config(instrumentedPackages = "com.example.administrator.xiayidan_rider.feature.main.adapter")
    public void anAssignedOrderIsRefusedWhenItsTwoMinutesRunOut() {
        Riders.wallClockIsAppClock();
        AppHost host = Riders.signedIn(Riders.PHONE);
        // The assigned card's accept button first shows a countdown starting "01:". After 120
        // seconds the order is refused automatically and the waiting count drops to 1.
        assertTrue(texts(page(host, 0)).contains("老王面馆\n人民路8号\n赵女士\n幸福家园5栋\n拒绝接单\n确认接单 01:"));
        host.waitSeconds(120);
        String waiting = texts(page(host, 0));
        assertFalse(waiting, waiting.contains("老王面馆"));
        assertTrue(host.screen().contains("待配送\n1\n"));
    }

    @Test
    public void confirmingPickupMovesTheOrderToDelivering() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        tap(host, page(host, 1), "确认取件");
        // After pickup the picking tab is empty and has no count, while delivering counts 2.
        assertTrue(texts(page(host, 1)).contains("暂无新订单\n点击刷新"));
        assertTrue(texts(page(host, 2)).contains("甜心蛋糕\n中山路66号\n孙先生\n阳光花园2栋\n联系顾客\n确认完成"));
        assertTrue(host.screen().contains("待配送\n2\n待取件\n配送中\n2\n"));
    }

    @Test
    public void confirmingDeliveryPaysTheRewardIntoTheBalance() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Completing the delivery is expected to credit the fee, after which the balance screen
        // shows 133.00.
        tap(host, page(host, 2), "确认完成");
        assertTrue(texts(page(host, 2)).contains("暂无新订单"));
        assertTrue(host.screen().contains("配送中\n"));
        host.click("person_accout");
        host.click("balance_my");
        assertScreen(host, AccountbalanceActivity.class);
        assertTrue(host.screen(), host.screen().contains("133.00"));
    }

    @Test
    public void callingTheShopOrTheCustomerOpensTheDialer() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // allow grants the call permission in advance, so the tap dials instead of requesting the
        // permission first.
        host.allow();
        Intent shop = Riders.tapForIntent(host, AppHost.find(page(host, 1), "联系商家"));
        assertEquals(Intent.ACTION_DIAL, shop.getAction());
        assertEquals("tel:13900000013", shop.getDataString());
        // The customer number comes from the order on the delivering tab, not from the one on tab
        // 1.
        Intent customer = Riders.tapForIntent(host, AppHost.find(page(host, 2), "联系顾客"));
        assertEquals(Intent.ACTION_DIAL, customer.getAction());
        assertEquals("tel:13900000024", customer.getDataString());
    }

    @Test
    public void orderDetailShowsTheOrderAndItsGoodsAndProgressPanels() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        tap(host, page(host, 1), "甜心蛋糕");
        assertScreen(host, OrderbillDetailActivity.class);
        assertShows(host.screen(), "[title_name] 订单详情", "[shop_name] 甜心蛋糕", "[shop_adress] 中山路66号",
                "[user_name] 孙先生", "[user_adress] 阳光花园2栋", "[order_number] XD0013", "[order_getphone] C021",
                "[order_shop_phone] 13900000013", "[order_user_phone] 13900000023", "[order_detail] 水果蛋糕等2件商品",
                "[order_progress] 已接单", "[item_juli_instance] 3.1km", "[textview_left] 联系商家", "[textview_right] 确认取件");

        // order_detail_show opens the goods panel. back closes it before the progress panel is
        // opened.
        host.click("order_detail_show");
        assertShows(host.screen(), "[title_name] 商品信息", "[food_name] 水果蛋糕\n[food_name] 蜡烛", "[text_allprice] 88.00",
                "[text_message] 生日蜡烛");
        host.back();

        host.click("order_progress_show");
        String progress = host.screen();
        assertShows(progress, "[title_name] 配送进度", "[one_name] 孙先生，13900000023", "[two_name] 下一单骑士：张三，接到订单");
        // So far the progress shows only the accepted step, not the departure step.
        assertFalse(progress, progress.contains("出发送单"));
    }

    @Test
    public void theMapScreenShowsTheOrdersRoute() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // The locate icon on the first waiting card opens the map for that order. settle is called
        // before the screen check.
        page(host, 0).findViewById(R.id.image_dingwei).performClick();
        host.settle();
        assertScreen(host, BaiduActivity.class);
        assertShows(host.screen(), "[shop_name] 川味小馆\n[shop_adress] 解放路12号", "[user_name] 王先生\n[user_adress] 和平小区3栋",
                "[item_juli_instance] 2.3km");
    }
}
