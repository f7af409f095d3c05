/** Stand-in for the Amap map SDK's Marker (the real SDK needs a native GL renderer and Amap's servers). */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final List<Marker> mapMarkers;
    private final LatLng position;
    private Object object;
    private float zIndex;
    private BitmapDescriptor icon;

    /** Called by AMap.addMarker: the marker joins the map's list and leaves it on destroy(). */
    public Marker(List<Marker> mapMarkers, MarkerOptions options) {
        this.mapMarkers = mapMarkers;
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
        mapMarkers.add(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void destroy() {
        mapMarkers.remove(this);
    }
}
