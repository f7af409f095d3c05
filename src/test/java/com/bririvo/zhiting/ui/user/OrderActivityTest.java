/*
 * Creates two orders for a fresh user on the stub server, one cancelled and one reserved a second
 * later, then checks how OrderActivity lists and routes them. The newest row shows the reserved
 * order; its lock view starts ControlLockActivity for that order, while the cancelled row's starts
 * nothing. After the server starts and ends the current order, a menu refresh must relabel the
 * row. Its lock view must then open SubmitOrderActivity with the bill's Alipay order id and fee.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.control.ControlLockActivity;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The user's orders, newest first; a row opens lock control (status 1) or payment (status 2). */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {
    private ActivityController<OrderActivity> controller;

    @After
    public void tearDown() {
        // the controller manager is static: unregister the screen from it
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void ordersAreListedNewestFirstAndRowsOpenLockOrPayment() throws Exception {
        TestSupport.logInNewUser();
        // Reserving answers with the new order id, which the cancel call needs.
        String cancelled = post("/order/reserve", new JSONObject().put("park_id", "hf04")).getString("order_id");
        post("/order/cancel", new JSONObject().put("order_id", cancelled));
        // the list compares begin times to the second
        Thread.sleep(1000);
        // Reserved at least a second after the cancelled order, so newest first must put it at row
        // 0.
        String current = post("/order/reserve", new JSONObject().put("park_id", "hf06")).getString("order_id");

        controller = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.order_detail_list_view);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        View newest = row(list, 0);
        assertEquals("进行中", text(newest, R.id.park_name));
        assertEquals("合肥万象城停车场", text(newest, R.id.order_address));
        // The date must be two digits, 月, two digits, 日, a space and hh:mm, for example "03月07日
        // 14:05".
        assertTrue(text(newest, R.id.order_date).matches("\\d\\d月\\d\\d日 \\d\\d:\\d\\d"));
        assertEquals("已失效", text(row(list, 1), R.id.park_name));

        newest.findViewById(R.id.lock).performClick();
        Intent control = shadowOf(activity).getNextStartedActivity();
        assertEquals(ControlLockActivity.class.getName(), control.getComponent().getClassName());
        assertEquals(current, control.getStringExtra("order_id"));

        // a cancelled order's row opens nothing
        row(list, 1).findViewById(R.id.lock).performClick();
        // The lock intent was already taken off the queue above, so null here means the cancelled
        // row started nothing new.
        assertNull(shadowOf(activity).getNextStartedActivity());

        post("/order/start", new JSONObject().put("order_id", current));
        JSONObject bill = post("/order/end", new JSONObject().put("order_id", current));
        shadowOf(activity).clickMenuItem(R.id.refresh);
        TestSupport.idleUntil(() -> "待支付".equals(text(row(list, 0), R.id.park_name)));
        row(list, 0).findViewById(R.id.lock).performClick();
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(bill.getString("alipay_order_id"), pay.getStringExtra("alipay_order_id"));
        // Compared within 0.001 because the fee is a double extra; the default -1 appears only if
        // the extra is missing.
        assertEquals(bill.getDouble("parking_fee"), pay.getDoubleExtra("parking_fee", -1), 0.001);
    }

    private static JSONObject post(String path, JSONObject data) throws Exception {
        return new JSONObject(TestSupport.post(path, MyApplication.getToken(), data));
    }

    /**
     * Builds a new row view on every call, so rows are fetched again after a refresh instead of
     * reusing ones built before it.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
