/*
 * Holds the custom permission string used for JPush message delivery as a constant.
 */
package com.example.administrator.xiayidan_rider;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.example.administrator.xiayidan_rider.permission.JPUSH_MESSAGE";
    }
}
