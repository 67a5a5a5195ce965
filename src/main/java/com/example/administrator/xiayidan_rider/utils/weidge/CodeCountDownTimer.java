/*
 * Countdown that disables a verification-code button and shows the remaining seconds on each tick.
 * When time runs out, it re-enables the button with the caller's caption. With highlight set, it
 * also switches the text from grey during the countdown to blue at the end, on a white background.
 */
package com.example.administrator.xiayidan_rider.utils.weidge;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码计时器
 *
 */
public class CodeCountDownTimer extends CountDownTimer {
    /**
     * 按钮要显示的文字
     */
    private String buttonText;
    /**
     * 点击要倒计时的按钮
     */
    private TextView countdownButton;

    /**
     * 是否高亮可点击颜色
     */
    private boolean highlight;

    public CodeCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    /**
     * Only the constructors taking a TextView attach the button that onTick and onFinish update.
     */
    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String buttonText) {
        this(millisInFuture, countDownInterval);
        this.countdownButton = textView;
        this.buttonText = buttonText;
    }

    public CodeCountDownTimer(long millisInFuture, long countDownInterval, TextView textView, String buttonText, boolean highlight) {
        this(millisInFuture, countDownInterval);
        this.countdownButton = textView;
        this.buttonText = buttonText;
        this.highlight = highlight;
    }

    @Override
    public void onFinish() {
        countdownButton.setEnabled(true);
        countdownButton.setText(buttonText);
        if (highlight) {
            countdownButton.setBackgroundColor(0xffffffff);
            countdownButton.setTextColor(0xff0096ff);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        countdownButton.setEnabled(false);
        // Integer division truncates the remaining time, so 59,400 ms left shows as 59s.
        countdownButton.setText(millisUntilFinished / 1000 + "s重获验证码");
        if (highlight) {
            countdownButton.setBackgroundColor(0xffffffff);
            countdownButton.setTextColor(0xffB2B2B2);
        }
    }
}
