package io.github.erehmi.countdown;

import android.os.SystemClock;

/**
 * Stand-in for the erehmi countdown library, which no registry serves: only the two calls the app
 * makes, creating a task and reading the clock its deadlines are measured on.
 */
public class CountDownTask {
    public static CountDownTask create() {
        return new CountDownTask();
    }

    public static long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
