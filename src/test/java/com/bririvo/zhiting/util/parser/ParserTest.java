/*
 * Checks Parser's conversion of the server's ISO UTC timestamps into Beijing date, time and
 * remaining-time text, its great-circle distance, and its JSON array parsing. That parsing reports
 * failures by toast instead of throwing.
 */
package com.bririvo.zhiting.util.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Parser's time, distance and JSON rules. */
@RunWith(RobolectricTestRunner.class)
public class ParserTest {

    @Test
    public void isoUtcTimeIsShownAsBeijingDateAndTime() {
        // Beijing is UTC+8 and the milliseconds are dropped, so 12:30:27.378Z gives 20:30:27.
        // 19:10Z rolls over to 03:10 on the next day.
        assertEquals("2015-11-16 20:30:27", Parser.toBeijingTime("2015-11-16T12:30:27.378Z", TimeZone.getDefault()));
        assertEquals("2015-11-17 03:10:00", Parser.toBeijingTime("2015-11-16T19:10:00.000Z", TimeZone.getDefault()));
        assertEquals("2015年11月16日", Parser.formatDate("2015-11-16T12:30:27.378Z"));
        assertEquals("20:30", Parser.formatTime("2015-11-16T12:30:27.378Z"));
        // Empty input gives empty text, not an exception.
        assertEquals("", Parser.formatDate(""));
        assertEquals("", Parser.formatTime(""));
    }

    @Test
    public void remainingTimeFoldsDaysIntoHoursAndDropsZeroParts() {
        String begin = "2015-11-16T12:30:00.000Z";
        // A gap of one day, 2 hours and 5 minutes shows as 26 hours 5 minutes. Leftover seconds
        // are dropped, so 5 min 20 s shows minutes only. A gap under a minute, or an empty begin,
        // falls back to zero hours.
        assertEquals("26小时5分", Parser.formatRemainingTime(begin, "2015-11-17T14:35:00.000Z"));
        assertEquals("5分", Parser.formatRemainingTime(begin, "2015-11-16T12:35:20.000Z"));
        assertEquals("0小时", Parser.formatRemainingTime(begin, "2015-11-16T12:30:59.000Z"));
        assertEquals("0小时", Parser.formatRemainingTime("", "2015-11-16T12:35:00.000Z"));
    }

    @Test
    public void distanceIsTheGreatCircleOnTheEquatorialRadius() {
        // One degree of arc on a 6378137 m radius is 6378137 × π / 180 ≈ 111319.4908 m, whether it
        // runs along a meridian or along the equator.
        assertEquals(111319.4908, Parser.calculateDistance(31.0, 117.0, 32.0, 117.0), 1e-6);
        assertEquals(111319.4908, Parser.calculateDistance(0, 0, 0, 1), 1e-6);
        assertEquals(0, Parser.calculateDistance(31.82, 117.23, 31.82, 117.23), 0);
    }

    @Test
    public void jsonArrayIsNullWithAToastForAnythingElse() {
        assertEquals(2, Parser.parseJsonArray("[{\"_id\":\"hf01\"},{\"_id\":\"hf02\"}]").length());
        // A JSON object string gives null, and so does a non-string argument such as 42, which
        // fails its cast. Each leaves a toast naming the exception's simple class name.
        assertNull(Parser.parseJsonArray("{\"_id\":\"hf01\"}"));
        assertEquals("Parse:JSONException", ShadowToast.getTextOfLatestToast());
        assertNull(Parser.parseJsonArray(42));
        assertEquals("Parse:ClassCastException", ShadowToast.getTextOfLatestToast());
    }
}
