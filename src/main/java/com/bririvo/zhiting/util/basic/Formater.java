/*
 * Turns a whole number of metres into a short display string, switching to kilometres at 1000.
 */
package com.bririvo.zhiting.util.basic;

import java.util.Locale;

/**
 * Formats values for display.
 */
public class Formater {

    /** 850 gives "850m"; 1234 gives "1.2km". */
    public static String formatDistance(int metres) {
        if (metres < 1000) {
            return metres + "m";
        }
        // Locale.US keeps the decimal separator a dot: 999 gives "999m" and 1000 gives "1.0km".
        return String.format(Locale.US, "%.1fkm", metres / 1000.0);
    }
}
