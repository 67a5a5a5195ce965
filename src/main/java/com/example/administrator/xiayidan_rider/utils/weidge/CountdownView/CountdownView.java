package com.example.administrator.xiayidan_rider.utils.weidge.CountdownView;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.example.administrator.xiayidan_rider.utils.util.MessageEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Accept button with a countdown. It ticks once a second on the main thread; when the time is
 * used up its text becomes "订单已失效" and it posts MessageEventBus(2, source), so the waiting
 * list ("listview") or the detail screen ("detail") reacts.
 */
public class CountdownView extends TextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CountdownTime time = new CountdownTime();
    private int remaining;
    private String source;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining <= 0) {
                setText("订单已失效");
                EventBus.getDefault().post(new MessageEventBus(2, source));
            } else {
                showTime();
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * (Re)starts the countdown at seconds. key names the countdown (one per view, so it is not
     * kept); source is sent with the expiry event.
     */
    public void setCountdownTime(int seconds, String key, String source) {
        handler.removeCallbacks(tick);
        this.remaining = seconds;
        this.source = source;
        showTime();
        handler.postDelayed(tick, 1000);
    }

    public String getTextString() {
        return getText().toString();
    }

    private void showTime() {
        time.setSeconds(remaining);
        setText("确认接单 " + time.getTimeText());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }
}
