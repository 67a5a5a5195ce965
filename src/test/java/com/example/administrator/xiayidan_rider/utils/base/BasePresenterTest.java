package com.example.administrator.xiayidan_rider.utils.base;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.Riders;
import com.jalberia.kisstools.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import riderserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * What a screen is told when a request through BasePresenter does not succeed (a refusal's own
 * message is checked by the login tests).
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    private static void signIn(AppHost host, String phone) {
        host.click("type_accout");
        host.type("edit_mobil_phone", phone);
        host.type("edit_password", Riders.PASSWORD);
        host.click("login_submit");
    }

    @Test
    public void expiredLoginGoesBackToLoginAndClearsTheToken() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        assertFalse(MyApplication.getInstance().getUser_2().getAccessToken().isEmpty());
        AppHost.server().reset();
        host.click("textview_jiedan");
        assertEquals("LoginActivity", host.current().getClass().getSimpleName());
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", MyApplication.getInstance().getUser_2().getAccessToken());
        assertEquals("", FileUtil.readSharedString("xiayidan_rider", "token"));
    }

    @Test
    public void noServerShowsTheNetworkMessage() {
        AppHost host = Riders.atLogin();
        AppHost.server().down(() -> signIn(host, Riders.PHONE));
        assertEquals("网络中断，请检查您的网络状态", ShadowToast.getTextOfLatestToast());
        assertEquals("LoginActivity", host.current().getClass().getSimpleName());
    }
}
