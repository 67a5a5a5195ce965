package com.example.administrator.xiayidan_rider.feature.main.model;

/**
 * Reply of riderstatus: "online" means working.
 */
public class RiderStatus {

    private String status;

    public String getStatus() {
        return status;
    }
}
