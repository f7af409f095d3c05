/*
 * Shows one parking order and lets the user cancel it or navigate to its lot. The order id comes
 * from the host activity's intent, and the detail request is sent once the activity exists. Every
 * server reply comes back as a Message to refresh, which switches on msg.what. Message 18 parses
 * the order into orderDetail, fills the views and shares values with MyApplication and
 * ControlLockActivity. The buttons depend on that field: cancel requests cancellation, and
 * navigate requests the lot location, whose reply starts drive-route planning with AMapNavi.
 */
package com.bririvo.zhiting.ui.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.umeng.analytics.MobclickAgent;
import com.dorreria.big4.ui.IActivity;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.OrderDetail;
import com.bririvo.zhiting.controller.map.LocationManager;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;
import com.bririvo.zhiting.util.parser.Parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情界面
 */
public class OrderFragment extends Fragment implements View.OnClickListener,
		IActivity {
	private TextView plateView;
	private TextView spaceLabelView; // 泊位标签文字
	private TextView startDateView;
	private TextView startTimeView;
	private TextView statusView;
	private TextView parkingLotView;
	private TextView orderNumberView;
	private TextView parkEndTimeView;
	private TextView parkEndDateView;
	private TextView parkStartTimeView;

	private Button navigateButton;
	private Button cancelButton;

	private String orderId; // 订单ID号

	private double latitude;
	private double longitude;

	private OrderDetail orderDetail;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The fragment manager attaches the view, so attachToRoot is false; each view is looked up
		// once here and reused by later handlers.
		View v = inflater.inflate(R.layout.fragment_order, container, false);
		statusView = (TextView) v.findViewById(R.id.order_status);
		parkEndTimeView = (TextView) v.findViewById(R.id.stop_end_time);
		parkEndDateView = (TextView) v.findViewById(R.id.stop_end_date);
		plateView = (TextView) v.findViewById(R.id.plate_number);
		parkingLotView = (TextView) v.findViewById(R.id.parking_lot);
		orderNumberView = (TextView) v.findViewById(R.id.order_number);
		spaceLabelView = (TextView) v.findViewById(R.id.stand_number_title);
		startDateView = (TextView) v.findViewById(R.id.order_date);
		startTimeView = (TextView) v.findViewById(R.id.order_start_time);
		parkStartTimeView = (TextView) v.findViewById(R.id.stop_start_time);
		navigateButton = (Button) v.findViewById(R.id.navigate_button);
		cancelButton = (Button) v.findViewById(R.id.cancel_order_button);
		return v;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Values come from the host activity's intent, not fragment arguments; missing coordinates
		// default to 0.
		Intent intent = getActivity().getIntent();

		orderId = intent.getStringExtra("order_id");
		latitude = intent.getDoubleExtra("latitude", 0);
		longitude = intent.getDoubleExtra("longitude", 0);

		fetchOrderDetail();

		navigateButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	/**
	 * Only sends the request; refresh handles the reply as message 18 on success or 19 on failure.
	 */
	public void fetchOrderDetail() {
		TaskManager.getOrderDetails(orderId);
	}

	@Override
	public void onClick(View v) {
		// Both buttons wait for message 18 to set orderDetail.
		if (orderDetail == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.cancel_order_button:
			// Cancelling is only requested when the status is not 0 and parking has not begun.
			if (orderDetail.getStatus() == 0) {
				Toast.makeText(getActivity().getApplicationContext(), "订单已失效，无法取消",
						Toast.LENGTH_SHORT).show();
			} else {
				// An empty park begin time means parking has not started; getParkBeginTime must
				// not return null, or equals throws.
				if (!orderDetail.getParkBeginTime().equals("")) {
					Toast.makeText(getActivity().getApplicationContext(),
							"已经开始停车，无法取消", Toast.LENGTH_SHORT).show();
				} else {
					// The outcome comes back as message 28 on success or 29 on failure.
					TaskManager.cancelParkingOrder(orderId);
				}
			}
			break;
		case R.id.navigate_button:
			// The lot coordinates come back as message 36, which plans the route, or 37 on
			// failure.
			TaskManager.getParkLocation(orderDetail.getParkId());
			break;
		}
	}

	@Override
	public void initView() {

	}

	@Override
	public void init() {
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("OrderFragment");
		// Registration here and removal in onPause keep refresh delivery and the analytics page
		// start/end paired with visibility.
		MyApplication.getControllerManager().addIActivity(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("OrderFragment");
		MyApplication.getControllerManager().removeIActivity(this);
	}

	@Override
	public void refresh(Message msg) {
		switch (msg.what) {
		case 18:
			showOrderDetail(msg);
			break;
		case 19:
			Toast.makeText(getActivity(), "获取订单详情失败", Toast.LENGTH_SHORT).show();
			break;
		case 28:
			Toast.makeText(getActivity(), "取消订单成功", Toast.LENGTH_SHORT).show();
			// After a successful cancel, the host activity is closed, which ends this screen.
			getActivity().finish();
			break;
		case 29:
			Toast.makeText(getActivity(), "取消订单失败", Toast.LENGTH_SHORT).show();
			break;
		case 36:
			planDriveRoute(msg);
			break;
		case 37:
			Toast.makeText(getActivity(), "获取停车场位置信息失败，无法导航", Toast.LENGTH_SHORT)
					.show();
			break;
		case 24:
			Toast.makeText(getActivity(), "start parking", Toast.LENGTH_SHORT)
					.show();
			break;
		case 26:
			String alipayOrderId = null;
			double parkingFee = 0;
			try {
				// msg.obj is cast to String; a JSONException is only logged and leaves
				// alipayOrderId null, so nothing is launched.
				JSONObject body = new JSONObject((String) msg.obj);
				alipayOrderId = body.optString("alipay_order_id", null);
				parkingFee = body.optDouble("parking_fee");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// This is null when the key is missing or the body failed to parse. A missing
			// parking_fee leaves NaN.
			if (alipayOrderId != null) {
				// Reads the copy that showOrderDetail stored on the activity rather than this
				// fragment's field; the cast requires the host to be ControlLockActivity.
				OrderDetail orderDetail = ((ControlLockActivity)getActivity()).getOrderDetail();

				Intent intent = new Intent(getActivity()
						.getApplicationContext(), SubmitOrderActivity.class);
				intent.putExtra("alipay_order_id", alipayOrderId);
				intent.putExtra("parking_fee", parkingFee);
				intent.putExtra("parking_space_id",
						orderDetail.getParkSpaceId());
				startActivity(intent);
			}
			break;
		}
	}

	/**
	 * Parses the reply into orderDetail, shares parts of it, then fills every view; the status
	 * text also depends on the countdown.
	 */
	private void showOrderDetail(Message msg) {
		try {
			JSONObject orderDetail = new JSONObject((String) msg.obj);
			this.orderDetail = new OrderDetail(orderDetail);
			// Operation method, wifi prefix and MAC list are stored in MyApplication state for use
			// outside this fragment.
			MyApplication.setStatus(this.orderDetail.getOperationMethod());
			MyApplication.setTripId(this.orderDetail.getWifiPrefix());
			MyApplication.setMacs(this.orderDetail.getWifiMacs());
			((ControlLockActivity) getActivity()).setOrderDetail(new OrderDetail(orderDetail));

			// Once parking has begun, the status reads "parked"; otherwise formatRemainingTime
			// builds the countdown and also sets the status color.
			if (!this.orderDetail.getParkBeginTime().equals("")) {
				statusView.setText("已停车");
			} else {
				statusView.setText(formatRemainingTime(this.orderDetail
						.getOrderBeginTime()));
			}

			// The plate view shows the park space id under the fixed label "车位".
			plateView.setText(this.orderDetail.getParkSpaceId());
			spaceLabelView.setText("车位");
			parkingLotView.setText(this.orderDetail.getParkName());
			orderNumberView.setText("订单编号："
					+ this.orderDetail.getOrderId());

			startTimeView.setText(Parser.formatTime(this.orderDetail
					.getOrderBeginTime()));
			startDateView.setText(Parser.formatDate(this.orderDetail
					.getOrderBeginTime()));

			String parkBeginTime = this.orderDetail.getParkBeginTime();

			String parkEndTime = this.orderDetail.getParkEndTime();
			// There are three cases: if parking has not started, start and end both read "not
			// started"; if it has started but not ended, the end reads "not ended"; if both times
			// exist, both are formatted.
			if (parkBeginTime.equals("")) {
				parkStartTimeView.setText("未开始停车");
				parkEndTimeView.setText("未开始停车");
				parkEndDateView.setText("");
			} else {
				parkStartTimeView.setText(Parser.formatTime(parkBeginTime));
				if (parkEndTime.equals("")) {
					parkEndTimeView.setText("未结束停车");
					parkEndDateView.setText("");
				} else {
					parkEndTimeView.setText(Parser.formatTime(parkEndTime));
					parkEndDateView.setText(Parser.formatDate(parkEndTime));
				}
			}

		} catch (JSONException e) {
			// A parse failure is only logged and no toast is shown.
			e.printStackTrace();
		}
	}

	/**
	 * Elapsed time since the order began is split into whole days, hours and minutes. The result
	 * is either the minutes left before timeout or "expired", and statusView's color is set as a
	 * side effect. With a timeout of 15, a start 20 minutes ago gives min 20, which is over 15, so
	 * the text is red "已过期". A start 5 minutes in the future gives min -5, which shows green
	 * "20分".
	 */
	private String formatRemainingTime(String startTime) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date beginDate;
		beginDate = new Date();
		long now = System.currentTimeMillis();
		String remainingText = "";
		try {
			// The converted string is parsed by a formatter that has no time zone set, so it uses
			// the device default.
			startTime = Parser.toBeijingTime(startTime, TimeZone.getTimeZone("CST"));
			beginDate = formatter.parse(startTime);
			// This is positive for past start times; integer division then truncates each unit.
			long interval = now - beginDate.getTime();
			long day = interval / (24 * 60 * 60 * 1000);
			long hour = (interval / (60 * 60 * 1000) - day * 24);
			long min = ((interval / 60000) - day * 24 * 60 - hour * 60);
			long second = (interval / 1000 - day * 24 * 60 * 60 - hour * 60
					* 60 - min * 60);
			// Green countdown only when the day and hour parts are 0 and the minute part is within
			// getTimeout(). If getTimeout() returned 15, a 10-minute interval shows "5分".
			if (day == 0 && hour == 0 && min <= MyApplication.getTimeout()) {
				statusView.setTextColor(getResources().getColor(
						R.color.green_color));
				remainingText = (MyApplication.getTimeout() - min) + "分";
			} else {
				statusView.setTextColor(getResources().getColor(
						R.color.red_color));
				remainingText = "已过期";
			}
		} catch (ParseException e) {
			e.printStackTrace();
			// Unparseable times count as expired; this branch does not change the text color,
			// which keeps its previous value.
			remainingText = "已过期";
		}
		return remainingText;
	}

	/**
	 * The lists are reused for every route request and cleared first, so each holds exactly one
	 * point.
	 */
	private List<NaviLatLng> startPoints = new LinkedList<NaviLatLng>();
	private List<NaviLatLng> endPoints = new LinkedList<NaviLatLng>();

	private NaviLatLng startPoint = new NaviLatLng();
	private NaviLatLng endPoint = new NaviLatLng();

	/**
	 * Builds a one-point start list from the device's current location and a one-point end list
	 * from the reply JSON. A missing latitude or longitude gives NaN through optDouble.
	 */
	private void planDriveRoute(Message msg) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject((String) msg.obj);
			double startLatitude = LocationManager.getInstance().getLatitude();
			double startLongitude = LocationManager.getInstance()
					.getLongitude();
			startPoint = new NaviLatLng(
					startLatitude,
					startLongitude);
			startPoints.clear();
			startPoints.add(startPoint);

			double endLatitude = jsonObject.optDouble("latitude");
			double endLongitude = jsonObject.optDouble("longitude");
			endPoint = new NaviLatLng(endLatitude, endLongitude);
			endPoints.clear();
			endPoints.add(endPoint);
			// Calculates a driving route with no waypoints and the default strategy, using the
			// application context rather than the activity.
			AMapNavi.getInstance(MyApplication.getContext())
					.calculateDriveRoute(startPoints, endPoints, null,
							AMapNavi.DrivingDefault);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
