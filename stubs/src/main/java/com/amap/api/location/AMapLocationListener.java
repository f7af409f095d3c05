/** Stand-in for the Amap location SDK's AMapLocationListener (the real SDK locates through Amap's servers). */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
