/*
 * Exercises the failure handling shared by requests: an expired token, an unreachable server, and
 * an UnknownHostException given straight to SubscriberCallBack. The first two go through real
 * screens and the stub server. The third builds a callback by hand and records the message passed
 * to onFailure, so the test can check the text and that the session is not ended.
 */
package com.example.administrator.xiayidan_rider.utils.base;

import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.Riders;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.feature.main.MainActivity;
import com.example.administrator.xiayidan_rider.utils.rexjava.ApiCallback;
import com.example.administrator.xiayidan_rider.utils.rexjava.SubscriberCallBack;
import com.jalberia.kisstools.utils.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.UnknownHostException;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.assertScreen;
import static com.example.administrator.xiayidan_rider.Riders.assertToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * What a screen is told when a request through BasePresenter does not succeed (a refusal's own
 * message is checked by the login tests).
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @Test
    public void expiredLoginGoesBackToLoginAndClearsTheToken() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        assertFalse(MyApplication.getInstance().getUserModel().getAccessToken().isEmpty());
        // Resetting the server's data drops the token it issued, so the next request with it is
        // refused as an expired login.
        AppHost.server().reset();
        // textview_jiedan makes a request with the old token.
        host.click("textview_jiedan");
        assertScreen(host, LoginActivity.class);
        assertToast("登录失效，请重新登录");
        assertEquals("", MyApplication.getInstance().getUserModel().getAccessToken());
        // Both the in-memory token and the copy stored in shared preferences must be empty.
        assertEquals("", FileUtil.readSharedString("xiayidan_rider", "token"));
    }

    @Test
    public void noServerShowsTheNetworkMessage() {
        AppHost host = Riders.atLogin();
        // down runs the whole sign-in while the server cannot be reached.
        AppHost.server().down(() -> Riders.signIn(host, Riders.PHONE, Riders.PASSWORD));
        assertToast("网络中断，请检查您的网络状态");
        assertScreen(host, LoginActivity.class);
    }

    @Test
    public void aFailedNameLookupIsANetworkErrorNotAnEndedLogin() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        // A one-element array lets the anonymous callback pass the message out to the test.
        String[] told = new String[1];
        // No request is made: the callback is failed by hand with the exception a failed name
        // lookup raises.
        new SubscriberCallBack<>(new ApiCallback<Object>() {
            @Override
            public void onSuccess(Object model) {
            }

            @Override
            public void onFailure(int code, String msg) {
                told[0] = msg;
            }

            @Override
            public void onCompleted() {
            }
        }).onError(new UnknownHostException("api.example"));
        // settle runs whatever the failure posted to the main looper, such as a move to the login
        // screen, before the screen is checked.
        host.settle();
        assertEquals("网络中断，请检查您的网络状态", told[0]);
        // Still on the main screen, so this error is not treated like an expired login.
        assertScreen(host, MainActivity.class);
    }
}
