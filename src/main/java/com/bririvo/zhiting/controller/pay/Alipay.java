/*
 * Joins the order fields into one string, each as key="value" separated by &, and hands it to
 * PayTask off the main thread. The result reaches the caller only through the given handler, as a
 * raw string that PayResult can split.
 */
package com.bririvo.zhiting.controller.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * Starts an Alipay payment. The order info is sent unsigned, as the app holds no signing key.
 */
public class Alipay {

    /**
     * Runs the payment on a new thread, since PayTask.pay blocks, and sends the handler a Message
     * with what 1 and the result string as obj.
     */
    public static void startPayment(final Activity activity, final Handler handler, String orderId,
                                    String subject, String body, String price) {
        // Values are inserted exactly as passed. For order 42 the string starts
        // out_trade_no="42"&subject=", followed by the subject.
        final String orderInfo = "out_trade_no=\"" + orderId + "\""
                + "&subject=\"" + subject + "\""
                + "&body=\"" + body + "\""
                + "&total_fee=\"" + price + "\"";
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(activity).pay(orderInfo, true);
                // The message is handled on the thread that owns the caller's handler, not on this
                // worker thread.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
