/*
 * Shows parks as markers on an AMap map, keeps at most one marker highlighted with its detail
 * panel open, and handles server results that arrive through refresh(Message), chosen by their
 * what code. Each onResume asks for the liked parks. A what-14 reply carrying this activity's
 * token stores them and requests the park list for the current camera, and every finished camera
 * move requests that list again. A what-0 reply rebuilds all markers but keeps the selected one.
 * The static instance lets the panel views call moveToMyLocation, zoomIn and zoomOut.
 */
package com.bririvo.zhiting.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.dorreria.big4.consts.Constants;
import com.dorreria.big4.ui.IActivity;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.LikedParkBean;
import com.bririvo.zhiting.bean.park.ParkBean;
import com.bririvo.zhiting.controller.map.LocationManager;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.ui.control.ControlLockActivity;
import com.bririvo.zhiting.ui.user.OrderActivity;
import com.bririvo.zhiting.util.parser.Parser;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapActivity extends FragmentActivity implements IActivity, LocationManager.LocationListener {
    MapControllerPanel controllerPanel;
    ParkDetailPanel parkDetailPanel;
    SearchPanel searchPanel;

    AMap aMap;
    private MapView mapView;
    LocationManager locationManager;

    /**
     * Markers drawn from the last park list, including the kept selected marker; case 0 of refresh
     * destroys and rebuilds this list.
     */
    private List<Marker> markers = new LinkedList<>();
    /**
     * Stays null until the first matching what-14 reply; used to set each ParkBean's liked flag
     * while markers are built.
     */
    private List<LikedParkBean> likedParks;

    /**
     * The highlighted marker whose details are shown; it outlives park list reloads so the open
     * panel keeps a live marker.
     */
    Marker selectedMarker = null;
    /**
     * Set by the first back press and cleared by exitResetTask after the delay, so exiting needs
     * two presses within that window.
     */
    boolean backPressedOnce = false;

    /**
     * Set in init and cleared in onDestroy only if it still points here, so a newer activity's
     * reference is not wiped by an older one closing.
     */
    private static MapActivity instance;
    Handler handler = new Handler();
    Runnable exitResetTask = new Runnable() {
        @Override
        public void run() {
            backPressedOnce = false;
        }
    };

    // identifies the liked-parks responses that belong to this activity
    private int requestToken;
    /**
     * Only the first location fix moves the camera; later fixes leave the user's view alone.
     */
    private boolean firstLocate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate before getMap is read, and aMap must be set before
        // initView passes it to the search panel.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        initView();
        init();
    }

    @Override
    public void initView() {
        controllerPanel = (MapControllerPanel) findViewById(R.id.map_controller_panel);
        searchPanel = (SearchPanel) findViewById(R.id.map_search_panel);
        searchPanel.hide();
        View parkInfoLayout = findViewById(R.id.map_park_info_layout);
        searchPanel.setAMap(aMap);
        parkDetailPanel = new ParkDetailPanel(parkInfoLayout);
        parkDetailPanel.hide();
    }

    @Override
    public void init() {
        instance = this;
        // The millisecond clock is cut to an int and sent with the liked-parks request; case 14
        // drops replies whose arg2 differs.
        requestToken = (int) System.currentTimeMillis();
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                // The old highlight is cleared first so that no more than one marker is
                // highlighted at a time.
                if (selectedMarker != null) {
                    TextMarker.showNormal(selectedMarker);
                    selectedMarker = null;
                }

                // Only markers with z-index 1 or more open the detail panel; a click on any other
                // marker just clears the selection.
                if (marker.getZIndex() >= 1) {
                    parkDetailPanel.show(marker);
                    controllerPanel.raisePanel();

                    TextMarker.showHighlighted(marker);
                    selectedMarker = marker;
                    // Centring on the marker over 200 ms ends in onCameraChangeFinish, which
                    // reloads the park list for the new centre.
                    aMap.animateCamera(CameraUpdateFactory.changeLatLng(marker.getPosition()), 200, null);
                }
                // Returning true tells AMap the click is handled, so its default marker handling
                // does not run.
                return true;
            }
        });
        // A tap on open map closes both panels, drops the selection and moves the buttons back
        // down.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {

            @Override
            public void onMapClick(LatLng latLng) {
                searchPanel.hide();
                parkDetailPanel.hide();

                if (selectedMarker != null) {
                    TextMarker.showNormal(selectedMarker);
                    selectedMarker = null;
                }

                controllerPanel.resetPanel();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LatLng target = cameraPosition.target;
                // The float zoom is cut toward zero before sending, e.g. 15.7 becomes 15.
                int zoom = (int) cameraPosition.zoom;
                // locationManager is assigned in setupMap at the end of init; this callback only
                // runs after a camera move, by which time it is set.
                TaskManager.requestParkList(locationManager.getCityCode(), target.latitude, target.longitude, zoom);
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }
        });
        setupMap();
        UmengUpdateAgent.silentUpdate(this);
    }

    @Override
    public void refresh(Message msg) {
        ParkBean parkBean;
        LatLng latLng;
        switch (msg.what) {
            case 0:
                JSONArray jsonListParks = Parser.parseJsonArray(msg.obj);
                // Every old marker is destroyed except the selected one, so the open detail panel
                // still points at a marker on the map.
                for (Marker mk : markers) {
                    if (selectedMarker != null && selectedMarker.equals(mk)) {
                        continue;
                    }
                    mk.destroy();
                }
                markers.clear();
                String selectedMarkerId = null;
                // The selected marker goes back into the list first and its park id is kept, so
                // the same park in the new list is skipped rather than drawn twice.
                if (selectedMarker != null) {
                    // Assumes the marker's object is a ParkBean, as set when the marker was made
                    // below.
                    selectedMarkerId = ((ParkBean) selectedMarker.getObject()).getId();
                    markers.add(selectedMarker);
                }
                for (int i = 0; i < jsonListParks.length(); i++) {
                    parkBean = new ParkBean(jsonListParks.optJSONObject(i));
                    // With no selection the id is null and equals returns false, so no park is
                    // skipped.
                    if (parkBean.getId().equals(selectedMarkerId)) {
                        continue;
                    }
                    // The liked flag is only recomputed when the liked list has entries; with a
                    // null or empty list each ParkBean keeps the value it was built with.
                    if (likedParks != null && likedParks.size() > 0) {
                        parkBean.setSelected(false);
                        // Linear scan per park, so the cost is parks times liked parks.
                        for (LikedParkBean likedParkBean : likedParks) {
                            if (likedParkBean.getParkId().equals(parkBean.getId())) {
                                parkBean.setSelected(true);
                                break;
                            }
                        }
                    }
                    latLng = new LatLng(parkBean.getLatitude(), parkBean.getLongitude());
                    parkBean.getEmptyPositions();
                    MarkerOptions markerOption = new MarkerOptions().position(latLng);
                    Marker marker = aMap.addMarker(markerOption);
                    marker.setObject(parkBean);
                    TextMarker.showNormal(marker);
                    markers.add(marker);
                }
                break;
            case 1:
                // what 1 means the park list request failed.
                Toast.makeText(this, "unable to get park info", Toast.LENGTH_SHORT).show();
                break;
            case 10:
                // what 10 to 13 report the result of liking or unliking the park shown in the
                // detail panel.
                parkDetailPanel.markLiked();
                break;
            case 11:
                Toast.makeText(getApplicationContext(), "收藏停车场失败", Toast.LENGTH_SHORT).show();
                break;
            case 12:
                parkDetailPanel.markUnliked();
                break;
            case 13:
                Toast.makeText(getApplicationContext(), "取消收藏停车场失败", Toast.LENGTH_SHORT).show();
                break;
            case 14:
                // Replies to another activity's request carry a different token in arg2 and are
                // ignored.
                if (requestToken != msg.arg2) {
                    break;
                }
                Log.i("parkString", (String) msg.obj);
                JSONArray jsonArray = null;
                try {
                    // On malformed JSON the old likedParks stays and no park list is requested, so
                    // markers are not refreshed.
                    jsonArray = new JSONArray((String) msg.obj);
                    likedParks = parseLikedParks(jsonArray);
                    LatLng target = aMap.getCameraPosition().target;
                    int zoom = (int) aMap.getCameraPosition().zoom;
                    // Loading the park list only after the liked parks arrive means new markers
                    // carry current liked flags.
                    TaskManager.requestParkList(locationManager.getCityCode(), target.latitude, target.longitude, zoom);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case 15:
                // what 15 reloads the park list for the current camera without changing the liked
                // set.
                LatLng target = aMap.getCameraPosition().target;
                int zoom = (int) aMap.getCameraPosition().zoom;
                TaskManager.requestParkList(locationManager.getCityCode(), target.latitude, target.longitude, zoom);
                break;
            case 22:
                Log.i("message_lv", (String) msg.obj);
                try {
                    // A missing order_id throws JSONException, which is caught, so no lock screen
                    // opens.
                    JSONObject json = new JSONObject((String) msg.obj);
                    Intent intent = new Intent(this, ControlLockActivity.class);
                    intent.putExtra("order_id", json.getString("order_id"));
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 23:
                // The server error code arrives in arg2 and picks the dialog.
                showErrorDialog(msg.arg2);
                break;
            default:
                break;
        }
    }

    /**
     * 地图初始化
     */
    private void setupMap() {
        locationManager = LocationManager.getInstance();
        aMap = mapView.getMap();
        LatLng mapRegionLatLng = MyApplication.getLastLocation();
        // A saved location of exactly (0, 0) counts as none, so the camera is only moved for a
        // real last position.
        if (mapRegionLatLng != null && (mapRegionLatLng.longitude != 0 || mapRegionLatLng.latitude != 0)) {
            CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(mapRegionLatLng);
            aMap.moveCamera(cameraUpdate);
        }
        // The map takes its own position from locationManager; enabling my-location makes the map
        // start asking it for fixes.
        aMap.setLocationSource(locationManager);
        aMap.setMyLocationEnabled(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MapActivity");
        MobclickAgent.onResume(this);
        // Registered only while resumed; onPause removes it in the matching step.
        MyApplication.getControllerManager().addIActivity(this);
        locationManager.setLocationListener(this);
        mapView.onResume();
        // The reply to this request (case 14) starts the park list load, so markers refresh on
        // every resume.
        TaskManager.getLikedParks(requestToken); // this will trigger park markers loading
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("MapActivity");
        MobclickAgent.onPause(this);
        MyApplication.getControllerManager().removeIActivity(this);
        // Stops location callbacks while paused, matching setLocationListener in onResume.
        locationManager.clearLocationListener();
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        parkDetailPanel.release();
        // The camera target is read and saved before mapView.onDestroy, while the map is still
        // live.
        locationManager.saveLocation(aMap.getCameraPosition().target);
        mapView.onDestroy();
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open search edit mode is closed first; only after that does the two-press exit apply.
        if (SearchPanel.getInstance().isInEditMode()) {
            SearchPanel.getInstance().setEditMode(false);
            SearchPanel.getInstance().hide();
        } else if (backPressedOnce) {
            super.onBackPressed();
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "再次点击退出", Toast.LENGTH_SHORT).show();
            // After BACKPRESSED_FINISH_DELAY the flag resets, so a second press after that only
            // shows the hint again.
            handler.postDelayed(exitResetTask, Constants.Nums.BACKPRESSED_FINISH_DELAY);
        }
    }

    /**
     * 404 means no free space, 407 an unfinished order with a button to OrderActivity, 408 too
     * many cancellations today; any other code shows the same dialog as 407.
     */
    private void showErrorDialog(int errorCode) {
        switch (errorCode) {
            case 404:
                new MaterialDialog.Builder(this)
                        .title("无可用停车位")
                        .content("该停车场现无可用停车位，等待或查看其他停车场")
                        .positiveText("确定")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                            }
                        })
                        .show();
                break;
            case 407:
                new MaterialDialog.Builder(this)
                        .title("有未完成订单")
                        .content("存在未完成订单，无法继续预订，去完成订单？")
                        .positiveText("查看")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                startActivity(new Intent(getApplicationContext(), OrderActivity.class));
                            }
                        })
                        .show();
                break;
            case 408:
                new MaterialDialog.Builder(this)
                        .title("超过取消次数")
                        .content("今天已经取消三次，无法预约！")
                        .positiveText("确定")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                            }
                        })
                        .show();
                break;
            default:
                new MaterialDialog.Builder(this)
                        .title("有未完成订单")
                        .content("存在未完成订单，无法继续预订，去完成订单？")
                        .positiveText("查看")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                startActivity(new Intent(getApplicationContext(), OrderActivity.class));
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * 解析收藏信息
     */
    private List<LikedParkBean> parseLikedParks(JSONArray jsonArray) {
        // Entries that are not JSON objects are logged and skipped, so the result can be shorter
        // than the array.
        List<LikedParkBean> likedParks = new ArrayList<LikedParkBean>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                likedParks.add(new LikedParkBean(jsonArray.getJSONObject(i)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return likedParks;
    }

    public void moveToMyLocation() {
        // Stays null until a location fix is known; the user is then asked to wait instead of
        // moving.
        LatLng myLocation = locationManager.getLatLng();
        if (myLocation != null) {
            // Keeps the current zoom and only changes the centre.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(myLocation, aMap.getCameraPosition().zoom);
            aMap.animateCamera(cu);
        } else {
            Toast.makeText(this, "正在等待定位...", Toast.LENGTH_SHORT).show();
        }
    }

    public void zoomIn() {
        // One zoom level per press; the end of the animation reloads the park list.
        CameraUpdate zoom = CameraUpdateFactory.zoomIn();
        aMap.animateCamera(zoom);
    }

    public void zoomOut() {
        CameraUpdate zoom = CameraUpdateFactory.zoomOut();
        aMap.animateCamera(zoom);
    }

    /**
     * Null before init runs and after the activity that set it is destroyed.
     */
    public static MapActivity getInstance() {
        return instance;
    }

    @Override
    public void onLocationUpdate(AMapLocation mapLocation) {
        // The first fix centres the map at the current zoom; firstLocate stays false for the rest
        // of this activity's life.
        LatLng latLng = new LatLng(mapLocation.getLatitude(), mapLocation.getLongitude());
        if (firstLocate) {
            CameraUpdateFactory.newCameraPosition(null);
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(latLng, aMap.getCameraPosition().zoom);
            aMap.animateCamera(cu);
            firstLocate = false;
        }
    }
}
