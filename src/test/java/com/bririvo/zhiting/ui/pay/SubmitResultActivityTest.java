/*
 * Builds a finished order on the stub server for a freshly logged-in user with reserve, start and
 * end calls. It then opens SubmitResultActivity with only the order id and waits for the screen to
 * fetch the order and fill in its rows. Fee and space are compared with what the server returned
 * from end and start, so the screen must show server values. The finish button must close the
 * screen and start MapActivity.
 */
package com.bririvo.zhiting.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.map.MapActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The result screen shows the paid order fetched from the server (18); finish leaves for the map. */
@RunWith(RobolectricTestRunner.class)
public class SubmitResultActivityTest {

    @Test
    public void showsTheEndedOrderAndFinishesToTheMap() throws Exception {
        TestSupport.logInNewUser();
        String token = MyApplication.getToken();
        String orderId = new JSONObject(TestSupport.post("/order/reserve", token,
                new JSONObject().put("park_id", "hf10"))).getString("order_id");
        JSONObject order = new JSONObject(TestSupport.post("/order/start", token, new JSONObject().put("order_id", orderId)));
        JSONObject end = new JSONObject(TestSupport.post("/order/end", token, new JSONObject().put("order_id", orderId)));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitResultActivity.class).putExtra("order_id", orderId);
        SubmitResultActivity activity = Robolectric.buildActivity(SubmitResultActivity.class, intent).setup().get();
        // The order number row fills in only after the fetch returns, so its text is the signal
        // that the rows can be read.
        TestSupport.idleUntil(() -> orderId.equals(value(activity, R.id.lo_submit_result_orderno)));
        // The fee is compared as a Java double string, so a fee of 5.0 from the server must appear
        // as "5.0" after the label.
        assertEquals("支付总金额：" + end.getDouble("parking_fee"),
                ((TextView) activity.findViewById(R.id.text_submit_order_fee)).getText().toString());
        assertEquals("合肥高铁南站停车场", value(activity, R.id.lo_submit_result_location));
        assertEquals(order.getString("park_space_id"), value(activity, R.id.lo_submit_result_space));
        assertEquals("支付成功", value(activity, R.id.lo_submit_result_status));
        assertEquals("支付宝", value(activity, R.id.lo_pay_type));

        activity.findViewById(R.id.btn_finish).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Every row contains a child with the same id, text_submit_result_value. The row is therefore
     * found first and the value looked up inside it; looking that id up on the activity would
     * reach only one row.
     */
    private static String value(SubmitResultActivity activity, int row) {
        View rowView = activity.findViewById(row);
        return ((TextView) rowView.findViewById(R.id.text_submit_result_value)).getText().toString();
    }
}
