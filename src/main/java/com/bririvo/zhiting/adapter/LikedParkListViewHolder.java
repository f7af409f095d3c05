/*
 * Shows one favourited park as a row: name, address, fee, free and total spaces, and distance.
 * Three controls act on that park: one starts navigation, one reserves a space and one removes the
 * favourite. onClick reads the data field that the latest bind set, so a click acts on whichever
 * item the recycled row shows now. Navigation reads the current position from the LocationManager
 * singleton and asks AMapNavi for a driving route to the park. Reserving and removing both first
 * ask for confirmation in a MaterialDialog, and only the positive button calls TaskManager.
 */
package com.bririvo.zhiting.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.LikedParkBean;
import com.bririvo.zhiting.controller.map.LocationManager;
import com.bririvo.zhiting.net.TaskManager;
import com.bririvo.zhiting.util.basic.Formater;

import java.util.LinkedList;
import java.util.List;

public class LikedParkListViewHolder extends BaseListViewHolder<LikedParkBean> implements View.OnClickListener {
    private ImageButton favoriteButton;
    private TextView titleView, addressView;
    private TextView priceView, spaceView;
    private TextView distanceView;
    private LinearLayout navigateLayout, reserveLayout;

    /**
     * Each navigate click puts its one point in each of these lists.
     */
    private List<NaviLatLng> myLocations = new LinkedList<>();
    private List<NaviLatLng> parkLocations = new LinkedList<>();
    /**
     * Both start as empty points and are replaced by new ones on each navigate click.
     */
    private NaviLatLng myLatLng = new NaviLatLng();
    private NaviLatLng parkLatLng = new NaviLatLng();

    public LikedParkListViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.park_title);
        addressView = (TextView) view.findViewById(R.id.park_address);
        priceView = (TextView) view.findViewById(R.id.park_price);
        spaceView = (TextView) view.findViewById(R.id.park_space);
        favoriteButton = (ImageButton) view.findViewById(R.id.cancel_favorite);
        navigateLayout = (LinearLayout) view.findViewById(R.id.navigate_layout);
        distanceView = (TextView) view.findViewById(R.id.park_distance);
        reserveLayout = (LinearLayout) view.findViewById(R.id.reserve_layout);

        favoriteButton.setOnClickListener(this);
        navigateLayout.setOnClickListener(this);
        reserveLayout.setOnClickListener(this);
    }

    @Override
    public void bind(final LikedParkBean data) {
        this.data = data;
        titleView.setText(data.getParkName());
        addressView.setText(data.getAddress());
        priceView.setText("价格：" + data.getFeeText());
        // -1 in either count means unknown. For example, empty 5 and total 20 give "车位:5/20",
        // while empty -1 gives "车位：不详".
        if (data.getEmptyPositions() != -1 && data.getTotalPositions() != -1) {
            spaceView.setText("车位:" + data.getEmptyPositions() + "/" + data.getTotalPositions());
        } else {
            spaceView.setText("车位：不详");
        }
        distanceView.setText(Formater.formatDistance(data.getDistance()));
    }

    @Override
    public void onClick(View v) {
        // Each case uses the holder's data field, not a value taken when the row was built.
        switch (v.getId()) {
            case R.id.navigate_layout:
                //实时获取我的位置
                double myLatitude = LocationManager.getInstance().getLatitude();
                double myLongitude = LocationManager.getInstance().getLongitude();
                // A new point on each click, in place of the last click's.
                myLatLng = new NaviLatLng(myLatitude, myLongitude);
                // Without the clear, points from earlier clicks would stay in the list handed to
                // the route call.
                myLocations.clear();
                myLocations.add(myLatLng);
                //停车场位置
                double parkLatitude = data.getLatitude();
                double parkLongitude = data.getLongitude();
                parkLatLng = new NaviLatLng(parkLatitude, parkLongitude);
                parkLocations.clear();
                parkLocations.add(parkLatLng);
                // Passes no waypoints (null) and the default driving strategy. Nothing here reads
                // what the call returns.
                AMapNavi.getInstance(MyApplication.getContext()).calculateDriveRoute(myLocations, parkLocations, null, AMapNavi.DrivingDefault);
                break;
            case R.id.reserve_layout:
                // The dialog is built on the row's (the screen's) context; the reservation is sent
                // only from the positive button.
                new MaterialDialog.Builder(v.getContext())
                        .title("预约车位")
                        .content("将要预约：" + data.getParkName() + "车位")
                        .positiveText("确定")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // Inside the callback, data is the holder's field, read when the
                                // button is pressed. If the row is rebound while the dialog is
                                // open, the new item's park id is used.
                                TaskManager.reservePark(data.getParkId());
                            }
                        })
                        .show();
                break;
            case R.id.cancel_favorite:
                // Same confirm-then-act pattern as reserving; only the positive button sends the
                // cancel request.
                new MaterialDialog.Builder(v.getContext())
                        .title("取消收藏")
                        .content("将要预约收藏该车位")
                        .positiveText("确定")
                        .negativeText("取消")
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                // As with reserving, the park id is read from the holder's current
                                // data at press time.
                                TaskManager.cancelLikedPark(data.getParkId());
                            }
                        })
                        .show();
                break;

        }
    }
}
