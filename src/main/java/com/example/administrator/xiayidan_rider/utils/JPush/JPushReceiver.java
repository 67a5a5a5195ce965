/*
 * Handles broadcasts from the JPush push SDK by choosing a branch from the intent action. A new
 * registration id is stored on the application's user model and, if the main screen exists, sent
 * on through MainActivity.instance.autoUpDeviceInfo(). A received notification whose JSON extra
 * names a message type adds that type to the application's warning queue and sends a local
 * ACTION_REFRESHORDER broadcast. Other actions, including an opened notification, are only logged
 * or printed.
 */
package com.example.administrator.xiayidan_rider.utils.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.xiayidan_rider.ConfigInfo;
import com.example.administrator.xiayidan_rider.MyApplication;
import com.example.administrator.xiayidan_rider.feature.main.MainActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "MyReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch below reads its values from this extras bundle.
        Bundle bundle = intent.getExtras();

        Log.d(TAG, "onReceive - " + intent.getAction() + ", extras: ");

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
            System.out.println("-----------------------regId----------"+regId);

            // The id is saved on the user model whether or not the main screen exists, so it is
            // kept even when no upload is triggered here.
            MyApplication.getInstance().getUserModel()
                    .setRegistrationId(bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
            // MainActivity.instance is a static reference, and it is used only when the
            // application reports that the main activity is present.
            if(MyApplication.getInstance().isHaveMainActivity()){
                MainActivity.instance.autoUpDeviceInfo();
            }
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Log.d("MyReceiver----", "接受到推送下来的自定义消息===" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的通知");

            String messageExtrat = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Log.d("MyReceiver----",String.valueOf(messageExtrat));
            Gson gson = new Gson();
            // A null or empty extra skips parsing entirely, so no queue entry and no broadcast are
            // produced.
            if (null != messageExtrat && messageExtrat.length() > 0) {
                JPushModel model = gson.fromJson(messageExtrat, new TypeToken<JPushModel>() {}.getType());
                System.out.println("------------------------"+model.getMessageType());
                // A model whose message type is null or empty is dropped without a queue entry or
                // a refresh broadcast.
                if(!TextUtils.isEmpty(model.getMessageType())){
                    MyApplication.getInstance().addWaringQueue(model.getMessageType());
                    Intent br = new Intent();
                    // This is sent through LocalBroadcastManager, so only receivers registered
                    // there for exactly ACTION_REFRESHORDER get it.
                    br.setAction(ConfigInfo.ACTION_REFRESHORDER);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(br);
                }
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Log.d(TAG, "用户点击打开了通知");

            String EXTRAString = bundle.getString(JPushInterface.EXTRA_EXTRA);
            System.out.println("MyReceiver EXTRAString="+EXTRAString);
        }else if ("MESSAGE_REGISTRATION_ID".equals(intent.getAction())) {
            String rid = JPushInterface.getRegistrationID(context);
            System.out.println("------------rid--------"+rid);
        }else {
            // Actions not matched above are only logged.
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
