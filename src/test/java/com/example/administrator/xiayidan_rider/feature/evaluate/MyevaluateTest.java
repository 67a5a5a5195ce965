/*
 * Checks under Robolectric that the rider's evaluations screen opens from the personal centre and
 * that its title back button returns there. The host drives views by their id names, and the title
 * check matches an "[id] text" entry in the screen() dump.
 */
package com.example.administrator.xiayidan_rider.feature.evaluate;

import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.evaluate.view.MyevaluateActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.UsercoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyevaluateTest {

    @Test
    public void myEvaluationsOpenFromThePersonalCentreAndGoBack() {
        AppHost host = Riders.fromDrawer(Riders.PHONE, "menu_head");
        host.click("my_evaluate");
        assertScreen(host, MyevaluateActivity.class);
        // Passing screen() as the failure message prints the whole dump when the title is missing.
        assertTrue(host.screen(), host.screen().contains("[title_name] 我的评价"));
        host.click("title_back");
        assertScreen(host, UsercoreActivity.class);
    }
}
