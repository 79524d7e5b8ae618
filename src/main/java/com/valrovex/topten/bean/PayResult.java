package com.valrovex.topten.bean;

import java.util.Map;

/**
 * The outcome of an Alipay payment, read from the map that the Alipay SDK's payV2 returns
 * (keys "resultStatus" and "result"). "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
