/*
 * Shows the details of a paid order. init reads "order_id" and calls TaskManager.getOrderDetails
 * with it. refresh then handles code 18 by parsing msg.obj as JSON into an OrderDetail and filling
 * the rows, and handles code 19 with a failure toast. Until a code 18 message is handled, the rows
 * show only their labels. Each row is a LinearLayout that reuses the same child ids for its label
 * and value, so each lookup is scoped to its row. The finish button closes this screen and opens
 * MapActivity.
 */
package com.bririvo.zhiting.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorreria.big4.ui.IActivity;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.park.OrderDetail;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.ui.map.MapActivity;
import com.bririvo.zhiting.util.parser.Parser;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitResultActivity extends BaseActivity implements IActivity, View.OnClickListener{
  private LinearLayout orderNoRow;
  private LinearLayout timeRow;
  private LinearLayout locationRow;
  private LinearLayout spaceRow;
  private LinearLayout statusRow;
  private LinearLayout payTypeRow;
  private Button payButton;
  private TextView orderNoLabel;
  private TextView orderNoValue;
  private TextView timeLabel;
  private TextView endTimeText;
  private TextView timeValue;
  private TextView locationLabel;
  private TextView locationValue;
  private TextView spaceLabel;
  private TextView spaceValue;
  private TextView statusLabel;
  private TextView statusValue;
  private TextView payTypeLabel;
  private TextView payTypeValue;
  private TextView totalPriceText;
  private String orderId;
  /**
   * Replaced with a newly built object each time a code 18 message is shown.
   */
  private OrderDetail orderDetail;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_submit_result);
    initView();
    init();
  }

  @Override
  public void initView() {
    orderNoRow = (LinearLayout) findViewById(R.id.lo_submit_result_orderno);
    timeRow = (LinearLayout) findViewById(R.id.lo_submit_result_time);
    locationRow = (LinearLayout) findViewById(R.id.lo_submit_result_location);
    spaceRow = (LinearLayout) findViewById(R.id.lo_submit_result_space);
    statusRow = (LinearLayout) findViewById(R.id.lo_submit_result_status);
    payTypeRow = (LinearLayout) findViewById(R.id.lo_pay_type);
    // Every row holds children with the same two ids. findViewById on the activity would return
    // only the first match, so each lookup goes through its own row view.
    orderNoLabel = (TextView) orderNoRow.findViewById(R.id.text_submit_result_label);
    orderNoValue = (TextView) orderNoRow.findViewById(R.id.text_submit_result_value);
    timeLabel = (TextView) timeRow.findViewById(R.id.text_submit_result_label);
    timeValue = (TextView) timeRow.findViewById(R.id.text_submit_result_value);
    locationLabel = (TextView) locationRow.findViewById(R.id.text_submit_result_label);
    locationValue = (TextView) locationRow.findViewById(R.id.text_submit_result_value);
    spaceLabel = (TextView) spaceRow.findViewById(R.id.text_submit_result_label);
    spaceValue = (TextView) spaceRow.findViewById(R.id.text_submit_result_value);
    statusLabel = (TextView) statusRow.findViewById(R.id.text_submit_result_label);
    statusValue = (TextView) statusRow.findViewById(R.id.text_submit_result_value);
    payTypeLabel = (TextView) payTypeRow.findViewById(R.id.text_submit_result_label);
    payTypeValue = (TextView) payTypeRow.findViewById(R.id.text_submit_result_value);
    endTimeText = (TextView) findViewById(R.id.text_end_time);
    totalPriceText = (TextView) findViewById(R.id.text_submit_order_fee);
    // The button that closes the screen and goes to the map; its click is handled in onClick.
    payButton = (Button) findViewById(R.id.btn_finish);

    orderNoLabel.setText("订单编号");
    timeLabel.setText("时间");
    locationLabel.setText("地点");
    spaceLabel.setText("车位");
    statusLabel.setText("状态");
    payTypeLabel.setText("支付方式");
    payButton.setOnClickListener(this);
  }

  @Override
  public void init() {
    // SubmitOrderActivity fills this extra; if the screen is opened without it, orderId is null
    // and that null is passed to the request.
    orderId = getIntent().getStringExtra("order_id");
    TaskManager.getOrderDetails(orderId);
  }

  @Override
  public void refresh(Message msg) {
    switch (msg.what) {
      case 18: {
        // This local variable shadows the field of the same name; the field is set inside
        // showOrderDetail.
        JSONObject orderDetail = null;
        try {
          orderDetail = new JSONObject((String) msg.obj);
          showOrderDetail(orderDetail);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        break;
      }
      case 19: {
        Toast.makeText(getApplicationContext(),
            "获取支付信息失败",
            Toast.LENGTH_SHORT).show();
        break;
      }
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_finish: {
        // This screen is finished before the map opens, so back from the map does not return here.
        finish();
        Intent intent = new Intent(this, MapActivity.class);
        startActivity(intent);
        break;
      }
    }
  }
  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("SubmitResultActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("SubmitResultActivity");
    MobclickAgent.onPause(this);
  }
  /**
   * The start time goes into timeValue as "date time". The end time goes into the separate
   * endTimeText with a "~" in front, so the two read as a span, for example "date time" then
   * "~date time". The fee is appended after a fixed total label.
   */
  private void showOrderDetail(JSONObject msgJson) {
    orderDetail = new OrderDetail(msgJson);
    orderNoValue.setText(orderDetail.getOrderId());
    String beginTimeDateString = Parser.formatDate(orderDetail.getParkBeginTime());
    String beginTimeTimeString = Parser.formatTime(orderDetail.getParkBeginTime());
    timeValue.setText(beginTimeDateString + " " + beginTimeTimeString);
    String endTimeDateString = Parser.formatDate(orderDetail.getParkEndTime());
    String endTimeTimeString = Parser.formatTime(orderDetail.getParkEndTime());
    endTimeText.setText("~" + endTimeDateString + " " + endTimeTimeString);
    locationValue.setText(orderDetail.getParkName());
    spaceValue.setText(orderDetail.getParkSpaceId());
    statusValue.setText(orderDetail.getPaymentResult());
    payTypeValue.setText(orderDetail.getPaymentMethod());
    totalPriceText.setText("支付总金额：" + orderDetail.getFee());
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home: {
        finish();
        break;
      }
      default:
        // Items other than home go to super. Home falls through to return true once the screen is
        // finished.
        return super.onOptionsItemSelected(item);
    }
    return true;
  }
}
