/*
 * Checks how OrderDetail, LikedParkBean and ParkBean turn server JSON into fields. Order status is
 * chosen by validity first, then completion, then the presence of an end time. A liked park falls
 * back to default coordinates, city and fee when fields are missing. A numeric fee is rounded half
 * up to two decimals. Rounding and distance give the same numbers under a locale that writes
 * decimals with a comma.
 */
package com.bririvo.zhiting.bean.park;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the order and favourite beans derive from the server's JSON. */
@RunWith(RobolectricTestRunner.class)
public class BeanRulesTest {

    private static OrderDetail order(String json) throws Exception {
        return new OrderDetail(new JSONObject(json));
    }

    /**
     * Checks code and text together, since each status number must keep its matching label.
     */
    private static void assertStatus(int status, String text, OrderDetail order) {
        assertEquals(status, order.getStatus());
        assertEquals(text, order.getStatusText());
    }

    @Test
    public void orderStatusFollowsValidityThenCompletionThenEndTime() throws Exception {
        // One valid end time shared by the cases, so only the flags change between them.
        String end = "\"park_end_time\":\"2015-11-16T14:00:00.000Z\"";
        // is_valid false wins even when is_finished is true.
        assertStatus(0, "已失效", order("{\"is_valid\":false,\"is_finished\":true," + end + "}"));
        // An empty object is treated like is_valid false, so missing flags never yield an active
        // order.
        assertStatus(0, "已失效", order("{}"));
        assertStatus(3, "已完成", order("{\"is_valid\":true,\"is_finished\":true," + end + "}"));
        // An empty end time marks the order as still running (1). A present end time on an
        // unfinished order means it awaits payment (2).
        assertStatus(1, "进行中", order("{\"is_valid\":true,\"is_finished\":false,\"park_end_time\":\"\"}"));
        assertStatus(2, "待支付", order("{\"is_valid\":true,\"is_finished\":false," + end + "}"));
    }

    private static float fee(LikedParkBean park) throws Exception {
        // no accessor for the numeric fee
        Field fee = LikedParkBean.class.getDeclaredField("fee");
        fee.setAccessible(true);
        return fee.getFloat(park);
    }

    @Test
    public void likedParkFallsBackToHefeiDefaults() throws Exception {
        // Only park_id is given, so every other field shows its default: Hefei coordinates and
        // name, fee text 0元/小时, and -1 for the numeric fee and both space counts.
        LikedParkBean bare = new LikedParkBean(new JSONObject("{\"park_id\":\"hf01\"}"));
        assertEquals(31.827926, bare.getLatitude(), 0);
        assertEquals(117.233544, bare.getLongitude(), 0);
        assertEquals("合肥", bare.cityName);
        assertEquals("0元/小时", bare.getFeeText());
        assertEquals(-1f, fee(bare), 0);
        assertEquals(-1, bare.getEmptyPositions());
        assertEquals(-1, bare.getTotalPositions());

        LikedParkBean partial = new LikedParkBean(new JSONObject(
                "{\"location\":{\"longitude\":117.3},\"city\":{\"id\":\"131\"},\"fee\":\"5元/小时\"}"));
        assertEquals(31.827926, partial.getLatitude(), 0);
        assertEquals(117.3, partial.getLongitude(), 0);
        assertEquals("合肥", partial.cityName);
        assertEquals("5元/小时", partial.getFeeText());
        assertEquals(-1f, fee(partial), 0);
    }

    @Test
    public void likedParkNumericFeeIsRoundedHalfUpToCents() throws Exception {
        // Half up on the written decimal: 2.345 gives 2.35. The 2.125 case gives 2.13, where
        // half-even rounding would give 2.12. Longer fractions are cut to cents, and whole numbers
        // pass unchanged.
        assertEquals(2.35f, fee(new LikedParkBean(new JSONObject("{\"fee\":2.345}"))), 0);
        assertEquals(2.13f, fee(new LikedParkBean(new JSONObject("{\"fee\":2.125}"))), 0);
        assertEquals(3.14f, fee(new LikedParkBean(new JSONObject("{\"fee\":3.14159}"))), 0);
        assertEquals(5f, fee(new LikedParkBean(new JSONObject("{\"fee\":5}"))), 0);
    }

    @Test
    public void roundedNumbersReadBackUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // Under Locale.GERMANY, numbers format as 2,35. These asserts require rounding not to
        // depend on the default locale. The finally block restores the default for the tests that
        // follow.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals(2.35f, fee(new LikedParkBean(new JSONObject("{\"fee\":2.345}"))), 0);
            ParkBean park = new ParkBean(new JSONObject("{\"latitude\":32.0,\"longitude\":117.0}"));
            // Two points one degree of latitude apart on the same longitude must read back as
            // exactly 111.32, with no locale-dependent parse in between.
            assertEquals(111.32, park.calculateDistance(31.0, 117.0), 0);
        } finally {
            Locale.setDefault(locale);
        }
    }
}
