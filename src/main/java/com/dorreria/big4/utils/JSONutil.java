/*
 * Removes one leading byte-order mark (U+FEFF) from a string; null or empty input is returned
 * unchanged.
 */
package com.dorreria.big4.utils;

import android.text.TextUtils;

public class JSONutil {
    public static final String removeBOM(String data) {
        if (TextUtils.isEmpty(data)) {
            return data;
        }

        if (data.startsWith("\ufeff")) {
            return data.substring(1);
        } else {
            return data;
        }
    }
}
