/** Stand-in for the Amap search SDK's input tip (the real SDK searches on Amap's servers). */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name;
    private final String district;
    private final LatLonPoint point;

    Tip(String name, String district, LatLonPoint point) {
        this.name = name;
        this.district = district;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
