/*
 * Checks the main screen: the status line, the three order tabs with their counts and card
 * contents, pull-to-refresh, load-more, tab switching and the two-press exit. Order data comes
 * from the host's server. One test changes that data through Riders.post, acting as another rider,
 * before refreshing. The exit test installs a SecurityManager so that the app's System.exit
 * becomes an exception the test can catch.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.Riders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static com.example.administrator.xiayidan_rider.Riders.page;
import static com.example.administrator.xiayidan_rider.Riders.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenShowsTheThreeOrderTabsWithTheirCounts() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        String screen = host.screen();
        assertTrue(screen, screen.contains("[person_status] 工作中"));
        // Each tab label is followed by its count: two waiting, one to pick up, one delivering.
        assertTrue(screen, screen.contains("待配送\n2\n待取件\n1\n配送中\n1\n"));
        String waiting = texts(page(host, 0));
        // texts joins a page's visible texts with newlines, so the card fields must appear in
        // exactly this order.
        assertTrue(waiting, waiting.contains("#1\n配送费6.00元\n2.3km\n川味小馆\n解放路12号\n王先生\n和平小区3栋\n确认接单"));
        assertTrue(waiting, waiting.contains("#2\n配送费5.00元\n1.6km\n老王面馆"));
        assertTrue(texts(page(host, 1)).contains("甜心蛋糕\n中山路66号\n孙先生\n阳光花园2栋\n联系商家\n确认取件"));
        assertTrue(texts(page(host, 2)).contains("鲜果园\n建设路20号\n周女士\n锦绣小区1栋\n联系顾客\n确认完成"));

        // Tapping the third label must move the ViewPager to index 2.
        Riders.tap(host, host.find("commontablayout"), "配送中");
        assertEquals(2, ((ViewPager) host.find("viewpager")).getCurrentItem());
    }

    @Test
    public void pullDownReloadsTheListAndPullUpSaysWhenThereIsNoMore() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Another rider takes the shop order meanwhile.
        Riders.post("/api/rider/orders/grab", "accessToken", Riders.token("13800000002"), "orderId", "O1");

        // true pulls down to refresh. Once the other rider has grabbed the shop order, the
        // remaining order becomes #1 and the waiting count drops to 1.
        host.pull(page(host, 0).findViewById(R.id.pull_refresh_view), true);
        String waiting = texts(page(host, 0));
        assertFalse(waiting, waiting.contains("川味小馆"));
        assertTrue(waiting, waiting.contains("#1\n配送费5.00元\n1.6km\n老王面馆"));
        assertTrue(host.screen().contains("待配送\n1\n"));

        // false pulls up to load more. The refreshed list is already complete, so the no-more-data
        // toast is expected.
        host.pull(page(host, 0).findViewById(R.id.pull_refresh_view), false);
        assertToast("没有更多数据了");
    }

    @Test
    public void pressingBackTwiceLeavesTheApp() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        Activity main = host.current();
        host.back();
        assertToast("再按一次退出程序");
        // The first back only warns, so the activity must not be finishing yet.
        assertFalse(main.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // The second back reaches System.exit. NoExit turns that call into ExitCalled carrying
        // status 0, and the finally block puts the earlier manager back.
        System.setSecurityManager(new NoExit());
        try {
            host.back();
            fail("the app did not exit");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            System.setSecurityManager(before);
        }
        // Because the exit call threw out of back(), finishing here shows that the activity was
        // finished before exit was requested.
        assertTrue(main.isFinishing());
    }

    /** Turns the app's System.exit into an exception, so the test's JVM lives on. */
    private static class NoExit extends SecurityManager {
        @Override
        public void checkExit(int status) {
            throw new ExitCalled(status);
        }

        /**
         * Every other permission check passes, so only exit is blocked.
         */
        @Override
        public void checkPermission(Permission perm) {
        }
    }

    /**
     * Carries the exit status out of checkExit so the test can assert it was 0.
     */
    private static class ExitCalled extends SecurityException {
        private static final long serialVersionUID = 1L;
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }
}
