/**
 * Stand-in for the Amap navigation SDK's AMapNavi (the real SDK plans routes on Amap's servers and guides with a
 * device's GPS). A route here runs straight through its points; its length is their great-circle distance.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;
    public static final int DrivingDefault = 0;

    // this stand-in's codes for onCalculateRouteFailure
    private static final int ERROR_START_POINT = 3;
    private static final int ERROR_END_POINT = 6;
    private static final int ERROR_WAY_POINT = 7;

    private static AMapNavi instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapNaviListener listener;
    private int routeLength = -1;
    private boolean navigating;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    /**
     * Routes from the first start point through the way points to the first end point (one of each is taken). Bad input reports a failure
     * and returns false; otherwise the route's success is reported and true returned.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        // The strategy is ignored here, while the real SDK uses it to choose among routes.
        routeLength = -1;
        final int error;
        if (from == null || from.isEmpty() || !isValid(from.get(0))) {
            error = ERROR_START_POINT;
        } else if (to == null || to.isEmpty() || !isValid(to.get(0))) {
            error = ERROR_END_POINT;
        } else if (wayPoints != null && !wayPoints.stream().allMatch(AMapNavi::isValid)) {
            error = ERROR_WAY_POINT;
        } else {
            error = 0;
        }
        if (error != 0) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onCalculateRouteFailure(error);
                }
            });
            return false;
        }
        List<NaviLatLng> points = new ArrayList<>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(0));
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            NaviLatLng a = points.get(i - 1);
            NaviLatLng b = points.get(i);
            length += AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
        }
        routeLength = (int) Math.round(length);
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    /** Emulated guidance here speaks its text at once, so the speed changes nothing. */
    public void setEmulatorNaviSpeed(int speed) {
    }

    /** Starts guidance on the calculated route; its first spoken text gives the route length. */
    public boolean startNavi(int mode) {
        // The mode is ignored here, so both modes post one text, while the real GPS mode guides
        // from device fixes.
        if (routeLength < 0) {
            return false;
        }
        navigating = true;
        final String text = "开始导航，全程约" + routeLength + "米";
        mainHandler.post(() -> {
            if (navigating && listener != null) {
                listener.onGetNavigationText(1, text);
            }
        });
        return true;
    }

    public void stopNavi() {
        navigating = false;
    }

    private static boolean isValid(NaviLatLng p) {
        double lat = p.getLatitude();
        double lng = p.getLongitude();
        return !Double.isNaN(lat) && !Double.isNaN(lng) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180
                && !(lat == 0 && lng == 0);
    }
}
