/*
 * Carries the login token; having no setter, it is filled only by reflective parsing.
 */
package com.example.administrator.xiayidan_rider.feature.login.model;

/**
 * 登录返回的数据：只用到token
 */
public class LoginModel {

    private String token;

    public String getToken() {
        return token;
    }
}
