/*
 * Checks how the app reacts to broadcasts the push service would deliver: an order notification
 * and a new registration id. Each test signs in, fakes the push with send, then lets the host
 * settle. Settling lets the app's broadcast handling and any requests it makes finish before the
 * screen, the vibrator or the server record is checked.
 */
package com.example.administrator.xiayidan_rider.feature.main;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.xiayidan_rider.Riders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import riderserver.AppHost;

import static com.example.administrator.xiayidan_rider.Riders.page;
import static com.example.administrator.xiayidan_rider.Riders.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void anOrderPushRefreshesTheWaitingListAndSoundsTheAlert() {
        // The phone's media engine knows the alert sounds: one second each.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AppHost host = Riders.signedIn(Riders.PHONE);
        // Another rider (13800000002) grabs O1 directly on the server. The waiting list on page 0
        // still shows that order until something makes the app reload it, which the next assertion
        // confirms.
        Riders.post("/api/rider/orders/grab", "accessToken", Riders.token("13800000002"), "orderId", "O1");
        assertTrue(texts(page(host, 0)).contains("川味小馆"));

        // The extra carries the push's JSON payload; messageType qiangdan is the kind this test
        // expects to trigger a reload of the waiting list.
        send(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"messageType\":\"qiangdan\"}"));
        // settle lets the reload request reach the stub server and its answer render before page 0
        // is read again.
        host.settle();
        String waiting = texts(page(host, 0));
        assertFalse(waiting, waiting.contains("川味小馆"));
        // The remaining order's card as the screen text prints it, one line each: its position,
        // the fee, the distance and the shop.
        assertTrue(waiting, waiting.contains("#1\n配送费5.00元\n1.6km\n老王面馆"));
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // Three rounds of a 50 ms pause followed by 200 ms of vibration.
        assertArrayEquals(new long[]{50, 200, 50, 200, 50, 200}, shadowOf(vibrator).getPattern());
    }

    @Test
    public void aNewPushRegistrationBindsThisDeviceOnTheServer() {
        AppHost host = Riders.signedIn(Riders.PHONE);
        send(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "140fe1da9e1a5b3c7d2"));
        host.settle();
        // The app must have sent the new id to the server for the signed-in rider.
        assertEquals("140fe1da9e1a5b3c7d2", Riders.riderOnServer().get("registrationId"));
    }

    /** As the push service delivers to this app's receiver. */
    static void send(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        // The category and the explicit package are both the app's own package name, so only a
        // receiver in this app that filters on that category gets the broadcast.
        app.sendBroadcast(intent.addCategory(app.getPackageName()).setPackage(app.getPackageName()));
    }
}
