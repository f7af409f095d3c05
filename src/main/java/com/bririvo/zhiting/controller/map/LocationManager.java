/*
 * Holds one lazily created instance that the map uses as its location source. activate creates and
 * starts a single location client, and deactivate stops, destroys and drops it, so a later
 * activate starts a fresh client. Each fix with a zero error code is stored, then passed first to
 * the map's listener and then to the one app listener. The getters read that stored fix; for
 * latitude and longitude they fall back to the position kept in MyApplication, which saveLocation
 * writes.
 */
package com.bririvo.zhiting.controller.map;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.bririvo.zhiting.bean.app.MyApplication;

/**
 * The app's one source of location fixes. It is the map's LocationSource, and it keeps the last
 * fix for the rest of the app.
 */
public class LocationManager implements LocationSource, AMapLocationListener {

    /**
     * Told of every fix while set.
     */
    public interface LocationListener {
        void onLocationUpdate(AMapLocation mapLocation);
    }

    /**
     * Created by the first getInstance call and never cleared in this class.
     */
    private static LocationManager instance;

    /**
     * Non-null only between activate and deactivate; this null check is what stops a second
     * activate from starting a second client.
     */
    private AMapLocationClient locationClient;
    private OnLocationChangedListener onLocationChangedListener;
    private LocationListener locationListener;
    private AMapLocation lastLocation;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    /**
     * Called by the map when its location layer is enabled; locating runs until deactivate.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        onLocationChangedListener = listener;
        // A repeated activate only replaces the map listener, and the client that is already
        // running keeps going.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(MyApplication.getContext());
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        onLocationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onLocationChanged(AMapLocation mapLocation) {
        // A non-zero error code means the fix is unusable, so lastLocation keeps the previous good
        // fix and no listener is told.
        if (mapLocation.getErrorCode() != 0) {
            return;
        }
        // Stored before any listener is notified, so a listener that calls the getters already
        // sees this fix.
        lastLocation = mapLocation;
        if (onLocationChangedListener != null) {
            onLocationChangedListener.onLocationChanged(mapLocation);
        }
        if (locationListener != null) {
            locationListener.onLocationUpdate(mapLocation);
        }
    }

    /**
     * Only one app listener is held, and setting a new one replaces the old. It hears fixes only
     * while the map has activated locating.
     */
    public void setLocationListener(LocationListener listener) {
        locationListener = listener;
    }

    public void clearLocationListener() {
        locationListener = null;
    }

    /** The last fix's latitude, or the saved one before the first fix. */
    public double getLatitude() {
        if (lastLocation != null) {
            return lastLocation.getLatitude();
        }
        return MyApplication.getLastLocation().latitude;
    }

    /** The last fix's longitude, or the saved one before the first fix. */
    public double getLongitude() {
        if (lastLocation != null) {
            return lastLocation.getLongitude();
        }
        return MyApplication.getLastLocation().longitude;
    }

    /** The last fix, or null before the first one. */
    public LatLng getLatLng() {
        // Unlike getLatitude and getLongitude, there is no fallback to the saved position, so
        // callers must handle null.
        if (lastLocation == null) {
            return null;
        }
        return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
    }

    /** The last fix's city code, or "" before the first fix. */
    public String getCityCode() {
        if (lastLocation == null) {
            return "";
        }
        return lastLocation.getCityCode();
    }

    public void saveLocation(LatLng location) {
        MyApplication.saveLocation(location);
    }
}
