package com.example.administrator.xiayidan_rider.feature.login.model;

/**
 * 重置密码返回的数据，调用方不读取其中内容
 */
public class Modify {
}
