/*
 * Shows one parking order as a row: start date and time, status text, park name, remaining time,
 * lock number and fee. The numeric status decides whether the lock controls respond and where a
 * tap leads. Status 0 or 3 disables them. Status 1 opens the lock-control screen with the order
 * id. Status 2 opens the payment screen with the order id, Alipay order id, fee and space id. The
 * lock button and the lock area act the same way.
 */
package com.bririvo.zhiting.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.OrderDetail;
import com.bririvo.zhiting.ui.control.ControlLockActivity;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;
import com.bririvo.zhiting.util.parser.Parser;

public class OrderDetailListViewHolder extends BaseListViewHolder<OrderDetail> implements View.OnClickListener {

    private TextView dateView, parkNameView;
    private TextView addressView;
    private TextView lockNumberView;
    private TextView timeRangeView;
    private TextView priceView;
    private LinearLayout detailLayout, lockLayout;
    private ImageButton lockButton;

    public OrderDetailListViewHolder(View view) {
        super(view);
        dateView = (TextView) view.findViewById(R.id.order_date);
        parkNameView = (TextView) view.findViewById(R.id.park_name);
        addressView = (TextView) view.findViewById(R.id.order_address);
        timeRangeView = (TextView) view.findViewById(R.id.time_range);
        priceView = (TextView) view.findViewById(R.id.order_price);
        lockNumberView = (TextView) view.findViewById(R.id.lock_number);
        detailLayout = (LinearLayout) view.findViewById(R.id.order_detail);
        lockLayout = (LinearLayout) view.findViewById(R.id.lock_function);
        lockButton = (ImageButton) view.findViewById(R.id.lock);

        lockButton.setOnClickListener(this);
        lockLayout.setOnClickListener(this);
    }

    @Override
    public void bind(final OrderDetail data) {
        this.data = data;
        String date = Parser.formatDate(data.getOrderBeginTime());
        String time = Parser.formatTime(data.getOrderBeginTime());
        // Keeps characters 5 through 10 of the formatted date; for an 11-character string
        // "abcdefghijk" it keeps "fghijk". formatDate must return at least 11 characters, or
        // substring throws.
        String shortDate = date.substring(5, 11);
        dateView.setText(shortDate + " " + time);
        // The view named for the park name shows the status text, and the address view shows the
        // park name.
        parkNameView.setText(data.getStatusText());
        addressView.setText(data.getParkName());
        timeRangeView.setText(Parser.formatRemainingTime(data.getParkBeginTime(), data.getParkEndTime()));
        lockNumberView.setText(data.getParkSpaceId() + "号地锁");
        priceView.setText(data.getFee() + "元");

        //判断按钮是否可以点击
        if (data.getStatus() == 0
                || data.getStatus() == 3) {
            lockButton.setClickable(false);
            lockLayout.setClickable(false);
            lockLayout.setBackgroundResource(R.drawable.button_aera_background_disabled);
        } else if (data.getStatus() == 1
                || data.getStatus() == 2) {
            lockButton.setClickable(true);
            lockLayout.setClickable(true);
            lockLayout.setBackgroundResource(R.drawable.button_aera_background);
        }

    }

    @Override
    public void onClick(View v) {
        // Both cases also check the status again, so a tap does nothing unless the status is 1 or
        // 2.
        switch (v.getId()) {
            case R.id.lock:
                if (data.getStatus() == 1) {
                    // The Intent's context only names the target class; the activity is started
                    // from the row view's context.
                    Intent controlIntent = new Intent(MyApplication.getContext(),
                            ControlLockActivity.class);
                    controlIntent.putExtra("order_id",
                            data.getOrderId());
                    v.getContext().startActivity(controlIntent);
                } else if (data.getStatus() == 2) {
                    Intent payIntent = new Intent(MyApplication.getContext(),
                            SubmitOrderActivity.class);
                    payIntent.putExtra("order_id",
                            data.getOrderId());
                    // Status 2 sends the order id, Alipay order id, fee and space id as extras
                    // under these keys.
                    payIntent.putExtra("alipay_order_id",
                            data.getAlipayOrderId());
                    payIntent.putExtra("parking_fee",
                            data.getFee());
                    payIntent.putExtra("parking_space_id",
                            data.getParkSpaceId());
                    v.getContext().startActivity(payIntent);
                }
                break;
            // Repeats the lock button's logic, so a tap on the surrounding area has the same
            // effect.
            case R.id.lock_function:
                if (data.getStatus() == 1) {
                    Intent controlIntent = new Intent(MyApplication.getContext(),
                            ControlLockActivity.class);
                    controlIntent.putExtra("order_id",
                            data.getOrderId());
                    v.getContext().startActivity(controlIntent);
                } else if (data.getStatus() == 2) {
                    Intent payIntent = new Intent(MyApplication.getContext(),
                            SubmitOrderActivity.class);
                    payIntent.putExtra("order_id",
                            data.getOrderId());
                    payIntent.putExtra("alipay_order_id",
                            data.getAlipayOrderId());
                    payIntent.putExtra("parking_fee",
                            data.getFee());
                    payIntent.putExtra("parking_space_id",
                            data.getParkSpaceId());
                    v.getContext().startActivity(payIntent);
                }
                break;
        }
    }
}
