/*
 * Exercises ControlLockActivity against the stub server. Most tests reserve a park as a new user,
 * open the screen with open and wait for the order detail. They then work the order tab or the
 * lock tab (ViewPager page 1) and check the server's view of the order through detail. The gateway
 * lock talks to the stub server, while the Bluetooth lock is driven through Robolectric's
 * Bluetooth shadows. tearDown restores the time zone and destroys the screen; a test that destroys
 * the screen itself must set controller to null.
 */
package com.bririvo.zhiting.ui.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps2d.AMapUtils;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.map.NavigationActivity;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The order tab, the lock by gateway and the lock by Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class ControlLockActivityTest {
    private ActivityController<ControlLockActivity> controller;
    private ControlLockActivity activity;
    /**
     * Captured when JUnit creates the instance for each test, so the one test that changes the
     * default zone is undone in tearDown.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        if (controller != null) {
            // the controller manager is static: unregister the screen and its fragments from it
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void orderTabShowsTheOrderNavigatesAndCancels() throws Exception {
        // a phone in China: the countdown reads the order time as Beijing time
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        String orderId = reserve("hf03");
        // Runs after login so that the screen built next gets a fresh LocationManager and no
        // leftover listeners.
        TestSupport.resetAppState();
        // The saved location becomes the start point of the route the navigate button opens.
        MyApplication.saveLocation(new LatLng(31.82, 117.23));
        open(orderId);

        assertEquals("合肥大剧院停车场", text(R.id.parking_lot));
        assertEquals("订单编号：" + orderId, text(R.id.order_number));
        assertEquals("30分", text(R.id.order_status));
        assertEquals("未开始停车", text(R.id.stop_start_time));

        activity.findViewById(R.id.navigate_button).performClick();
        // getNextStartedActivity below removes this intent, so the peek after the second click
        // only sees the new one.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // navigating again from elsewhere routes from there
        MyApplication.saveLocation(new LatLng(31.80, 117.20));
        activity.findViewById(R.id.navigate_button).performClick();
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ActivityController<NavigationActivity> navigation = Robolectric.buildActivity(NavigationActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestSupport.idleUntil(() -> TestSupport.spokenText(RuntimeEnvironment.getApplication()) != null);
        // The expected announcement uses the straight-line distance, rounded to whole metres, from
        // the new saved location to the point 31.8172, 117.2338. This shows the second route
        // starts from where the user now is.
        long metres = Math.round(AMapUtils.calculateLineDistance(new com.amap.api.maps2d.model.LatLng(31.80, 117.20),
                new com.amap.api.maps2d.model.LatLng(31.8172, 117.2338)));
        assertEquals("开始导航，全程约" + metres + "米", TestSupport.spokenText(RuntimeEnvironment.getApplication()));
        navigation.pause().stop().destroy();

        // an order made over a day and an hour ago has expired
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The begin time is 25 h 5 min back: (25*60+5)*60000 = 90,300,000 ms. It is written in UTC
        // with a Z suffix, like the server's times.
        JSONObject old = detail(orderId).put("order_begin_time",
                utc.format(new Date(System.currentTimeMillis() - (25 * 60 + 5) * 60000L)));
        ((OrderFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_control_viewpager + ":0"))
                .refresh(Message.obtain(null, 18, old.toString()));
        assertEquals("已过期", text(R.id.order_status));

        activity.findViewById(R.id.cancel_order_button).performClick();
        // The cancel reply ends the screen. The toast and the server's is_valid=false confirm the
        // cancellation went through.
        TestSupport.idleUntil(() -> activity.isFinishing());
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertFalse(detail(orderId).getBoolean("is_valid"));
    }

    @Test
    public void orderTabIgnoresItsButtonsUntilTheDetailArrives() throws Exception {
        // A missing order id makes the detail request fail. The test waits for that failure toast,
        // then checks that neither button acts without a detail.
        TestSupport.logInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlLockActivity.class);
        intent.putExtra("order_id", "no-such-order");
        controller = Robolectric.buildActivity(ControlLockActivity.class, intent).setup();
        activity = controller.get();
        TestSupport.idleUntil(() -> "获取订单详情失败".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.cancel_order_button).performClick();
        activity.findViewById(R.id.navigate_button).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void orderWhoseParkingBeganCannotBeCancelled() throws Exception {
        String orderId = reserve("hf05");
        // The server marks parking as begun before the screen opens, so the order tab shows it as
        // parked.
        post("/order/start", new JSONObject().put("order_id", orderId));
        open(orderId);

        assertEquals("已停车", text(R.id.order_status));
        activity.findViewById(R.id.cancel_order_button).performClick();
        // The refusal toast is checked right after the click with no idling, so it comes from
        // local state, not a server reply.
        assertEquals("已经开始停车，无法取消", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void gatewayLockDropsStartsParkingThenLiftsAndBills() throws Exception {
        String orderId = reserve("hf01");
        open(orderId);
        lockPage();

        activity.findViewById(R.id.bt_open_lock_action).performClick();
        // The status text is polled because the gateway connection is made in the background.
        TestSupport.idleUntil(() -> "地锁已连接".equals(text(R.id.tv_open_lock_status)));

        activity.findViewById(R.id.ctv_open_lock_drop).performClick();
        // Both the screen and the server must reflect the drop: the status text and a recorded
        // park_begin_time.
        TestSupport.idleUntil(() -> text(R.id.tv_open_lock_status).startsWith("地锁已降下")
                && !detail(orderId).optString("park_begin_time").isEmpty());

        activity.findViewById(R.id.ctv_open_lock_lift).performClick();
        // Lifting asks for confirmation first; the positive button goes ahead.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("地锁已升起", text(R.id.tv_open_lock_status));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The fee handed to the payment screen must match the server's billed fee within 0.001 and
        // be above zero.
        assertEquals(detail(orderId).getDouble("fee"), pay.getDoubleExtra("parking_fee", -1), 0.001);
        assertTrue(pay.getDoubleExtra("parking_fee", -1) > 0);

        // leaving the screen closes the gateway connection
        LockFragment lock = (LockFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.activity_control_viewpager + ":1");
        controller.pause().stop().destroy();
        controller = null;
        // Polled because closing the connection may finish in a queued task after destroy.
        TestSupport.idleUntil(() -> !lock.socket.connected());
    }

    @Test
    public void bluetoothLockConnectsAndDropStartsParking() throws Exception {
        String orderId = reserve("hf02");
        open(orderId);
        // The app connects only to the device whose address matches the order's glock_mac.
        String mac = detail(orderId).getString("glock_mac");
        BluetoothAdapter adapter = ((BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        // The shadow adapter starts disabled; enabling it lets the scan start.
        shadowOf(adapter).setEnabled(true);
        lockPage();

        // a second tap starts the scan over
        activity.findViewById(R.id.bt_open_lock_action).performClick();
        activity.findViewById(R.id.bt_open_lock_action).performClick();
        assertEquals("扫描中", text(R.id.tv_open_lock_status));
        // the lock advertises twice; the app stops scanning and connects once
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        // getSingleLeScanCallback expects exactly one registered callback. It holds only if the
        // second tap replaced the first scan instead of adding another.
        BluetoothAdapter.LeScanCallback scan = shadowOf(adapter).getSingleLeScanCallback();
        scan.onLeScan(device, -50, new byte[0]);
        scan.onLeScan(device, -50, new byte[0]);
        TestSupport.idleUntil(() -> !shadowOf(device).getBluetoothGatts().isEmpty());
        // One more idle after the first connection appears gives any second connect attempt the
        // chance to run before the count is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(device).getBluetoothGatts().size());
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        // Builds the service 0000fff0 with writable characteristics fff1 to fff3 and makes it
        // discoverable. The connected callback then lets the app find the service and report the
        // lock as connected.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (String uuid : new String[] {"0000fff1", "0000fff2", "0000fff3"}) {
            service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(uuid + "-0000-1000-8000-00805f9b34fb"),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        }
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        TestSupport.idleUntil(() -> "地锁已连接".equals(text(R.id.tv_open_lock_status)));

        activity.findViewById(R.id.ctv_open_lock_drop).performClick();
        TestSupport.idleUntil(() -> text(R.id.tv_open_lock_status).startsWith("地锁已降下")
                && !detail(orderId).optString("park_begin_time").isEmpty());
        // The first byte the drop writes to the lock is checked against 0.
        assertEquals(0, shadowOf(gatt).getLatestWrittenBytes()[0]);
    }

    /** Logs a new user in and reserves a space in the park; returns the order id. */
    private static String reserve(String parkId) throws Exception {
        // Each reservation uses a brand-new user, so an unfinished order from another test can
        // never block it.
        TestSupport.logInNewUser();
        return post("/order/reserve", new JSONObject().put("park_id", parkId)).getString("order_id");
    }

    /** Opens the screen for the order and waits for the order tab to show it. */
    private void open(String orderId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ControlLockActivity.class);
        intent.putExtra("order_id", orderId);
        controller = Robolectric.buildActivity(ControlLockActivity.class, intent).setup();
        activity = controller.get();
        // Waits for both the stored detail and the filled park name, so the order tab's views are
        // populated before any assert.
        TestSupport.idleUntil(() -> activity.getOrderDetail() != null && !text(R.id.parking_lot).isEmpty());
    }

    private void lockPage() throws Exception {
        ((ViewPager) activity.findViewById(R.id.activity_control_viewpager)).setCurrentItem(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JSONObject post(String path, JSONObject data) throws Exception {
        return new JSONObject(TestSupport.post(path, MyApplication.getToken(), data));
    }

    /**
     * Checked exceptions become AssertionError so detail can be called inside idleUntil lambdas,
     * which can't throw them.
     */
    private static JSONObject detail(String orderId) {
        try {
            return post("/order/detail", new JSONObject().put("order_id", orderId));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
