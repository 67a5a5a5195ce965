package com.example.administrator.xiayidan_rider.feature.evaluate;

import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.evaluate.view.MyevaluateActivity;
import com.example.administrator.xiayidan_rider.feature.usercore.view.UsercoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import riderserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyevaluateTest {

    @Test
    public void myEvaluationsOpenFromThePersonalCentreAndGoBack() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        host.click("person_accout");
        host.click("menu_head");
        host.click("my_evaluate");
        assertEquals(host.screen(), MyevaluateActivity.class, host.current().getClass());
        assertTrue(host.screen(), host.screen().contains("[title_name] 我的评价"));
        host.click("title_back");
        assertEquals(host.screen(), UsercoreActivity.class, host.current().getClass());
    }
}
