package com.cyvidex.ne.new_project_demo.utils;

import java.util.Map;

/**
 * Result of an Alipay payment, read from the map the pay task returns
 * (resultStatus "9000" means paid).
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
