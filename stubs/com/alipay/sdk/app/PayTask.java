// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, not served on Maven Central). A billing
// stand-in: no payment is made, and every payV2 answers unpaid, as a user who cancelled ("6001").
// Only a test's own call of answerPaidForTest(true) makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** The result as the app's PayResult reads it: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "cancelled by user");
        }
        result.put("result", "");
        return result;
    }

    /** For tests only: whether later payV2 calls answer paid. */
    public static void answerPaidForTest(boolean paid) {
        paidForTest = paid;
    }
}
