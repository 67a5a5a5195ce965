/*
 * Robolectric tests that drive the balance screens as a rider would, through AppHost clicks and
 * typing against the stub server. They cover reading the balance, filtering and paging the ledger,
 * viewing entries, binding and unbinding withdrawal accounts, and withdrawing. Each test starts
 * from its own sign-in. The helpers at the end reach the balance screen or the unbound account
 * screen, enter digits on the pay-password keypad, and read texts and ledger rows. An exception
 * left uncaught on the test thread is collected and fails the test in noCrash, after the test body
 * has run.
 */
package com.example.administrator.xiayidan_rider.feature.balance;

import android.widget.ListView;
import android.widget.TextView;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.Riders;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Balance, ledger, withdrawal accounts and withdrawals, from the side drawer of the main screen,
 * as the seeded rider 13800000001 (balance 128.50, Alipay zhangsan@example.com, pay password 123456).
 */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    /** What the app threw on the main thread where Android would have ended it. */
    private final List<Throwable> crashes = new ArrayList<>();

    @Before
    public void catchCrashes() {
        // Collects uncaught exceptions on the test thread, where Robolectric runs the app's main
        // looper.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
    }

    @After
    public void noCrash() {
        Thread.currentThread().setUncaughtExceptionHandler(null);
        // Comparing against "[]" prints any collected exceptions in the failure message.
        assertEquals("[]", crashes.toString());
    }

    // ---- what the rider does ----

    @Test
    public void balanceShowsTheRidersWithdrawableAmount() {
        AppHost host = balance();
        assertEquals("AccountbalanceActivity", host.current().getClass().getSimpleName());
        assertEquals("账户余额", text(host, "title_name"));
        // The seeded balance, shown with two decimals.
        assertEquals("128.50", text(host, "text_balance"));
    }

    @Test
    public void ledgerListsTheEntriesOfTheChosenType() {
        AppHost host = balance();
        host.click("提现明细");
        assertTrue(host.screen().contains("[title_name] 全部明细"));
        // Rows come in the server's order: the four seeded entries, with income marked plus and
        // spending marked minus.
        assertEquals(Arrays.asList("+6.00", "-50.00", "+7.50", "+165.00"), rows(host));
        // The filter menu opens from ll_visible_switch each time. The second option keeps spending
        // and the third keeps income, and each choice also changes the title.
        host.click("ll_visible_switch");
        host.click("ll_switch_02");
        assertTrue(host.screen().contains("[title_name] 支出明细"));
        assertEquals(Arrays.asList("-50.00"), rows(host));
        host.click("ll_visible_switch");
        host.click("ll_switch_03");
        assertTrue(host.screen().contains("[title_name] 收入明细"));
        assertEquals(Arrays.asList("+6.00", "+7.50", "+165.00"), rows(host));
    }

    @Test
    public void ledgerEntryShowsItsDetail() {
        AppHost host = balance();
        host.click("提现明细");
        // Row 0 is the +6.00 order income, so its detail shows order and serial numbers; text_yue
        // reads the seeded balance of 128.50.
        host.clickItem("mingxi_listview", 0);
        assertTrue(host.screen().contains("[title_name] 收支详情"));
        assertEquals("XD0005", text(host, "text_ordernumber"));
        assertEquals("T0005", text(host, "text_liushuinumber"));
        assertEquals("订单收入", text(host, "text_type"));
        assertEquals("+6.00", text(host, "text_get"));
        assertEquals("128.50", text(host, "text_yue"));
    }

    @Test
    public void accountScreenShowsTheBoundAlipayAccount() {
        AppHost host = balance();
        host.click("btn_tixian_setting");
        assertTrue(host.screen().contains("[title_name] 创建提现账户"));
        assertEquals("zhangsan@example.com", text(host, "tv_alipay_withdrawaccountsetting"));
        // While an account is bound, only the unbind action shows; the WeChat row and the submit
        // button are absent.
        assertNotNull(host.find("tv_delete_alipay_withdrawaccountsetting"));
        assertNull(host.find("rl_wechat_withdrawaccountsetting"));
        assertNull(host.find("btn_submit_withdrawaccountsetting"));
    }

    @Test
    public void unbindWithThePayPasswordLeavesNoAccount() {
        AppHost host = balance();
        host.click("btn_tixian_setting");
        host.click("tv_delete_alipay_withdrawaccountsetting");
        // Unbinding asks for the pay password on the keypad, and the sixth correct digit sends the
        // request.
        pay(host, "123456");
        assertToast("解绑成功");
        assertEquals("支付宝账号", text(host, "tv_alipay_withdrawaccountsetting"));
        assertEquals("微信账号", text(host, "tv_wechat_withdrawaccountsetting"));
        // Both rows are back to their placeholder labels, and binding is possible again.
        assertNotNull(host.find("btn_submit_withdrawaccountsetting"));
        // The balance screen heard of it: a withdrawal now asks for an account first.
        host.back();
        host.click("btn_tixian");
        // With no account left, a withdrawal is refused with a dialog, and its confirm button
        // leads to the account screen.
        assertNotNull(host.find("您还未设置提现账户！"));
        host.click("确定");
        assertNotNull(host.find("btn_submit_withdrawaccountsetting"));
    }

    @Test
    public void bindingAlipayIsNotPaidByTheStandIn() {
        AppHost host = unbound();
        host.click("rl_alipay_withdrawaccountsetting");
        host.click("btn_submit_withdrawaccountsetting");
        // Settles up to 20 times until the failure toast arrives, so the test neither hangs nor
        // checks too early.
        for (int i = 0; i < 20 && !"支付失败".equals(ShadowToast.getTextOfLatestToast()); i++) {
            host.settle(); // the payment answers from its own thread
        }
        assertToast("支付失败");
        // A failed payment binds nothing.
        assertEquals("支付宝账号", text(host, "tv_alipay_withdrawaccountsetting"));
    }

    @Test
    public void bindingWechatAsksForTheWechatApp() {
        AppHost host = unbound();
        host.click("rl_wechat_withdrawaccountsetting");
        host.click("btn_submit_withdrawaccountsetting");
        // Without the WeChat app, binding stops at this toast and nothing is bound.
        assertToast("请先安装微信客户端");
        assertEquals("微信账号", text(host, "tv_wechat_withdrawaccountsetting"));
    }

    @Test
    public void withdrawalWithThePayPasswordLowersTheBalance() {
        AppHost host = balance();
        host.click("btn_tixian");
        assertEquals("zhangsan@example.com", text(host, "type_account"));
        // Withdraws 20 of 128.50. After the pay password the form closes, and the balance reads
        // 128.50 - 20 = 108.50.
        host.type("edit_input", "20");
        host.click("login_submit");
        pay(host, "123456");
        assertToast("提现完成");
        assertNull(host.find("edit_input"));
        assertEquals("108.50", text(host, "text_balance"));
    }

    @Test
    public void withdrawalWithoutAnAmountIsRefused() {
        AppHost host = balance();
        host.click("btn_tixian");
        host.click("login_submit");
        assertToast("请输入提现金额");
        // A lone dot is not an amount either.
        host.type("edit_input", ".");
        host.click("login_submit");
        assertToast("请输入提现金额");
        // tv_num1 is a key of the pay keypad, so its absence shows the password step was never
        // reached.
        assertNull(host.find("tv_num1_pricereleasefragment_layout"));
    }

    // ---- rules and error paths ----

    @Test
    public void ledgerPagesByTwentyRetriesAFailedPageAndReloadsOnPullDown() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        String token = MyApplication.getInstance().getUserModel().getAccessToken();
        // Each post is a 1.00 withdrawal made from outside the app and adds one ledger entry. The
        // ledger then holds 21 entries, one more than a page of 20.
        for (int i = 0; i < 17; i++) { // 4 seeded + 17 = 21 entries
            Riders.post("/api/rider/withdrawals/wechatWithdraw", "accessToken", token, "kind", "alipay", "money", "1", "payPassword", "123456");
        }
        host.click("person_accout");
        host.click("balance_my");
        host.click("提现明细");
        ListView list = (ListView) host.find("mingxi_listview");
        // The first page carries 20 of the 21 entries.
        assertEquals(20, list.getCount());
        // Scrolls to the last row so the pull-up below asks for the next page.
        list.setSelection(19);
        host.settle();
        // With the server down, the load fails and shows the network toast; the failed page does
        // not count as loaded.
        AppHost.server().down(() -> host.pull(host.find("pull_refresh_view"), false));
        assertToast("网络中断，请检查您的网络状态");
        // The retry fetches the second page, which holds the single remaining entry.
        host.pull(host.find("pull_refresh_view"), false); // the page that failed comes now
        assertEquals(21, list.getCount());
        // The seeded +165.00 entry, last in the first listing, is now the 21st row.
        assertEquals("+165.00", ((TextView) list.getAdapter().getView(20, null, list)
                .findViewById(R.id.item_change)).getText().toString());
        list.setSelection(0);
        host.settle();
        // Pulling down from the top reloads from page one, leaving 20 rows rather than adding them
        // to the 21.
        host.pull(host.find("pull_refresh_view"), true);
        assertEquals(20, list.getCount());
    }

    @Test
    public void withdrawalEntryShowsItsApplyIdAndNoOrder() {
        AppHost host = balance();
        host.click("提现明细");
        // Row 1 is the -50.00 withdrawal. Its detail shows the apply id as the serial number and
        // has no order-number row.
        host.clickItem("mingxi_listview", 1);
        assertEquals("余额提现", text(host, "text_type"));
        assertEquals("W0001", text(host, "text_liushuinumber"));
        assertEquals("提现到支付宝 zhangsan@example.com", text(host, "text_beizhu"));
        assertNull(host.find("text_ordernumber"));
    }

    @Test
    public void amountAboveTheBalanceIsRefusedAndTheWholeBalanceMayGo() {
        AppHost host = balance();
        host.click("btn_tixian");
        // One cent over the 128.50 balance is refused before the keypad opens.
        host.type("edit_input", "128.51");
        host.click("login_submit");
        assertToast("提现金额不能大于账户余额");
        assertNull(host.find("tv_num1_pricereleasefragment_layout"));
        // Exactly the balance is accepted and leaves 0.00.
        host.type("edit_input", "128.50");
        host.click("login_submit");
        pay(host, "123456");
        assertToast("提现完成");
        assertEquals("0.00", text(host, "text_balance"));
    }

    @Test
    public void wrongPayPasswordIsRefusedWithTheServersMessage() {
        AppHost host = balance();
        host.click("btn_tixian");
        host.type("edit_input", "20");
        host.click("login_submit");
        // The server rejects the wrong password and its message is toasted; the form stays open
        // for another try.
        pay(host, "654321");
        assertToast("支付密码错误");
        assertNotNull(host.find("edit_input"));
        host.click("login_submit");
        pay(host, "123456");
        // Only the retried withdrawal of 20 was taken.
        assertEquals("108.50", text(host, "text_balance")); // the refused one took nothing
        host.click("btn_tixian_setting");
        host.click("tv_delete_alipay_withdrawaccountsetting");
        // A wrong password on unbinding leaves the account bound.
        pay(host, "654321");
        assertToast("支付密码错误");
        assertEquals("zhangsan@example.com", text(host, "tv_alipay_withdrawaccountsetting"));
    }

    @Test
    public void keypadDeletesTheLastDigitAndCancelSendsNothing() {
        AppHost host = balance();
        host.click("btn_tixian_setting");
        host.click("tv_delete_alipay_withdrawaccountsetting");
        // Two digits send nothing, and cancelling then closes the keypad.
        pay(host, "12");
        host.click("img_pass_cancel");
        assertNull(host.find("tv_num1_pricereleasefragment_layout"));
        assertEquals("zhangsan@example.com", text(host, "tv_alipay_withdrawaccountsetting"));
        host.click("tv_delete_alipay_withdrawaccountsetting");
        pay(host, "129");
        // After 1, 2, 9 the delete key removes the 9, and 3456 then completes 123456.
        host.click("tv_delete_pricereleasefragment_layout");
        pay(host, "3456");
        assertToast("解绑成功");
    }

    // ---- helpers ----

    /** Signed in, on the balance screen reached through the side drawer. */
    private static AppHost balance() {
        // balance_my is the drawer item that opens the balance screen.
        return Riders.fromDrawer(Riders.PHONE, "balance_my");
    }

    /** On the account screen after unbinding the seeded Alipay account. */
    private static AppHost unbound() {
        AppHost host = balance();
        host.click("btn_tixian_setting");
        host.click("tv_delete_alipay_withdrawaccountsetting");
        pay(host, "123456");
        return host;
    }

    private static void pay(AppHost host, String digits) {
        for (char d : digits.toCharArray()) {
            // Each character picks one key id; for example, "12" clicks
            // tv_num1_pricereleasefragment_layout and then tv_num2_pricereleasefragment_layout.
            host.click("tv_num" + d + "_pricereleasefragment_layout");
        }
    }

    private static String text(AppHost host, String id) {
        // A missing id gives NullPointerException, and a view that is not a TextView gives
        // ClassCastException.
        return ((TextView) host.find(id)).getText().toString();
    }

    /** The amounts of the ledger rows on screen. */
    private static List<String> rows(AppHost host) {
        ListView list = (ListView) host.find("mingxi_listview");
        List<String> amounts = new ArrayList<>();
        // Reads only the rows the list has laid out as children, not every adapter item.
        for (int i = 0; i < list.getChildCount(); i++) {
            amounts.add(((TextView) list.getChildAt(i).findViewById(R.id.item_change)).getText().toString());
        }
        return amounts;
    }
}
