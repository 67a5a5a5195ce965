/*
 * Covers the order actions on the detail screen, server refusals, offline behaviour, the
 * call-permission request and what a part-time rider is shown. Server state is changed from
 * outside the app with Riders.post and a rider token, so the app's next action meets an order that
 * has already changed. The offline test sets the shadowed ConnectivityManager's active network to
 * null and later restores it. It also delivers a push notification through PushTest.send to
 * trigger a reload of the list.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.xiayidan_rider.Riders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static com.example.administrator.xiayidan_rider.Riders.page;
import static com.example.administrator.xiayidan_rider.Riders.tap;
import static com.example.administrator.xiayidan_rider.Riders.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    @Test
    public void theDetailScreensButtonsActAndCloseIt() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Tapping a card's shop name opens its detail. Each action button there shows its toast,
        // returns to MainActivity and moves the order on to the next tab.
        tap(host, page(host, 0), "川味小馆");
        host.click("确认接单");
        assertToast("接单成功");
        assertScreen(host, MainActivity.class);
        assertTrue(texts(page(host, 1)).contains("川味小馆"));

        tap(host, page(host, 0), "老王面馆");
        host.click("拒绝接单");
        assertToast("拒绝成功");
        assertScreen(host, MainActivity.class);
        // With one order accepted and the other refused, the waiting tab is left with its empty
        // message.
        assertEquals("暂无新订单\n点击刷新\n", texts(page(host, 0)));

        tap(host, page(host, 1), "甜心蛋糕");
        host.click("确认取件");
        assertToast("取件成功");
        assertTrue(texts(page(host, 2)).contains("甜心蛋糕"));

        tap(host, page(host, 2), "鲜果园");
        host.click("确认完成");
        assertToast("订单完成");
        assertScreen(host, MainActivity.class);
        assertFalse(texts(page(host, 2)).contains("鲜果园"));
        // A tab with no orders has no count, so its label is followed directly by the next label.
        assertTrue(host.screen().contains("待配送\n待取件\n1\n配送中\n1\n"));
    }

    @Test
    public void theServersRefusalsAreShown() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Another rider grabs O1 first, so this rider's accept is refused as already taken.
        Riders.post("/api/rider/orders/grab", "accessToken", Riders.token("13800000002"), "orderId", "O1");
        tap(host, page(host, 0), "确认接单");
        assertToast("订单已被接单");

        // O3 is picked up through the server first, so the app's own pickup meets a changed
        // status.
        Riders.post("/api/rider/orders/pickup", "accessToken", Riders.token(Riders.PHONE), "orderId", "O3");
        tap(host, page(host, 1), "确认取件");
        assertToast("订单状态已变更");
    }

    @Test
    public void withoutANetworkNothingIsSentAndTheListSaysSo() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored for the last step.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);

        PushTest.send(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":\"assigned\"}"));
        // settle is called before reading the list, so the reload started by the push has run.
        host.settle();
        assertEquals("网络不可用\n请检查网络后点击重试\n", texts(page(host, 0)));
        // Tapping the message retries, but while still offline the message stays.
        tap(host, page(host, 0), "网络不可用");
        assertEquals("网络不可用\n请检查网络后点击重试\n", texts(page(host, 0)));
        host.click("申请订单");
        assertToast("没有网络，不可操作");
        host.click("person_accout");
        // Offline, the drawer has no order_calc entry.
        assertNull(host.find("order_calc"));

        // Once the network is restored, the same tap reloads the orders.
        shadowOf(cm).setActiveNetworkInfo(online);
        tap(host, page(host, 0), "网络不可用");
        assertTrue(texts(page(host, 0)).contains("川味小馆"));
    }

    @Test
    public void dialingAsksForThePhonePermissionFirst() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Without the permission granted, the tap must not produce a dial intent. Instead,
        // CALL_PHONE is requested with request code 321.
        Intent asked = Riders.tapForIntent(host, AppHost.find(page(host, 1), "联系商家"));
        assertTrue(asked == null || !Intent.ACTION_DIAL.equals(asked.getAction()));
        assertEquals(321, shadowOf(host.current()).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(host.current()).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void aPartTimeRiderSeesNoMoney() {
        // This rider's cards show no delivery fee. The drawer starts in the resting state and
        // lacks the balance and password entries, and the statistics screen has no text_shouru.
        AppHost host = Riders.signedIn("13800000002");
        String waiting = texts(page(host, 0));
        assertTrue(waiting, waiting.contains("川味小馆") && !waiting.contains("配送费"));
        host.click("person_accout");
        assertTrue(host.screen().contains("[text_name] 李四\n[text_phone] 138****0002\n[setting_show] 休息中"));
        assertNull(host.find("balance_my"));
        assertNull(host.find("password_change"));
        host.click("order_calc");
        assertNull(host.find("text_shouru"));
        // With nothing to list, yi_wancheng gives the no-data toast.
        host.click("yi_wancheng");
        assertToast("暂无数据");
    }
}
