/*
 * Ground lock screen with two tabs, order details and lock control, shown in a pager under a tab
 * strip. Each resume asks the order fragment to refetch its data. Message 26 carries the server's
 * JSON reply. Its alipay order id and parking fee, together with the lock id from the current
 * order detail, are handed to SubmitOrderActivity. The Home action and a cancelled result for
 * request 1 both close the screen.
 */
package com.bririvo.zhiting.ui.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.umeng.analytics.MobclickAgent;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.park.OrderDetail;
import com.bririvo.zhiting.ui.base.BaseActivity;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地锁控制界面
 **/
public class ControlLockActivity extends BaseActivity{
	
	/**
	 * Set through setOrderDetail. It must be non-null before message 26 arrives, because refresh
	 * reads its lock id.
	 */
	public OrderDetail orderDetail ;
	private ViewPager viewPager;
	private PagerSlidingTabStrip tabStrip;
	private ControlPagerAdapter pagerAdapter ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Goes through BaseActivity's override, so the layout is nested in the base frame; it must
		// come after super.onCreate.
		this.setContentView(R.layout.activity_control);
		initView();
		init();
	}
	@Override
	public void initView() {
		
		pagerAdapter = new ControlPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.activity_control_viewpager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
		viewPager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				
			}
		}) ;
		
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.activity_control_tabstrip);
		tabStrip.setShouldExpand(true);//设置tab宽度是否充满屏幕
		tabStrip.setViewPager(viewPager);
	}

	@Override
	public void init() {

	}

	@Override
	public void refresh(Message msg) {
		switch (msg.what) {
		case 26: {
			// created alipay_order 服务器已生成父链接订单
			JSONObject jobj = null;
			String alipayOrderId = null;
			double totalFee = 0;
			try {
				jobj = new JSONObject((String) msg.obj);
				// optString returns an empty string for a missing key, so alipayOrderId stays null
				// only when parsing failed.
				alipayOrderId = jobj.optString("alipay_order_id");
				// optDouble yields NaN if parking_fee is absent or not numeric.
				totalFee = jobj.optDouble("parking_fee");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (alipayOrderId != null) { // created alipay_order 服务器已生成父链接订单
				Intent gotoSubmitOrderActivityIntent = new Intent(
						ControlLockActivity.this, SubmitOrderActivity.class);
				gotoSubmitOrderActivityIntent.putExtra("alipay_order_id", alipayOrderId);
				gotoSubmitOrderActivityIntent.putExtra("parking_fee", totalFee);
				gotoSubmitOrderActivityIntent.putExtra("parking_space_id",orderDetail.getGlockId());
				startActivity(gotoSubmitOrderActivityIntent);
			}
			
			break;
		}
		default:
			break;
		}
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);// 默认情况下，SDK统计以Activity为单位，自动的获取页面名称，并统计页面。
		// orderFragment stays null until the pager first requests page 0, so the refetch can be
		// skipped on the first resume.
		if(pagerAdapter.orderFragment!=null)
			pagerAdapter.orderFragment.fetchOrderDetail(); //获取订单信息
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);// 默认情况下，SDK统计以Activity为单位，自动的获取页面名称，并统计页面。
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1 with a cancelled result closes this screen.
		if (requestCode == 1 && resultCode == RESULT_CANCELED) {
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		//actionbar点击事件处理
		switch (item.getItemId()) {
		  case android.R.id.home:
		      finish();
		      break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public OrderDetail getOrderDetail() {
		return orderDetail;
	}
	public void setOrderDetail(OrderDetail orderDetail) {
		this.orderDetail = orderDetail;
	}
}
