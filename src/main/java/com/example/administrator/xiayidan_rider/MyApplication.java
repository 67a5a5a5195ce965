/*
 * Process-wide singleton that sets up the map, WeChat and JPush libraries at startup, restores the
 * user, and picks a local images folder. Screens reach it through getInstance to read the user,
 * build request parameters carrying the access token, or send the rider back to login. It also
 * keeps a list of open activities for bulk finishing and exit. It runs a queue of alert sounds
 * that plays each entry twice with a vibration before moving to the next. onCreate must run first,
 * since instance, mList, user and imgPath are first assigned there.
 */
package com.example.administrator.xiayidan_rider;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.example.administrator.xiayidan_rider.feature.login.model.UserModel;
import com.example.administrator.xiayidan_rider.feature.login.view.LoginActivity;
import com.example.administrator.xiayidan_rider.utils.util.GlideUtils;
import com.jalberia.kisstools.KissTools;
import com.jalberia.kisstools.utils.MsgToastUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    /**
     * Activities registered through addActivity, kept without duplicates and finished in bulk by
     * removeOtherActivity, removeActivityExcept and exit.
     */
    private List<Activity> mList;
    private UserModel user;
    private String token;
    /**
     * Set in onCreate; getInstance returns null until then.
     */
    private static MyApplication instance;

    /**
     * 微信API
     */
    private IWXAPI iwxapi;


    /**
     * On Lollipop and later, lets content draw under the status bar and paints the bar with the
     * sys_tatleback colour. On KitKat, only the translucent-status flag is ORed into the window
     * attributes. Older versions are left unchanged.
     */
    public void setTransparentStatusBar(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = activity.getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            activity.getWindow().setStatusBarColor(getResources().getColor(R.color.sys_tatleback));
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    /**
     * Static variant that acts only on Lollipop and later: it has the window draw the system bar
     * background in the given colour resource. Any exception, such as a missing resource, is
     * printed and swallowed.
     */
    public static void setTransparentStatusBar(Activity activity, int color){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(color));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void onCreate() {
        super.onCreate();
        KissTools.setContext(this);
        instance = this;
        //百度地图
        SDKInitializer.initialize(this);
        initWechatPay();
        initJPush();
        mList = new LinkedList<>();
        // The user is created and loadInfoFromLocal is called before any other method reads it;
        // getDefaultParamsUseToken and showLogin assume user is non-null.
        user = new UserModel();
        user.loadInfoFromLocal();
        // External storage is used only when it is mounted; otherwise a folder under the package's
        // private data directory is used. Either folder is named by ConfigInfo.appName.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            localPath = Environment.getExternalStorageDirectory() + "/"
                    + ConfigInfo.appName;
        } else {
            localPath = "/data/data/" + getPackageName() + "/"
                    + ConfigInfo.appName;
        }
        imgPath = localPath + "/images/";
        // mkdirs also creates missing parent folders; its boolean result is not checked.
        File file = new File(imgPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        GlideUtils.init(this);
        haveMainActivity = false;
    }

    /**
     * 极光推送api
     */
    private void initJPush(){
        //调试模式
        JPushInterface.setDebugMode(true);
        //初始化极光推送
        JPushInterface.init(this);
        JPushInterface.stopCrashHandler(this);
    }

    /**
     * 微信API
     */
    private void initWechatPay() {
        // The field is assigned before registerApp because that call goes through iwxapi; the app
        // id is given at registration, not at creation.
        setIwxapi(WXAPIFactory.createWXAPI(this, null));
        iwxapi.registerApp(ConfigInfo.WECHAT_APPID);
    }


    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    public void setIwxapi(IWXAPI iwxapi) {
        this.iwxapi = iwxapi;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public Map<String, String> getDefaultParams() {
        // Returns a new empty map on each call, so callers can add parameters without affecting
        // one another.
        return new HashMap<>();
    }

    /**
     * Like getDefaultParams, but pre-filled with the current user's token under the key
     * accessToken.
     */
    public Map<String, String> getDefaultParamsUseToken() {
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", user.getAccessToken());
        return map;
    }

    public UserModel getUserModel() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    private boolean haveMainActivity;

    public boolean isHaveMainActivity() {
        return haveMainActivity;
    }

    public void setHaveMainActivity(boolean haveMainActivity) {
        this.haveMainActivity = haveMainActivity;
    }

    /**
     * True only for result code 4.
     */
    public static boolean isOutOfLine(int code) {
        return code == 4;
    }

    /**
     * Shows a toast, clears the user, then starts LoginActivity. NEW_TASK is required because the
     * start comes from the Application context, and CLEAR_TASK drops the existing task's
     * activities.
     */
    public void showLogin() {
        MsgToastUtil.MsgBox(this, "登录失效，请重新登录");
        user.clear();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private String localPath;
    private String imgPath;

    /**
     * 获取图片存在地址
     */
    public String getImgPath() {
        // Null until onCreate has run; it ends with a slash, so file names can be appended
        // directly.
        return imgPath;
    }

    private MediaPlayer mediaPlayer;
    /**
     * Alert types waiting to play, matched by string in playWaring.
     */
    private LinkedList<String> mediaLinkedList = new LinkedList<>();

    /**
     * Starts playback right away only if nothing is playing; otherwise the completion chain in
     * playVoice reaches the new entry later.
     */
    public void addWaringQueue(String type) {
        mediaLinkedList.add(type);
        if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
            playWaring();
        }
    }

    /**
     * Takes the head of the queue, releases the previous player and builds one for a known type.
     * Example: with queue [qiangdan, assigned], qiangdan is removed and played twice, then the
     * completion handler calls back here and assigned plays twice. An unknown type leaves
     * mediaPlayer null. An empty queue does nothing.
     */
    public void playWaring() {
        if (mediaLinkedList.size() != 0) {
            String type = mediaLinkedList.getFirst();
            if (!TextUtils.isEmpty(type)) {
                mediaLinkedList.removeFirst();
                // The player of the previous alert is done with and let go.
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                }
                switch (type) {
                    case "qiangdan":
                        mediaPlayer = MediaPlayer.create(getInstance(), R.raw.qiangdan);
                        break;
                    case "assigned":
                        mediaPlayer = MediaPlayer.create(getInstance(), R.raw.assigned);
                        break;
                    default:
                        mediaPlayer = null;
                        break;
                }

                if (mediaPlayer != null) {
                    mediaCount = 2;
                    playVoice();
                }
            }
        }
    }

    /**
     * Plays left for the current alert; set to 2 in playWaring.
     */
    private int mediaCount;

    /**
     * Vibrates, starts the sound, and on completion either replays or moves on. With mediaCount 2,
     * the first completion leaves 1 and replays. The second completion leaves 0 and calls
     * playWaring.
     */
    private void playVoice() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Pattern alternates off and on times in milliseconds: wait 50, vibrate 200, three times.
        // A repeat index of -1 runs it once.
        long[] pattern = {50, 200, 50, 200, 50, 200};
        vibrator.vibrate(pattern, -1);
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaCount--;
                if (mediaCount > 0) {
                    playVoice();
                } else {
                    playWaring();
                }
            }
        });
    }

    /**
     * Clears pending alerts and stops the current sound; while no player has been created, it does
     * nothing, and the queue is left as it is.
     */
    public void stopWaring() {
        if (mediaPlayer != null) {
            mediaLinkedList.clear();
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
        }
    }


    //权限判断
    public boolean checkSelfPermission(String[] permission){
        // Below Android M the result stays true. From M on, it turns false at the first permission
        // not granted. An empty array gives true.
        boolean bReturn = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            for (int i=0; i<permission.length; i++){
                int p = ContextCompat.checkSelfPermission(this, permission[i]);
                if (p != PackageManager.PERMISSION_GRANTED){
                    bReturn = false;
                    break;
                }
            }

        }

        return bReturn;
    }

    /**
     * Adds the activity only when no equal entry exists, so repeated calls leave one entry.
     */
    public void addActivity(Activity a){
        boolean bexit = false;
        for (Activity aa : mList){
            if (aa.equals(a)) {
                bexit = true;
                break;
            }
        }

        if (!bexit) mList.add(a);
    }

    public void removeActivity(Activity a){
        boolean bexit = false;
        for (Activity aa : mList){
            if (aa.equals(a)) {
                bexit = true;
                break;
            }
        }

        if (bexit) mList.remove(a);
    }

    /**
     * Finishes every listed activity except the given one. Finished activities stay in mList; only
     * removeActivity takes them out.
     */
    public void removeOtherActivity(Activity a){
        try{
            for (Activity act : mList){
                if (act != null && !act.equals(a))
                    act.finish();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public void removeActivityExcept(Activity theAct){
        try {
            for (Activity act : mList){

                if (act != null && !act.equals(theAct))
                    act.finish();

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Finishes every listed activity, then ends the process; System.exit is in finally, so it runs
     * even if a finish call throws.
     */
    public void exit(){
        try {
            for (Activity act : mList){

                if (act != null)
                    act.finish();

            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            System.exit(0);
        }
    }

}
