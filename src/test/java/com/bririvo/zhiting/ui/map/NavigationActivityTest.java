/*
 * Drives the map-to-navigation flow against the stub server. A saved location and a simulated GPS
 * fix feed LocationManager, a park marker is clicked and its navigation button pressed, and the
 * intent this starts is replayed into a new NavigationActivity. The spoken start announcement
 * shows the route was measured from the fix. A pause and resume shows guidance keeps running. The
 * cancel button must both start MapActivity and finish the navigation screen.
 */
package com.bririvo.zhiting.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.bean.park.ParkBean;
import com.bririvo.zhiting.controller.map.LocationManager;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A route from my location to a park opens the navigation screen; its cancel goes back to the map. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    /**
     * Returns the on-screen marker whose ParkBean has the given id, or null while no such marker
     * is drawn, which lets idleUntil poll it. Every screen marker must carry a ParkBean object,
     * since getObject is cast without a check.
     */
    private static Marker park(AMap aMap, String parkId) {
        for (Marker m : aMap.getMapScreenMarkers()) {
            if (((ParkBean) m.getObject()).getId().equals(parkId)) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void naviButtonStartsGuidanceAndCancelReturnsToTheMap() throws Exception {
        TestSupport.startServer();
        Application application = RuntimeEnvironment.getApplication();
        TestSupport.resetAppState();
        // The saved location differs from the fix simulated below, so the distance asserted later
        // can tell which of the two the route started from.
        MyApplication.saveLocation(new LatLng(31.827926, 117.233544));
        ActivityController<MapActivity> mapController = Robolectric.buildActivity(MapActivity.class).setup();
        MapActivity map = mapController.get();
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();

        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.8300);
        fix.setLongitude(117.2400);
        fix.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) application.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        // The fix reaches LocationManager only after the looper runs, so the test waits for it
        // before comparing.
        TestSupport.idleUntil(() -> LocationManager.getInstance().getLatLng() != null);
        assertEquals(new LatLng(31.8300, 117.2400), LocationManager.getInstance().getLatLng());

        TestSupport.idleUntil(() -> park(aMap, "hf03") != null);
        aMap.clickMarker(park(aMap, "hf03"));
        map.findViewById(R.id.btn_navi).performClick();
        // Peeking leaves the intent queued, so getNextStartedActivity on the next line can still
        // take it off.
        TestSupport.idleUntil(() -> shadowOf(application).peekNextStartedActivity() != null);
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<NavigationActivity> navigationController =
                Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        NavigationActivity navigation = navigationController.get();
        TestSupport.idleUntil(() -> TestSupport.spokenText(application) != null);
        // the route runs from the fix, not from the saved location
        long metres = Math.round(AMapUtils.calculateLineDistance(
                new com.amap.api.maps2d.model.LatLng(31.8300, 117.2400),
                new com.amap.api.maps2d.model.LatLng(31.8172, 117.2338)));
        // The expected announcement embeds the straight-line distance from the fix to the second
        // point, rounded to whole metres by Math.round, so a route measured from the saved
        // location would give a different number.
        assertEquals("开始导航，全程约" + metres + "米", TestSupport.spokenText(application));
        // guidance goes on after the user leaves the screen and comes back
        navigationController.pause().resume();
        // Reads AMapNavi's private navigating flag by reflection; it must still be true for this
        // screen's instance after the pause and resume.
        Field navigating = AMapNavi.class.getDeclaredField("navigating");
        navigating.setAccessible(true);
        assertTrue(navigating.getBoolean(AMapNavi.getInstance(navigation)));

        ((AMapNaviView) navigation.findViewById(R.id.navi_view)).clickCancel();
        assertEquals(MapActivity.class.getName(),
                shadowOf(navigation).getNextStartedActivity().getComponent().getClassName());
        assertTrue(navigation.isFinishing());
        // The navigation screen is torn down first, then the map, so neither activity outlives the
        // test.
        navigationController.pause().stop().destroy();
        mapController.pause().stop().destroy();
    }
}
