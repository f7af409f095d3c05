/** Stand-in for the Amap navigation SDK's AMapNaviViewListener (the real SDK needs a device and Amap's servers). */
package com.amap.api.navi;

public interface AMapNaviViewListener {
    void onNaviSetting();

    void onNaviCancel();

    void onNaviMapMode(int mode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    boolean onNaviBackClick();
}
