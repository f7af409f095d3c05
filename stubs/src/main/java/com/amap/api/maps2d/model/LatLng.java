/** Stand-in for the Amap 2D map SDK's LatLng (the real SDK draws tiles loaded from Amap's servers). */
package com.amap.api.maps2d.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
