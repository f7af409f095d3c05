/** Stand-in for the Amap navigation SDK's AMapNaviListener (the real SDK needs a device and Amap's servers). */
package com.amap.api.navi;

public interface AMapNaviListener {
    void onCalculateRouteSuccess();

    void onCalculateRouteFailure(int errorCode);

    void onGetNavigationText(int type, String text);
}
