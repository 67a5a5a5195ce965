package com.example.administrator.xiayidan_rider;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import riderserver.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the tests share: the app started as a user would, a seeded rider signed in, what a
 * screen shows, taps, and the server seen as another client.
 */
public final class Riders {
    /** Rider R001 of stubs/server/seed.json (full time, working, balance 128.50, Alipay bound). */
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "123456";

    private Riders() {
    }

    /** Starts the app and passes the first-run screen: the login screen shows. */
    public static AppHost atLogin() {
        AppHost host = new AppHost().launch();
        host.click("splash_enter");
        return host;
    }

    /** Signs in with account and password through the login screen: the main screen shows. */
    public static AppHost signedIn(String phone) {
        return signIn(atLogin(), phone, PASSWORD);
    }

    /** On the login screen: signs in with account and password. */
    public static AppHost signIn(AppHost host, String phone, String password) {
        host.click("type_accout");
        host.type("edit_mobil_phone", phone);
        host.type("edit_password", password);
        host.click("login_submit");
        return host;
    }

    /** Signed in, taps this item of the main screen's side drawer. */
    public static AppHost fromDrawer(String phone, String item) {
        AppHost host = signedIn(phone);
        host.click("person_accout");
        host.click(item);
        return host;
    }

    public static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    public static void assertScreen(AppHost host, Class<?> screen) {
        assertEquals(host.screen(), screen, host.current().getClass());
    }

    /** Each part is in the screen text. */
    public static void assertShows(String screen, String... parts) {
        for (String part : parts) {
            assertTrue(part + "\n---\n" + screen, screen.contains(part));
        }
    }

    /** The page of the main screen's tab: 0 waiting, 1 picking, 2 delivering. */
    public static View page(AppHost host, int type) {
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type", -1) == type) {
                return f.getView();
            }
        }
        throw new IllegalStateException("no page " + type);
    }

    /** The visible texts under {@code v}, one a line. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** A finger tap on the text under {@code root}. */
    public static void tap(AppHost host, View root, String text) {
        View v = AppHost.find(root, text);
        if (v == null) {
            throw new IllegalArgumentException("nothing shows " + text + "\n" + texts(root));
        }
        host.tap(v);
    }

    /** Taps without letting the host take the started intent, and returns what the app asked the system for. */
    public static Intent tapForIntent(AppHost host, View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        host.settle();
        return intent;
    }

    /**
     * Makes the app clock the wall clock: app classes read System.currentTimeMillis, which Robolectric
     * answers from the app clock only in packages the test instruments (@Config instrumentedPackages);
     * after this, waitSeconds moves their wall clock too.
     */
    public static void wallClockIsAppClock() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(System.currentTimeMillis() - SystemClock.uptimeMillis()));
    }

    /** A form post to the stub server from outside the app (another rider's phone); the reply as a map. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> post(String path, String... keysAndValues) {
        try {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=')
                        .append(URLEncoder.encode(keysAndValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server().url() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, Map.class);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in as that rider from outside the app and returns the token. */
    @SuppressWarnings("unchecked")
    public static String token(String phone) {
        Map<String, Object> data = (Map<String, Object>) post("/api/custom/login", "loginCode", phone, "password", PASSWORD).get("data");
        return (String) data.get("token");
    }

    /** The signed-in rider as the server keeps it. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> riderOnServer() {
        return (Map<String, Object>) post("/api/rider/detail",
                "accessToken", MyApplication.getInstance().getUserModel().getAccessToken()).get("data");
    }
}
