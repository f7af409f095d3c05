/*
 * Fills a bottom panel from the ParkBean attached to a tapped marker and keeps that bean as the
 * current park. The like button sends a like or unlike request according to the bean's selected
 * flag, reserve sends a reservation request, and navigate asks AMapNavi for a driving route from
 * the current location to the park. Clicking like does not change the like state; markLiked and
 * markUnliked update the icon and the bean once the server answers. Clicks and the mark methods
 * need show to have run first, and release drops both the bean and the listeners.
 */
package com.bririvo.zhiting.ui.map;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.ParkBean;
import com.bririvo.zhiting.controller.map.LocationManager;
import com.bririvo.zhiting.net.TaskManager;

import java.util.LinkedList;
import java.util.List;

/**
 * Bottom panel with the details of the park whose marker was tapped. Like/unlike and reserve
 * answers come back to MapActivity.refresh, which calls markLiked/markUnliked.
 */
public class ParkDetailPanel implements View.OnClickListener {

    private View panelView;
    private TextView nameView, addressView, feeView, positionView, distanceView;
    private ImageButton likeButton;
    private Button reserveButton, naviButton;

    /**
     * Set by show and cleared by release. It is the same object the marker holds, so setSelected
     * here also changes what TextMarker reads for that marker.
     */
    private ParkBean parkBean;

    public ParkDetailPanel(View view) {
        panelView = view;
        nameView = (TextView) view.findViewById(R.id.txt_name);
        addressView = (TextView) view.findViewById(R.id.txt_detail_address);
        feeView = (TextView) view.findViewById(R.id.txt_price_quarter);
        positionView = (TextView) view.findViewById(R.id.txt_position_left);
        distanceView = (TextView) view.findViewById(R.id.txt_distance);
        likeButton = (ImageButton) view.findViewById(R.id.btn_like_park);
        reserveButton = (Button) view.findViewById(R.id.btn_reserve);
        naviButton = (Button) view.findViewById(R.id.btn_navi);
        likeButton.setOnClickListener(this);
        reserveButton.setOnClickListener(this);
        naviButton.setOnClickListener(this);
    }

    public void show(Marker marker) {
        // The marker's object must be a ParkBean; every line below reads it.
        parkBean = (ParkBean) marker.getObject();
        nameView.setText(parkBean.getName());
        addressView.setText(parkBean.getAddress());
        feeView.setText(parkBean.getFee());
        positionView.setText("空位 " + parkBean.getEmptyPositions() + "/" + parkBean.getTotalPositions());
        // Uses LocationManager's coordinates, which fall back to the saved position before the
        // first fix. The double is printed in Java's default form, followed by km.
        double distance = parkBean.calculateDistance(LocationManager.getInstance().getLatitude(),
                LocationManager.getInstance().getLongitude());
        distanceView.setText(distance + "km");
        // The icon follows the bean's stored flag, so a park liked earlier shows as liked when the
        // panel opens again.
        if (parkBean.isSelected()) {
            markLiked();
        } else {
            markUnliked();
        }
        panelView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        panelView.setVisibility(View.GONE);
    }

    public void markLiked() {
        likeButton.setImageResource(R.drawable.ic_info_fav_pressed);
        parkBean.setSelected(true);
    }

    public void markUnliked() {
        likeButton.setImageResource(R.drawable.ic_info_fav);
        parkBean.setSelected(false);
    }

    /**
     * After this, a click or mark call made before the next show finds no bean.
     */
    public void release() {
        likeButton.setOnClickListener(null);
        reserveButton.setOnClickListener(null);
        naviButton.setOnClickListener(null);
        parkBean = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.btn_like_park:
            // Which request is sent depends on the current flag. The flag itself changes only when
            // markLiked or markUnliked is called back.
            if (parkBean.isSelected()) {
                TaskManager.cancelLikedPark(parkBean.getId());
            } else {
                TaskManager.likePark(parkBean.getId());
            }
            break;
        case R.id.btn_reserve:
            TaskManager.reservePark(parkBean.getId());
            break;
        case R.id.btn_navi:
            planDriveRoute();
            break;
        }
    }

    /**
     * 从我的位置到停车场的驾车路线; a calculated route opens NavigationActivity (TTSController).
     */
    private void planDriveRoute() {
        Context context = MyApplication.getContext();
        List<NaviLatLng> startPoints = new LinkedList<NaviLatLng>();
        List<NaviLatLng> endPoints = new LinkedList<NaviLatLng>();
        // One start point and one end point, with null waypoints and the default driving strategy.
        startPoints.add(new NaviLatLng(LocationManager.getInstance().getLatitude(),
                LocationManager.getInstance().getLongitude()));
        endPoints.add(new NaviLatLng(parkBean.getLatitude(), parkBean.getLongitude()));
        AMapNavi.getInstance(context).calculateDriveRoute(startPoints, endPoints, null, AMapNavi.DrivingDefault);
    }
}
