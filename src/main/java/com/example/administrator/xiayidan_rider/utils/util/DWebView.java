/*
 * A WebView with only the two-argument constructor that layout inflation calls, so it can be
 * declared in XML.
 */
package com.example.administrator.xiayidan_rider.utils.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 布局中使用的WebView
 */
public class DWebView extends WebView {
    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
