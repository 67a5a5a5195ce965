/*
 * Displays a web page in a DWebView under the shared title bar. The title text and the page
 * address come from the starting intent's "title" and "url" extras, the right-hand title button is
 * hidden, and the back button ends the screen.
 */
package com.example.administrator.xiayidan_rider.feature.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.utils.base.BaseActivity;
import com.example.administrator.xiayidan_rider.utils.util.DWebView;

/**
 * 网页页面：标题取自"title"，加载"url"
 */
public class Activity_WebView extends BaseActivity {
    @BindView(R.id.title_back)
    LinearLayout titleback;
    @BindView(R.id.title_name)
    TextView titlename;
    @BindView(R.id.title_right)
    TextView titleright;
    @BindView(R.id.webView)
    DWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first, because the BaseActivity override binds the @BindView
        // fields there; using titlename or webView before it would find them null.
        setContentView(R.layout.activity_web_view);
        titlename.setText(getIntent().getStringExtra("title"));
        titleright.setVisibility(View.GONE);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @OnClick(R.id.title_back)
    void btnOnClick(View view) {
        finish();
    }
}
