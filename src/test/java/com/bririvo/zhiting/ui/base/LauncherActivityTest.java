/*
 * Starts the launcher with the stub server running and checks that the intent it fires targets
 * MapActivity and that the launcher finishes. It then builds the map screen from that same intent
 * and tears it down, so its registrations don't reach later tests.
 */
package com.bririvo.zhiting.ui.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.ui.map.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The app starts, the splash fades and the map screen opens. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Test
    public void splashOpensTheMap() throws Exception {
        TestSupport.startServer();
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // setup() runs create, start and resume, so the launcher has already fired its intent.
        // getNextStartedActivity removes that intent from the queue.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, next).setup();
        System.out.println("screen reached: " + map.get().getClass().getSimpleName());
        assertEquals(true, launcher.isFinishing());
        // The map screen is destroyed here because the test has no tearDown of its own.
        map.pause().stop().destroy();
    }
}
