package com.example.administrator.xiayidan_rider.feature.login.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.administrator.xiayidan_rider.R;
import com.example.administrator.xiayidan_rider.utils.base.BaseActivity;
import com.jalberia.kisstools.utils.FileUtil;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_img)
    ImageView welcomeimg;
    private Handler handler;
    private boolean isNotFirstIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        handler=new Handler();
        // First launch opens SplashActivity; later launches open login after a delay
        isNotFirstIn= FileUtil.readSharedBoolean("xiayidan_rider","isNotFirstIn");
        if(isNotFirstIn){
            // Login opens 3000 ms after onCreate, unless this screen is gone by then. This screen
            // finishes when the runnable runs.
            handler.postDelayed(sleepHandler,3000);
        }else{
            FileUtil.writeShared("xiayidan_rider",true,"isNotFirstIn");
            Intent intent=new Intent(mActivity,SplashActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * A field initializer, so the runnable exists before onCreate posts it.
     */
    private  Runnable sleepHandler = new Runnable() {
        @Override
        public void run() {
            Intent intent=new Intent(mActivity,LoginActivity.class);
            startActivity(intent);
            handler.removeCallbacks(sleepHandler);
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        // A screen left before the delay opens no login screen.
        handler.removeCallbacks(sleepHandler);
        super.onDestroy();
    }
}
