/*
 * Checks input against fixed patterns with String.matches, which needs the whole string to match.
 * isTelephone and isPhoneNumber run the same mobile check.
 */
package com.bririvo.zhiting.util.basic;

/**
 * Checks the format of what the user types before it is sent to the server.
 */
public class FormatChecker {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final String MOBILE_PATTERN = "1\\d{10}";

    /** 2-16 letters, digits, underscores or Chinese characters. */
    private static final String USER_NAME_PATTERN = "[A-Za-z0-9_\\u4e00-\\u9fa5]{2,16}";

    public static boolean isTelephone(String str) {
        return isMobileNumber(str);
    }

    public static boolean isMobileNumber(String str) {
        return str.matches(MOBILE_PATTERN);
    }

    public static boolean isPhoneNumber(String str) {
        return isMobileNumber(str);
    }

    /** All digits is not a user name, so a mistyped telephone is not taken for one. */
    public static boolean isUserName(String str) {
        // Examples: "abc_1" passes, "12345" fails the second test, and "a" is too short.
        return str.matches(USER_NAME_PATTERN) && !str.matches("\\d+");
    }

    public static boolean isPassword(String str) {
        // Only the length is checked, so any six characters pass.
        return str.length() >= 6;
    }
}
