package com.example.administrator.xiayidan_rider.utils.weidge.CountdownView;

/**
 * Remaining time of a countdown, shown as mm:ss.
 */
class CountdownTime extends BaseCountdownTime {

    void setSeconds(int seconds) {
        minute = seconds / 60;
        second = seconds % 60;
    }

    @Override
    String getTimeText() {
        return String.format("%02d:%02d", minute, second);
    }
}
