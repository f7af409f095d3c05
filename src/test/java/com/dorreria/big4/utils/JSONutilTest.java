/*
 * Checks that JSONutil.removeBOM strips exactly one byte order mark, and only at the very start.
 */
package com.dorreria.big4.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JSONutil.removeBOM. */
@RunWith(RobolectricTestRunner.class)
public class JSONutilTest {

    @Test
    public void removeBomDropsOneLeadingMarkOnly() {
        assertEquals("{\"a\":1}", JSONutil.removeBOM("\ufeff{\"a\":1}"));
        // A second leading mark is kept, and so is one inside the text. Empty and null input come
        // back unchanged.
        assertEquals("\ufeff[]", JSONutil.removeBOM("\ufeff\ufeff[]"));
        assertEquals("[1,\ufeff]", JSONutil.removeBOM("[1,\ufeff]"));
        assertEquals("", JSONutil.removeBOM(""));
        assertNull(JSONutil.removeBOM(null));
    }
}
