package com.example.administrator.xiayidan_rider.feature.balance.model;

import java.util.Map;

/**
 * The result map of PayTask.payV2. resultStatus "9000" means paid.
 */
public class AliPayResult {

    private String resultStatus;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
