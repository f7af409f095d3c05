/*
 * Draws a park's free-space count into an inflated layout and turns that view into the marker's
 * bitmap icon. showNormal uses the plain layout and swaps the background for liked parks;
 * showHighlighted uses the selected layout with no like styling. Both read the ParkBean attached
 * to the marker.
 */
package com.bririvo.zhiting.ui.map;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Marker;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.ParkBean;

/**
 * Park marker icons showing the park's free spaces. Normal markers get z-index 1 and the
 * highlighted one 2, so MapActivity opens the detail panel for both.
 */
public class TextMarker {

    public static void showNormal(Marker marker) {
        ParkBean parkBean = (ParkBean) marker.getObject();
        // The icon is a snapshot, so a later change in free spaces or like state shows only after
        // one of these methods runs again.
        View view = createView(R.layout.text_marker, parkBean);
        // 收藏的停车场
        if (parkBean.isSelected()) {
            view.setBackgroundResource(R.drawable.home_btn_save);
        }
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
        marker.setZIndex(1);
    }

    public static void showHighlighted(Marker marker) {
        ParkBean parkBean = (ParkBean) marker.getObject();
        View view = createView(R.layout.text_marker_selected, parkBean);
        marker.setIcon(BitmapDescriptorFactory.fromView(view));
        marker.setZIndex(2);
    }

    private static View createView(int layoutId, ParkBean parkBean) {
        // Inflated without a parent because the view is only drawn into a bitmap.
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(layoutId, null);
        TextView countView = (TextView) view.findViewById(R.id.park_count);
        countView.setText(String.valueOf(parkBean.getEmptyPositions()));
        return view;
    }
}
