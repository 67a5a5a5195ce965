package com.example.administrator.xiayidan_rider.feature.main;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.balance.view.AccountbalanceActivity;
import com.example.administrator.xiayidan_rider.feature.ordercalc.view.OdercalcActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.ModifypasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.SettingPasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.UsercoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.feature.main.Screen.page;
import static com.example.administrator.xiayidan_rider.feature.main.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void theDrawerShowsTheProfileAndLeadsToItsScreens() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        host.click("person_accout");
        String drawer = host.screen();
        assertTrue(drawer, drawer.contains("[text_name] 张三\n[text_phone] 138****0001\n[setting_show] 工作中"));
        assertTrue(host.find("select_imageview").isSelected());

        String[] items = {"order_calc", "lock_gai", "balance_my", "password_change", "menu_head"};
        Class<?>[] screens = {OdercalcActivity.class, ModifypasswordActivity.class, AccountbalanceActivity.class,
                SettingPasswordActivity.class, UsercoreActivity.class};
        for (int i = 0; i < items.length; i++) {
            if (host.find(items[i]) == null) {
                host.click("person_accout");
            }
            host.click(items[i]);
            assertEquals(screens[i], host.current().getClass());
            host.back();
        }
    }

    @Test
    public void theSwitchPutsTheRiderToRestAndBackToWork() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        host.click("person_accout");
        host.click("select_imageview");
        assertTrue(host.screen().contains("[setting_show] 休息中"));
        assertFalse(host.find("select_imageview").isSelected());
        assertEquals(2.0, onlineStatus(), 0);
        assertTrue(host.screen().contains("[person_status] 休息中"));
        for (int type = 0; type < 3; type++) {
            assertEquals("暂停接单中\n切换到工作状态后即可接单\n", texts(page(host, type)));
        }

        host.click("select_imageview");
        assertTrue(host.screen().contains("[setting_show] 工作中"));
        assertEquals(1.0, onlineStatus(), 0);
        assertTrue(texts(page(host, 0)).contains("川味小馆"));
        assertTrue(texts(page(host, 2)).contains("鲜果园"));
    }

    @Test
    public void applyingForOrdersAsksFirstThenSends() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        host.click("申请订单");
        assertTrue(host.screen().contains("您是否要申请订单？"));
        host.click("确定");
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void locationIsTracedWhileTheRiderWorks() {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            AppHost host = Riders.signedIn(Riders.PHONE);
            assertTrue(log.toString().contains("onStartGatherCallback"));
            host.click("person_accout");
            log.reset();
            host.click("select_imageview");
            assertTrue(log.toString().contains("onStopGatherCallback"));
            log.reset();
            host.click("select_imageview");
            assertTrue(log.toString().contains("onStartGatherCallback"));
        } finally {
            System.setOut(out);
        }
    }

    /** The rider's online status as the server keeps it: 1 working, 2 resting. */
    @SuppressWarnings("unchecked")
    private static double onlineStatus() {
        Map<String, Object> data = (Map<String, Object>) Screen.post("/api/rider/detail",
                "accessToken", MyApplication.getInstance().getUser_2().getAccessToken()).get("data");
        return (Double) data.get("onlineStatus");
    }
}
