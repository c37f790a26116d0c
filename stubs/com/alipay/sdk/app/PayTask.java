package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK's PayTask (not served): no Alipay client here, so it answers
 * unpaid ("6001"); only a test's own call to answerPaid makes it answer "9000".
 */
public class PayTask {

    private static boolean paid;

    public PayTask(Activity activity) {
    }

    public static void answerPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * Ignores the order and opens no Alipay screen, unlike the real payV2.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
