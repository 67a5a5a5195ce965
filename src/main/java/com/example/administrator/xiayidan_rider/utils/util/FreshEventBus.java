package com.example.administrator.xiayidan_rider.utils.util;

/**
 * 事件工具类【通知刷新】
 *
 */
public class FreshEventBus {
}
