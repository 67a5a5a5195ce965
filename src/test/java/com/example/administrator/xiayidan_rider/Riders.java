package com.example.administrator.xiayidan_rider;

import riderserver.AppHost;

/** Steps the job tests share: the app started as a user would, and a seeded rider signed in. */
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
        AppHost host = atLogin();
        host.click("type_accout");
        host.type("edit_mobil_phone", phone);
        host.type("edit_password", PASSWORD);
        host.click("login_submit");
        return host;
    }
}
