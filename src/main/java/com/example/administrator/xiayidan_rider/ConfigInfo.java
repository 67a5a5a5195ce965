/*
 * Holds app-wide constants: a release flag, names used for local storage and keys, a refresh
 * broadcast action, test and live server base addresses, and the WeChat app id.
 */
package com.example.administrator.xiayidan_rider;

public class ConfigInfo {

    // true为发布版本，false为测试版本
    public static final boolean isRelease = true;

    public final static String appName = "xiayidanrider";

    public final static String SYSTEMKEY = "xiayidan_rider";

    //刷新订单的广播
    public final static String ACTION_REFRESHORDER = "refreshOrder";

    //订单超时时间
    public final static int OrderTime = 2 * 60 * 1000;
    //外卖协议
    public final static String take_out_agreement = "";

    // 测试服
    public final static String API_SERVER_URL_TEST = "http://203.0.113.10:8881";
    // 正式服
    public final static String API_SERVER_URL = "http://www.rider-api.example";

    //微信appid
    public final static String WECHAT_APPID = "YOUR_WECHAT_APPID";

}
