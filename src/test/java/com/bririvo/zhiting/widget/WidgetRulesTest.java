/*
 * Reads VoiceGradient's private volume by reflection, and WaterView's waterHeight directly, after
 * each setter call. The values pin how each setter bounds and maps its input.
 */
package com.bririvo.zhiting.widget;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The voice ball and the water level clamp their value (no accessor: the fields are read directly). */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void voiceGradientVolumeIsClamped() throws Exception {
        VoiceGradient ball = new VoiceGradient(RuntimeEnvironment.getApplication());
        Field volume = VoiceGradient.class.getDeclaredField("volume");
        volume.setAccessible(true);

        // Input above the range is bounded to 1 and input below it to 0.1. In-range input is not
        // stored as given: 0.5 becomes 0.66 and 1 becomes 0.99.
        ball.setVolume(1.5);
        assertEquals(1, volume.getDouble(ball), 1e-9);
        ball.setVolume(0.05);
        assertEquals(0.1, volume.getDouble(ball), 1e-9);
        ball.setVolume(0.5);
        assertEquals(0.66, volume.getDouble(ball), 1e-9);
        ball.setVolume(1);
        assertEquals(0.99, volume.getDouble(ball), 1e-9);
    }

    @Test
    public void waterHeightIsClamped() {
        WaterView water = new WaterView(RuntimeEnvironment.getApplication());

        // The same pattern holds here: 2 gives 1 and -1 gives 0.1, while 0.1 itself is mapped to
        // 0.396.
        water.setWaterHeight(2);
        assertEquals(1, water.waterHeight, 1e-9);
        water.setWaterHeight(-1);
        assertEquals(0.1, water.waterHeight, 1e-9);
        water.setWaterHeight(0.1);
        assertEquals(0.396, water.waterHeight, 1e-9);
    }
}
