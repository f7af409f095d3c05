/*
 * Checks SafeJSONObject's typed readers. Each returns the stored value only when it already has
 * the asked-for type, and otherwise the caller's default, so strings, numbers and booleans are
 * never converted into one another.
 */
package com.bririvo.zhiting.util.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SafeJSONObject gives the default for a missing, null or wrong-typed key, and converts nothing. */
@RunWith(RobolectricTestRunner.class)
public class SafeJSONObjectTest {

    @Test
    public void wellTypedValuesAreRead() throws Exception {
        JSONObject o = new JSONObject("{\"s\":\"hf01\",\"i\":7,\"d\":2.5,\"n\":3,\"b\":true,\"o\":{\"k\":1},\"a\":[1]}");
        assertEquals("hf01", SafeJSONObject.getString(o, "s", "x"));
        assertEquals(7, SafeJSONObject.getInt(o, "i", -1));
        assertEquals(2.5, SafeJSONObject.getDouble(o, "d", -1), 0);
        // An integer is accepted as a double, so 3 comes back as 3.0.
        assertEquals(3.0, SafeJSONObject.getDouble(o, "n", -1), 0);
        assertEquals(true, SafeJSONObject.getBoolean(o, "b", false));
        assertEquals(1, SafeJSONObject.getJSONObject(o, "o", null).getInt("k"));
        assertEquals(1, SafeJSONObject.getJSONArray(o, "a", null).length());
    }

    @Test
    public void missingNullOrWrongTypedKeysGiveTheDefault() throws Exception {
        JSONObject o = new JSONObject("{\"num\":5,\"text\":\"5\",\"half\":2.5,\"flag\":\"true\",\"nul\":null,\"arr\":[],\"obj\":{}}");
        JSONObject defaultObject = new JSONObject();
        JSONArray defaultArray = new JSONArray();
        assertEquals("d", SafeJSONObject.getString(o, "missing", "d"));
        // A number is not turned into its text, and JSON null is treated like a missing key.
        assertEquals("d", SafeJSONObject.getString(o, "num", "d"));
        assertEquals("d", SafeJSONObject.getString(o, "nul", "d"));
        // Neither the string "5" nor 2.5 is read as an int, so there is no parsing and no
        // truncation.
        assertEquals(-1, SafeJSONObject.getInt(o, "text", -1));
        assertEquals(-1, SafeJSONObject.getInt(o, "half", -1));
        assertEquals(-1, SafeJSONObject.getDouble(o, "text", -1), 0);
        // The string "true" is not taken as a boolean.
        assertEquals(false, SafeJSONObject.getBoolean(o, "flag", false));
        // assertSame shows that the caller's default instance itself comes back when an array
        // stands where an object was asked for, and the other way round below.
        assertSame(defaultObject, SafeJSONObject.getJSONObject(o, "arr", defaultObject));
        assertSame(defaultArray, SafeJSONObject.getJSONArray(o, "obj", defaultArray));
        assertSame(defaultArray, SafeJSONObject.getJSONArray(o, "missing", defaultArray));
    }
}
