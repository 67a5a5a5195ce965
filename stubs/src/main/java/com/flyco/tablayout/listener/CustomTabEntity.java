package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout, which no registry serves: one tab's title.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
