/**
 * Stand-in for the Alipay SDK's PayTask (the real one bills through Alipay's app and servers). It is billing, so it
 * answers unpaid (6001, cancelled) unless a test itself calls setPaidForTest(true).
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static volatile boolean paidForTest;

    /**
     * The activity is ignored here, while the real PayTask uses it to open payment.
     */
    public PayTask(Activity activity) {
    }

    /** Test only: makes later payments answer paid (9000). */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        if (paidForTest) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
