/*
 * Shows a parking order's fee and space number, read from the launching Intent, and starts a
 * payment when the submit button is pressed. onCreate runs initView before init because init
 * writes into the text views that initView looks up. payHandler is passed to Alipay.startPayment;
 * a message with what 1 is read as a payment result, and status "9000" closes this screen and
 * opens SubmitResultActivity with the same order id. Any other status only shows a toast and
 * leaves this screen open, so the button can be pressed again.
 */
package com.bririvo.zhiting.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.dorreria.big4.ui.IActivity;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.controller.pay.Alipay;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.util.alipay.PayResult;

public class SubmitOrderActivity extends BaseActivity implements IActivity,
    View.OnClickListener {

  private TextView feeText;
  private TextView spaceText;
  private Button submitButton;
  private LinearLayout iconLayout;

  private ImageView alipayIcon, wechatIcon;

  private double parkingFee;
  private String parkingSpaceId, parkingTime;
  /**
   * Package-private rather than private so that MyHandler can read it through its activity
   * reference when it forwards the order id.
   */
  String orderId;
  /**
   * The id handed to the payment call. It is kept apart from orderId, which only goes to the
   * result screen.
   */
  private String alipayOrderId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.ac_submit_order);
    initView();
    init();
  }

  @Override
  public void initView() {
    submitButton = (Button) findViewById(R.id.btn_submit_order_submit);
    submitButton.setOnClickListener(this);
    feeText = (TextView) findViewById(R.id.text_submit_order_fee);
    spaceText = (TextView) findViewById(R.id.text_submit_order_space);
    iconLayout = (LinearLayout) findViewById(R.id.lo_submit_iconlayout);
    alipayIcon = (ImageView) iconLayout.findViewById(R.id.icon_submit_order_alipay);
    wechatIcon = (ImageView)iconLayout.findViewById(R.id.icon_submit_order_wechat);
    // The Alipay icon gets a green drawable and the WeChat icon a gray one; onClick only ever
    // starts the Alipay payment.
    alipayIcon.setBackgroundResource(R.drawable.ic_alipay_green_24dp);
    wechatIcon.setBackgroundResource(R.drawable.ic_wechat_gray_24dp);
  }

  @Override
  public void init() {
    Intent intent = getIntent();
    orderId = intent.getStringExtra("order_id");
    alipayOrderId = intent.getStringExtra("alipay_order_id");
    parkingTime = intent.getStringExtra("parking_time");
    // When the extra is missing, 0.01 is used for both the label and the amount paid. For example,
    // with no "parking_fee" extra, the button sends the amount "0.01".
    parkingFee = intent.getDoubleExtra("parking_fee", 0.01);
    parkingSpaceId = intent.getStringExtra("parking_space_id");
    // A double is concatenated through Double.toString, so a fee of 5 is shown as "5.0".
    feeText.setText("消费金额" + ":" + parkingFee);
    spaceText.setText("车位编号" + ":" + parkingSpaceId);
  }

  @Override
  public void refresh(Message msg) {
  }

  private MyHandler payHandler = new MyHandler(this);

  /**
   * A static nested class, so it holds no hidden outer reference; it reaches the activity only
   * through this explicit field.
   */
  private static class MyHandler extends Handler {
    final SubmitOrderActivity activity;
    MyHandler (SubmitOrderActivity activity) {
      this.activity=activity;
    }

    @Override
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case 1: {
          // msg.obj must be a String; any other type makes this cast throw.
          PayResult payResult = new PayResult((String) msg.obj);
          payResult.getResult();
          String resultStatus = payResult.getResultStatus();

          // 判断resultStatus 为“9000”则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
                .show();
            // The screen is finished before the result screen starts, so pressing back from the
            // result screen does not return to an order that is already paid.
            activity.finish();
            Intent intent = new Intent(MyApplication.getContext(), SubmitResultActivity.class);
            intent.putExtra("order_id", activity.orderId);
            activity.startActivity(intent);
          } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表还在等待支付结果确认
            if (TextUtils.equals(resultStatus, "8000")) {
              Toast.makeText(activity, "支付结果确认中",
                  Toast.LENGTH_SHORT).show();

            } else {
              // 其他值就可以判断为支付失败
              Toast.makeText(activity, "支付失败",
                  Toast.LENGTH_SHORT).show();

            }
          }
          break;
        }
            // Shows msg.obj after a fixed label. It is built by string concatenation, so a null
            // obj appears as "null".
            case 2: {
              Toast.makeText(activity, "检查结果为：" + msg.obj,
                  Toast.LENGTH_SHORT).show();
              break;
            }
          }
    }
  }
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_submit_order_submit: {
        // The amount is sent as the text form of the double; for example, 12.5 becomes "12.5".
        Alipay.startPayment(this, payHandler, alipayOrderId, "停车费用", "parking_time", "" + parkingFee);
        break;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("SubmitOrderActivity");
    MobclickAgent.onResume(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPageEnd("SubmitOrderActivity");
    MobclickAgent.onPause(this);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating anything, so this screen adds no menu items of its own.
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Finishes the screen, then still passes the item to super, whose return value is used.
      case android.R.id.home: {
        finish();
        break;
      }
    }
    return super.onOptionsItemSelected(item);
  }
}
