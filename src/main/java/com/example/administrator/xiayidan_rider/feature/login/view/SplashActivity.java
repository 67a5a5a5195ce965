/*
 * Shows the splash layout; a click on splash_enter, wired up when setContentView binds the
 * activity, opens LoginActivity and closes this screen.
 */
package com.example.administrator.xiayidan_rider.feature.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.utils.base.BaseActivity;

/**
 * 首次启动的引导页，点击进入登录页
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @OnClick(R.id.splash_enter)
    void onclick(View view) {
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
        // finish removes the splash from the back stack, so Back from the login screen does not
        // return here.
        finish();
    }
}
