package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu map SDK, which no registry serves: there is no map engine to load, so
 * initialising does nothing.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
