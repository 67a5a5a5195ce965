/*
 * Exercises the side drawer opened by person_accout: the profile header, the screen each menu
 * entry opens, the work/rest switch and the order-application dialog. The switch test captures
 * System.out to see the location-gathering callbacks start and stop. It also checks the rider's
 * onlineStatus on the server and the message the three order tabs show.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.balance.view.AccountbalanceActivity;
import com.example.administrator.xiayidan_rider.feature.ordercalc.view.OdercalcActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.ModifypasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.SettingPasswordActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.UsercoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static com.example.administrator.xiayidan_rider.Riders.page;
import static com.example.administrator.xiayidan_rider.Riders.texts;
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
        // The phone appears with its middle digits masked. A freshly signed-in rider is at work,
        // so the switch starts selected.
        assertTrue(drawer, drawer.contains("[text_name] 张三\n[text_phone] 138****0001\n[setting_show] 工作中"));
        assertTrue(host.find("select_imageview").isSelected());

        // items and screens are parallel arrays: entry i must open screens[i].
        String[] items = {"order_calc", "lock_gai", "balance_my", "password_change", "menu_head"};
        Class<?>[] screens = {OdercalcActivity.class, ModifypasswordActivity.class, AccountbalanceActivity.class,
                SettingPasswordActivity.class, UsercoreActivity.class};
        for (int i = 0; i < items.length; i++) {
            // After going back the drawer may be closed. If the entry's view cannot be found, the
            // drawer is reopened before the click.
            if (host.find(items[i]) == null) {
                host.click("person_accout");
            }
            host.click(items[i]);
            assertScreen(host, screens[i]);
            // back returns from the opened screen, so the next entry starts from the main screen.
            host.back();
        }
    }

    /** Location is traced while the rider works. */
    @Test
    public void theSwitchPutsTheRiderToRestAndBackToWork() {
        // System.out is swapped for a buffer so the callback names printed during sign-in can be
        // matched. The finally block restores it even when an assertion fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer before log.toString() is read.
        System.setOut(new PrintStream(log, true));
        try {
            AppHost host = Riders.signedIn(Riders.PHONE);
            assertTrue(log.toString().contains("onStartGatherCallback"));
            host.click("person_accout");
            // Clearing the buffer here means the stop callback matched next can only come from the
            // switch click.
            log.reset();
            host.click("select_imageview");
            assertTrue(log.toString().contains("onStopGatherCallback"));
            assertTrue(host.screen().contains("[setting_show] 休息中"));
            assertFalse(host.find("select_imageview").isSelected());
            // The server map holds onlineStatus as a Double: 2.0 while resting, 1.0 while working.
            assertEquals(2.0, Riders.riderOnServer().get("onlineStatus"));
            assertTrue(host.screen().contains("[person_status] 休息中"));
            // All three tabs (0 to 2) show the paused-orders message while the rider rests.
            for (int type = 0; type < 3; type++) {
                assertEquals("暂停接单中\n切换到工作状态后即可接单\n", texts(page(host, type)));
            }

            log.reset();
            host.click("select_imageview");
            assertTrue(log.toString().contains("onStartGatherCallback"));
            assertTrue(host.screen().contains("[setting_show] 工作中"));
            assertEquals(1.0, Riders.riderOnServer().get("onlineStatus"));
            // Back at work, the waiting and delivering tabs reload their orders.
            assertTrue(texts(page(host, 0)).contains("川味小馆"));
            assertTrue(texts(page(host, 2)).contains("鲜果园"));
        } finally {
            System.setOut(out);
        }
    }

    @Test
    public void applyingForOrdersAsksFirstThenSends() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Clicking by visible text opens a confirmation dialog. Only pressing confirm sends the
        // request, which is answered by the success toast.
        host.click("申请订单");
        assertTrue(host.screen().contains("您是否要申请订单？"));
        host.click("确定");
        assertToast("操作成功！");
    }
}
