/** Stand-in for the Amap location SDK's AMapLocation (the real SDK locates through Amap's servers). */
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    /** The city code a fix carries in its extras under "citycode", else "". */
    public String getCityCode() {
        Bundle extras = getExtras();
        return extras == null ? "" : extras.getString("citycode", "");
    }

    public int getErrorCode() {
        // Always 0 here, unlike the real SDK, which reports failed fixes with other codes.
        return 0;
    }
}
