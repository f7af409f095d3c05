/*
 * Drives a parking ground lock for one order, either over Bluetooth LE (operation method 0) or
 * through a socket.io server (operation method 1), and mirrors the lock's state in a status text,
 * an icon and two round buttons. The action button must be tapped first: it opens the BLE link or
 * the server connection, and only after that do lift and drop reach the lock. Confirmations arrive
 * through the BLE status listener, the socket's messageAdded event, or refresh() messages from the
 * controller manager. Every path that lowers the lock calls TaskManager.startPark, and every path
 * that raises it calls TaskManager.endPark, both with the orderId read from the activity's intent.
 */
package com.bririvo.zhiting.ui.control;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.umeng.analytics.MobclickAgent;
import com.dorreria.big4.ui.IActivity;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.OrderDetail;
import com.bririvo.zhiting.controller.bluetooth.BleManager;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;
import com.bririvo.zhiting.widget.CircleTextView;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class LockFragment extends Fragment implements View.OnClickListener, IActivity {
	/**
	 * Stays null until initBle() runs from the action button on a Bluetooth order; lift and drop
	 * on such an order dereference it, so they depend on that tap having happened first.
	 */
	public BleManager bleManager;
	
	/**
	 * View references are assigned in onCreateView and are used by every listener below, so no
	 * callback may run before the view is inflated.
	 */
	ImageView stateImage;
	TextView statusText;
	CircleTextView liftButton, dropButton;
	private Button actionButton;

	/**
	 * Resource ids, not color values; each use resolves them through getResources().getColor.
	 * Buttons that cannot be clicked are painted md_grey_300 instead.
	 */
	int enabledColorRes = R.color.green_main;
	int disabledColorRes = R.color.md_grey_600;
	/**
	 * Filled in onActivityCreated from the hosting activity's "order_id" extra; it is passed to
	 * the park start/end tasks and forwarded to the payment screen.
	 */
	String orderId;
	
	/**
	 * Created when the fragment is constructed, but it only connects when the action button is
	 * tapped for a server-operated order.
	 */
	Socket socket;
	{
		try {
			socket = IO.socket(MyApplication.getContext().getString(R.string.server_address));
		} catch (URISyntaxException e) {
		}
	}

	/**
	 * socket.io invokes listeners off the main thread, so each one hands its view updates to
	 * runOnUiThread. On connect, both buttons become clickable, and lift gets the enabled color.
	 */
	private Emitter.Listener connectListener = new Emitter.Listener() {
	    @Override
	    public void call(Object... args) {
	        getActivity().runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	        		statusText.setText("地锁已连接");
	        		liftButton.setClickable(true);
	        		dropButton.setClickable(true);

	        		liftButton.setBackgroundColor(getResources().getColor(enabledColorRes));
	        		dropButton.setBackgroundColor(getResources().getColor(disabledColorRes));
	            }
	        });
	    }
	};
	
	private Emitter.Listener disconnectListener = new Emitter.Listener() {
	    @Override
	    public void call(Object... args) {
	        getActivity().runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	        		statusText.setText("未连接地锁");
	        		liftButton.setClickable(false);
	        		dropButton.setClickable(false);

	        		liftButton.setBackgroundColor(
	        				getResources().getColor(R.color.md_grey_300));
	        		dropButton.setBackgroundColor(
	        				getResources().getColor(R.color.md_grey_300));
	            }
	        });
	    }
	};
	
	private Emitter.Listener userAddListener = new Emitter.Listener() {
	    @Override
	    public void call(final Object... args) {
	        getActivity().runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                // The first event argument is expected to be a JSONObject; a missing "result"
	                // key only logs the JSONException, and no toast is shown.
	                JSONObject data = (JSONObject) args[0];
	                String result;
	                try {
	                    result = data.getString("result");
	                    Toast.makeText(getActivity().getApplicationContext(), 
	                    		"user add: " + result, Toast.LENGTH_SHORT).show();
	                } catch (JSONException e) {
	                    e.printStackTrace();
	                }
	            }
	        });
	    }
	};
	
	/**
	 * Handles the server's answer to an add_message command, for example
	 * {"action":"down","status":"200"}: lowered-lock UI, lift enabled, drop disabled, then
	 * startPark.
	 */
	private Emitter.Listener messageListener = new Emitter.Listener() {
	    @Override
	    public void call(final Object... args) {
	        getActivity().runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                JSONObject data = (JSONObject) args[0];
	                String action, status;
	                try {
	                    action = data.getString("action");
	                    status = data.getString("status");
	                    
	                    // status is compared as a string, so a success code of "200" matches while
	                    // the number 200 serialized differently would not; every other status goes
	                    // to handleError.
	                    if (status.equals("200")) {
	                    	Toast.makeText(getActivity().getApplicationContext(), 
	                        		action + " " + status, Toast.LENGTH_SHORT).show();
	                    	if (action.equals("up")) { //升起地锁
	                    		statusText.setText("地锁已升起");
	                    		liftButton.setClickable(false);
	                    		dropButton.setClickable(true);

	                    		liftButton.setBackgroundColor(
	                    				getResources().getColor(R.color.md_grey_300));
	                    		dropButton.setBackgroundColor(
	                    				getResources().getColor(disabledColorRes));
	                    		
	                    		stateImage.setImageResource(R.drawable.icon_lock_open);
	                    		
	                    		// Raising the lock ends billing for this order, so endPark runs
	                    		// only after the server reports success, never on the button press
	                    		// itself.
	                    		TaskManager.endPark(orderId);
	                    	} else if (action.equals("down")) {

	                    		statusText.setText("地锁已降下，离开车位后，点击“升起地锁”以结束计费");
	                    		liftButton.setClickable(true);
	                    		dropButton.setClickable(false);

	                    		liftButton.setBackgroundColor(getResources().getColor(enabledColorRes));
	                    		dropButton.setBackgroundColor(getResources().getColor(disabledColorRes));
	                    		
	                    		stateImage.setImageResource(R.drawable.icon_lock_close);
	                    		
	                            TaskManager.startPark(orderId);
	                    	}
	                    } else {
		                	handleError(status);
		                }
	                } catch (JSONException e) {
	                    e.printStackTrace();
	                }
	            }
	        });
	    }
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Listeners are attached here rather than in onCreate, so they are bound once each time
		// the view is created; onDestroy removes them all with socket.off().
		View view = inflater.inflate(R.layout.fragment_lock, container, false);
		
		stateImage = (ImageView) view.findViewById(R.id.im_open_lock_state);
		statusText = (TextView) view.findViewById(R.id.tv_open_lock_status);
		liftButton = (CircleTextView) view.findViewById(R.id.ctv_open_lock_lift);
		dropButton = (CircleTextView) view.findViewById(R.id.ctv_open_lock_drop);
		actionButton = (Button) view.findViewById(R.id.bt_open_lock_action);

		socket.on("connect", connectListener);
		socket.on("disconnect", disconnectListener);
		socket.on("userAddingResult", userAddListener);
		socket.on("messageAdded", messageListener);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		super.onActivityCreated(savedInstanceState);
		
		liftButton.setOnClickListener(this);
		dropButton.setOnClickListener(this);
		actionButton.setOnClickListener(this);
		
		// Both lock buttons start unclickable until a transport reports a connection, so the user
		// is forced to tap the action button first.
		liftButton.setClickable(false);
		dropButton.setClickable(false);
		
		// Reads the order id from the hosting activity's intent; if that extra is absent, orderId
		// stays null and is passed on as null.
		orderId = getActivity().getIntent().getStringExtra("order_id");
	}
	
	@Override
	public void initView() {}

	@Override
	public void init() {}

	@Override
	public void onResume(){
	    super.onResume();
	    MobclickAgent.onPageStart("LockFragment");
	    // Registering only while resumed means refresh() receives controller messages just while
	    // this page is in the foreground; onPause undoes it.
	    MyApplication.getControllerManager().addIActivity(this);
	}
	
	@Override
	public void onPause(){
	    super.onPause();
	    MobclickAgent.onPageEnd("LockFragment");
		MyApplication.getControllerManager().removeIActivity(this);
	}
	
	/**
	 * Dispatches on msg.what; codes other than 26, 38 and 40 are ignored.
	 */
	@Override
	public void refresh(Message msg) {
		switch (msg.what) {
		// Expects msg.obj to be a JSON string. It opens SubmitOrderActivity only when
		// "alipay_order_id" is present, and a parse failure leaves alipayOrderId null, so nothing
		// is launched.
		case 26:
			String alipayOrderId = null;
			double parkingFee = 0;
			try {
				JSONObject result = new JSONObject((String) msg.obj);
				alipayOrderId = result.optString("alipay_order_id", null);
				// optDouble returns NaN when "parking_fee" is missing, and that NaN is forwarded
				// in the intent unchanged.
				parkingFee = result.optDouble("parking_fee");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (alipayOrderId != null) {
				// The cast requires the host to be ControlLockActivity; the order detail supplies
				// the parking space id for the payment screen.
				OrderDetail od = ((ControlLockActivity)getActivity()).getOrderDetail();
				Intent intent = new Intent(getActivity().getApplicationContext(),
	                    SubmitOrderActivity.class);
				intent.putExtra("order_id", orderId);
				intent.putExtra("alipay_order_id", alipayOrderId);
				intent.putExtra("parking_fee", parkingFee);
				intent.putExtra("parking_space_id", od.getParkSpaceId());
				startActivity(intent);
			}
			break;
		// Same lowered-lock state and startPark call as the socket "down" reply and the BLE onDown
		// callback, so the three paths stay interchangeable.
		case 38:
			statusText.setText("地锁已降下，离开车位后，点击“升起地锁”以结束计费");
			liftButton.setClickable(true);
			dropButton.setClickable(false);

			liftButton.setBackgroundColor(getResources().getColor(enabledColorRes));
			dropButton.setBackgroundColor(getResources().getColor(disabledColorRes));
			
			stateImage.setImageResource(R.drawable.icon_lock_close);
			
			TaskManager.startPark(orderId);
			break;
		// Same raised-lock state and endPark call as the socket "up" reply and the BLE onRise
		// callback.
		case 40:
			statusText.setText("地锁已升起");
			liftButton.setClickable(false);
			dropButton.setClickable(true);

			liftButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
			dropButton.setBackgroundColor(getResources().getColor(disabledColorRes));
			
			stateImage.setImageResource(R.drawable.icon_lock_open);
			
			TaskManager.endPark(orderId);
			break;
		}
	}
	
	@Override
	public void onDestroy() {
		// bleManager exists only if a Bluetooth connection was attempted, hence the null check
		// before disconnecting.
		if (bleManager != null)
			bleManager.disconnect();
		// Listeners are removed before disconnecting, so the disconnect event cannot reach views
		// that are being torn down.
		socket.off();
		socket.disconnect();
		super.onDestroy();
	}

	/**
	 * Gets the shared BleManager and warns when the adapter is missing or Bluetooth is off. In the
	 * second case it also asks the system to enable Bluetooth with request code 1. Execution
	 * continues either way; no result is awaited here.
	 */
	private void initBle() {
		bleManager = BleManager.getInstance(getActivity().getApplicationContext());
		if (!bleManager.isAdapterAvailable())
			Toast.makeText(getActivity(), "手机需支持蓝牙4.0", Toast.LENGTH_SHORT).show();
		if (!bleManager.isBluetoothEnabled()){
			Toast.makeText(getActivity(), "请打开蓝牙", Toast.LENGTH_SHORT).show();
			startActivityForResult(
					new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
					1);
		}
		// Maps BLE lifecycle callbacks onto the same UI states the socket path uses. The status
		// listener is set on every initBle() call, that is, on every action-button tap.
		bleManager.setOnStatusChangeListener(new BleManager.OnStatusChangeListener() {
			@Override
			public void onMessage(String message) {
				statusText.setText(message);
			}

			@Override
			public void onDisconnected(BluetoothGatt gatt) {
        		statusText.setText("未连接地锁.");
        		liftButton.setClickable(false);
        		dropButton.setClickable(false);

        		liftButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
        		dropButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
			}

			@Override
			public void onError(BluetoothGatt gatt,
					BluetoothGattCharacteristic characteristic) {
				statusText.setText("地锁操作失败");
			}

			@Override
			public void onDown(BluetoothGatt gatt,
					BluetoothGattCharacteristic characteristic) {
        		statusText.setText("地锁已降下，离开车位后，点击“升起地锁”以结束计费");
        		liftButton.setClickable(true);
        		dropButton.setClickable(false);

        		liftButton.setBackgroundColor(getResources().getColor(enabledColorRes));
        		dropButton.setBackgroundColor(getResources().getColor(disabledColorRes));

        		stateImage.setImageResource(R.drawable.icon_lock_close);
        		
        		TaskManager.startPark(orderId);
			}

			@Override
			public void onRise(BluetoothGatt gatt,
					BluetoothGattCharacteristic characteristic) {
        		statusText.setText("地锁已升起");
        		liftButton.setClickable(false);
        		dropButton.setClickable(true);

        		liftButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
        		dropButton.setBackgroundColor(getResources().getColor(disabledColorRes));
        		
        		stateImage.setImageResource(R.drawable.icon_lock_open);
        		
        		TaskManager.endPark(orderId);
			}

			@Override
			public void onCharacteristicRead(BluetoothGatt gatt,
					BluetoothGattCharacteristic characteristic, boolean flag) {
			}

			// While the lock is being verified, both buttons are disabled and greyed, so no
			// command can be sent until onCommandSent re-enables them.
			@Override
			public void onCharacteristicReady(BluetoothGatt gatt,
					BluetoothGattCharacteristic characteristic) {
				statusText.setText("验证中");
        		liftButton.setClickable(false);
        		dropButton.setClickable(false);

        		liftButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
        		dropButton.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
			}

			@Override
			public void onCommandSent(BluetoothGatt gatt,
					BluetoothGattCharacteristic characteristic) {
        		statusText.setText("地锁已连接");
        		liftButton.setClickable(true);
        		dropButton.setClickable(true);

        		liftButton.setBackgroundColor(getResources().getColor(enabledColorRes));
        		dropButton.setBackgroundColor(getResources().getColor(disabledColorRes));
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Lifting ends the parking session, so it asks for confirmation first; dropping below does
		// not.
		case R.id.ctv_open_lock_lift:
			//停车结束，提交订单
			new MaterialDialog.Builder(getActivity())
    			.title("提交订单")
    			.content("确定升起地锁并结束此次停车吗？")
    			.positiveText("确定")
    			.negativeText("取消")
    			.callback(new MaterialDialog.ButtonCallback() {
    				/**
    				 * 确认结束停车
    				 */
					@Override
					public void onPositive(MaterialDialog dialog) {
						// Operation method 0 sends the command over Bluetooth, and 1 sends it
						// through the server; any other value does nothing.
						OrderDetail orderDetail = ((ControlLockActivity)getActivity()).getOrderDetail();
						if (orderDetail.getOperationMethod() == 0) {
							bleManager.sendRise();
						} else if (orderDetail.getOperationMethod() == 1) {
							// Builds {"target_id": parkId, "msg_data": {"user_id": telephone,
							// "data": {"command": "lift", "pos_id": spaceId}}}. The outcome comes
							// back later as a messageAdded event, not as a return value.
							JSONObject msgData = new JSONObject();
	                        try {
	                        	msgData.put("command", "lift");
	                        	msgData.put("pos_id", orderDetail.getParkSpaceId());
	                        } catch (JSONException e) {
	                            e.printStackTrace();
	                        }
	                        JSONObject data = new JSONObject();
	                        try {
	                        	data.put("user_id", MyApplication.getTelephone());
	                        	data.put("data", msgData);
	                        } catch (JSONException e) {
	                            e.printStackTrace();
	                        }
	                        JSONObject mqttMsg = new JSONObject();
	                        try {
	                        	mqttMsg.put("target_id", orderDetail.getParkId());
	                        	mqttMsg.put("msg_data", data);
	                        } catch (JSONException e) {
	                            e.printStackTrace();
	                        }
	                        // Emitting does not check whether the socket is connected, so this
	                        // only reaches the lock if the action button connected it earlier.
	                        socket.emit("add_message", mqttMsg);
						}
					}
				}).show();
			break;
		case R.id.ctv_open_lock_drop:
			// Same envelope as the lift branch, with command "drop". The UI changes only when the
			// lock confirms through messageAdded or the BLE onDown callback.
			OrderDetail od = ((ControlLockActivity)getActivity()).getOrderDetail();
			if (od.getOperationMethod() == 0) {
				bleManager.sendDown();
			} else if (od.getOperationMethod() == 1) {
				JSONObject msgData = new JSONObject();
                try {
                	msgData.put("command", "drop");
                	msgData.put("pos_id", od.getParkSpaceId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject data = new JSONObject();
                try {
                	data.put("user_id", MyApplication.getTelephone());
                	data.put("data", msgData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                JSONObject mqttMsg = new JSONObject();
                try {
                	mqttMsg.put("target_id", od.getParkId());
                	mqttMsg.put("msg_data", data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                socket.emit("add_message", mqttMsg);
			}
			break;
		// Opens the connection that matches the order's operation method. For a server order the
		// user-add reply arrives as userAddingResult and is shown as a toast.
		case R.id.bt_open_lock_action:
			OrderDetail orderDetail = ((ControlLockActivity)getActivity()).getOrderDetail();
			JSONObject userData = new JSONObject();
            try {
                userData.put("user_id", MyApplication.getTelephone());
                userData.put("park_id", orderDetail.getParkId());
                userData.put("lock_id", orderDetail.getParkSpaceId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            
			if (orderDetail.getOperationMethod() == 0) {
				initBle();
				if (orderDetail != null) {
					String macAddr = orderDetail.getGlockMac();
					// Accepts only 17-character strings, the length of a colon-separated Bluetooth
					// address such as "AA:BB:CC:DD:EE:FF"; the characters themselves are not
					// checked.
					if (macAddr == null || macAddr.length() != 17){
						statusText.setText("mac地址格式错误：" + macAddr);
						return;
					}
					// The connection result is reported asynchronously through the listener
					// installed in initBle(), which is why that call must come first.
					bleManager.connect(macAddr);
					statusText.setText("扫描中");
				}
			} else if (orderDetail.getOperationMethod() == 1) {
				//连接服务器
				socket.connect();
				//发送用户信息
				socket.emit("add_user", userData);
			}
			break;
		}
	}
	
	final void handleError(String code) {
		if (code.equals("")) {
			
		} else if (code.equals("")) {
			
		} else if (code.equals("")) {
			
		} else {
			
		}
	}
}
