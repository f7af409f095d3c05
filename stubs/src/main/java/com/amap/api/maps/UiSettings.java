/** Stand-in for the Amap map SDK's UiSettings (the real SDK needs a native GL renderer and Amap's servers). */
package com.amap.api.maps;

public class UiSettings {
    /**
     * These are only stored here, while the real settings change the map's controls.
     */
    private boolean myLocationButtonEnabled;
    private boolean zoomControlsEnabled = true;
    private boolean rotateGesturesEnabled = true;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGesturesEnabled = enabled;
    }
}
