/*
 * Exercises MapActivity against the stub server. openMapInHefei logs in a new user, can like one
 * park on the server first, saves a location near Hefei and opens the map. It then waits until the
 * markers carry exactly the ten Hefei parks. Each marker's object is a ParkBean, which parkIds and
 * marker use to find parks by id. setUp starts the server and clears static app state before each
 * test, and tearDown destroys the screen.
 */
package com.bririvo.zhiting.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.ParkBean;
import com.bririvo.zhiting.ui.control.ControlLockActivity;
import com.bririvo.zhiting.ui.user.OrderActivity;

import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Parks on the map, park details, reserving from the map, searching a place. */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    /**
     * Compared with set equality against the marker ids, so marker order and duplicates don't
     * affect the wait.
     */
    private static final Set<String> HEFEI_PARKS = new TreeSet<>(Set.of(
            "hf01", "hf02", "hf03", "hf04", "hf05", "hf06", "hf07", "hf08", "hf09", "hf10"));

    private ActivityController<MapActivity> controller;
    private MapActivity activity;
    private AMap aMap;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.resetAppState();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs a new user in, starts the camera near Hefei and waits for its ten parks. */
    private void openMapInHefei(String likedParkId) throws Exception {
        TestSupport.logInNewUser();
        if (likedParkId != null) {
            // The like is stored before the map opens, so the park list the map loads already
            // reflects it.
            TestSupport.post("/park/like", MyApplication.getToken(), new JSONObject().put("park_id", likedParkId));
        }
        // The saved location gives the starting camera position and the origin for park distances.
        MyApplication.saveLocation(new LatLng(31.827926, 117.233544));
        controller = Robolectric.buildActivity(MapActivity.class).setup();
        activity = controller.get();
        aMap = ((MapView) activity.findViewById(R.id.map)).getMap();
        // Also waits for the liked park to be flagged, so no test reads markers before liked state
        // is applied.
        TestSupport.idleUntil(() -> parkIds().equals(HEFEI_PARKS)
                && (likedParkId == null || ((ParkBean) marker(likedParkId).getObject()).isSelected()));
    }

    private Set<String> parkIds() {
        Set<String> ids = new TreeSet<>();
        for (Marker m : aMap.getMapScreenMarkers()) {
            ids.add(((ParkBean) m.getObject()).getId());
        }
        return ids;
    }

    private Marker marker(String parkId) {
        for (Marker m : aMap.getMapScreenMarkers()) {
            if (((ParkBean) m.getObject()).getId().equals(parkId)) {
                return m;
            }
        }
        // Null when no marker on screen carries that id.
        return null;
    }

    private int likeIcon() {
        // Identifies which drawable resource the like button's image was created from, so liked
        // and unliked states can be compared by id.
        return shadowOf(((ImageButton) activity.findViewById(R.id.btn_like_park)).getDrawable()).getCreatedFromResId();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void parksNearTheCameraAreMarkedLikedOnesFlaggedAndReloadedWhenTheCameraMoves() throws Exception {
        openMapInHefei("hf04");
        assertEquals(10, aMap.getMapScreenMarkers().size());
        for (Marker m : aMap.getMapScreenMarkers()) {
            ParkBean park = (ParkBean) m.getObject();
            // The park id is the failure message, and only hf04 may be selected.
            assertEquals(park.getId(), park.getId().equals("hf04"), park.isSelected());
        }

        // Moving the camera to Beijing reloads the parks. The wait requires exactly bj01 and bj02,
        // so the Hefei markers must have been removed too.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(39.909, 116.397)));
        TestSupport.idleUntil(() -> parkIds().equals(new TreeSet<>(Set.of("bj01", "bj02"))));
        assertEquals(2, aMap.getMapScreenMarkers().size());
    }

    @Test
    public void zoomAndLocateButtonsAndBackTwiceExits() throws Exception {
        openMapInHefei(null);
        activity.findViewById(R.id.map_controller_zoom_in_button).performClick();
        // The map opens at zoom 10; each button changes it by one step.
        assertEquals(11f, aMap.getCameraPosition().zoom, 0f);
        activity.findViewById(R.id.map_controller_zoom_out_button).performClick();
        assertEquals(10f, aMap.getCameraPosition().zoom, 0f);

        activity.findViewById(R.id.map_controller_locate_button).performClick();
        // With no location fix yet, the locate button only shows a waiting toast.
        assertEquals("正在等待定位...", ShadowToast.getTextOfLatestToast());

        // The first back press only warns, and a second one is needed to finish.
        activity.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAParkShowsItsDetailsAndLikeUnlikeReachTheServer() throws Exception {
        openMapInHefei(null);
        View panel = activity.findViewById(R.id.map_park_info_layout);
        assertEquals(View.GONE, panel.getVisibility());
        Marker marker = marker("hf06");
        aMap.clickMarker(marker);

        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("合肥万象城停车场", text(R.id.txt_name));
        assertEquals("合肥市蜀山区潜山路与祁门路交口", text(R.id.txt_detail_address));
        assertEquals("8元/小时", text(R.id.txt_price_quarter));
        // The free-space count is read from the bean instead of being fixed, while the total of 25
        // is checked as a constant.
        assertEquals("空位 " + ((ParkBean) marker.getObject()).getEmptyPositions() + "/25",
                text(R.id.txt_position_left));
        // The distance from the saved location to hf06 is shown in kilometres with two decimals.
        assertEquals("1.78km", text(R.id.txt_distance));
        assertEquals(R.drawable.ic_info_fav, likeIcon());

        activity.findViewById(R.id.btn_like_park).performClick();
        // The icon changes only after the server's reply, so the test polls, then confirms hf06 in
        // the server's liked list.
        TestSupport.idleUntil(() -> likeIcon() == R.drawable.ic_info_fav_pressed);
        assertTrue(TestSupport.post("/park/liked", MyApplication.getToken(), new JSONObject()).contains("\"hf06\""));

        activity.findViewById(R.id.btn_like_park).performClick();
        TestSupport.idleUntil(() -> likeIcon() == R.drawable.ic_info_fav);
        // After unliking, the server's liked list must be empty.
        assertEquals("[]", TestSupport.post("/park/liked", MyApplication.getToken(), new JSONObject()));
    }

    @Test
    public void reservingAFreeParkOpensLockControlAndRefusalsShowTheirDialogs() throws Exception {
        openMapInHefei(null);
        // hf07 has no free space: 404
        aMap.clickMarker(marker("hf07"));
        activity.findViewById(R.id.btn_reserve).performClick();
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("无可用停车位", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Dismissing and resetting the shadow makes the next wait see only a newly shown dialog,
        // not this one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        ShadowAlertDialog.reset();

        aMap.clickMarker(marker("hf10"));
        activity.findViewById(R.id.btn_reserve).performClick();
        // Reserving the free hf10 opens lock control, and the server's order list must hold the
        // new order id.
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ControlLockActivity.class.getName(), intent.getComponent().getClassName());
        String orderId = intent.getStringExtra("order_id");
        assertTrue(TestSupport.post("/order/list", MyApplication.getToken(), new JSONObject())
                .contains("\"order_id\":\"" + orderId + "\""));

        // the order is unfinished: 407, whose positive button leads to the orders
        activity.findViewById(R.id.btn_reserve).performClick();
        TestSupport.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("有未完成订单", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(OrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void typedTextListsTipsAndPickingOneMovesTheMap() throws Exception {
        openMapInHefei(null);
        EditText search = (EditText) activity.findViewById(R.id.et_search);
        ListView tips = (ListView) activity.findViewById(R.id.lv_search_tips);
        search.setText("合肥");
        // Tips arrive from a background request, so the count is polled.
        TestSupport.idleUntil(() -> tips.getAdapter().getCount() > 0);
        assertEquals(View.VISIBLE, tips.getVisibility());
        // 合肥市政府, 合肥工业大学, 合肥站, 合肥南站
        assertEquals(4, tips.getAdapter().getCount());
        View row = tips.getAdapter().getView(2, null, tips);
        assertEquals("合肥站", ((TextView) row.findViewById(R.id.tip_name)).getText().toString());

        // Picking the third tip centres the camera on its coordinates, hides the list and copies
        // the tip's name into the search box.
        tips.performItemClick(row, 2, 2);
        assertEquals(new LatLng(31.882860, 117.309200), aMap.getCameraPosition().target);
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals("合肥站", search.getText().toString());

        // typing enters edit mode; back only leaves it, and the next back is the first of two
        search.setText("北京");
        TestSupport.idleUntil(() -> tips.getVisibility() == View.VISIBLE);
        assertTrue(SearchPanel.getInstance().isInEditMode());
        // In edit mode, back only leaves edit mode and hides the tips. The null toast shows that
        // no exit warning was shown during this test.
        activity.onBackPressed();
        assertFalse(SearchPanel.getInstance().isInEditMode());
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        // Back outside edit mode is the first of the two presses, so the screen warns but stays
        // open.
        activity.onBackPressed();
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
