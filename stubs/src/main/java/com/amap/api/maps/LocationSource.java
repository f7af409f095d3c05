/** Stand-in for the Amap map SDK's LocationSource (the real SDK needs a native GL renderer and Amap's servers). */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
