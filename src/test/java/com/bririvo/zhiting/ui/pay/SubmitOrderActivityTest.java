/*
 * Opens the payment screen with a fixed order in the intent extras and checks both outcomes of the
 * PayTask test switch. With the switch off, submit gives a failure toast and the screen stays.
 * With it on, the same button gives a success toast, finishes the screen and starts
 * SubmitResultActivity carrying the order id.
 */
package com.bririvo.zhiting.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The payment screen shows fee and space; an unpaid answer keeps it, a paid one opens the result. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderActivityTest {

    /**
     * The switch is set through a static method, so it is turned back off after each test;
     * otherwise later tests would start in the paid state.
     */
    @After
    public void unpay() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void unpaidStaysThenPaidOpensTheResult() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class)
                .putExtra("order_id", "100001").putExtra("alipay_order_id", "ZT1100001")
                .putExtra("parking_fee", 5.0).putExtra("parking_space_id", "3");
        SubmitOrderActivity activity = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        // The fee extra is the double 5.0, so it appears as "5.0" after the label.
        assertEquals("消费金额:5.0", ((TextView) activity.findViewById(R.id.text_submit_order_fee)).getText().toString());
        assertEquals("车位编号:3", ((TextView) activity.findViewById(R.id.text_submit_order_space)).getText().toString());

        activity.findViewById(R.id.btn_submit_order_submit).performClick();
        TestSupport.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // A null from getNextStartedActivity shows that a failed payment starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        PayTask.setPaidForTest(true);
        activity.findViewById(R.id.btn_submit_order_submit).performClick();
        TestSupport.idleUntil(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("100001", next.getStringExtra("order_id"));
    }
}
