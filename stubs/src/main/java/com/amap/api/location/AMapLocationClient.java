/**
 * Stand-in for the Amap location SDK's AMapLocationClient (the real SDK locates through Amap's servers). It listens to
 * Android's own LocationManager for GPS and network fixes, so a simulated fix reaches the listener.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

public class AMapLocationClient {
    /**
     * The interval is fixed here, while the real client takes it from AMapLocationClientOption.
     */
    private static final long INTERVAL_MS = 2000;

    private final LocationManager locationManager;
    private AMapLocationListener listener;
    // one Android listener per provider, so each keeps its own registration
    private final LocationListener gpsListener = location -> deliver(location);
    private final LocationListener networkListener = location -> deliver(location);

    public AMapLocationClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, INTERVAL_MS, 0, gpsListener,
                Looper.getMainLooper());
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, INTERVAL_MS, 0, networkListener,
                Looper.getMainLooper());
    }

    public void stopLocation() {
        locationManager.removeUpdates(gpsListener);
        locationManager.removeUpdates(networkListener);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void deliver(Location location) {
        if (listener != null) {
            listener.onLocationChanged(new AMapLocation(location));
        }
    }
}
