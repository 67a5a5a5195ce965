/*
 * Tab entry for the flyco tab layout; it supplies only its title text through getTabTitle.
 */
package com.example.administrator.xiayidan_rider.utils.util;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab with a title.
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
