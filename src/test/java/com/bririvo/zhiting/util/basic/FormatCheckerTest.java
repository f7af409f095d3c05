/*
 * Pins FormatChecker's input rules by example, with accepted and rejected cases at the edges for
 * phone numbers, user names and passwords.
 */
package com.bririvo.zhiting.util.basic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** FormatChecker's rules for what the user types. */
@RunWith(RobolectricTestRunner.class)
public class FormatCheckerTest {

    @Test
    public void mobileNumberIsElevenDigitsFromOne() {
        // All three phone checks accept eleven digits starting with 1. Ten or twelve digits,
        // another first digit, spaces and empty input all fail.
        assertTrue(FormatChecker.isMobileNumber("13912345678"));
        assertTrue(FormatChecker.isTelephone("18600000000"));
        assertTrue(FormatChecker.isPhoneNumber("15512345678"));
        assertFalse(FormatChecker.isMobileNumber("1391234567"));
        assertFalse(FormatChecker.isMobileNumber("139123456789"));
        assertFalse(FormatChecker.isTelephone("23912345678"));
        assertFalse(FormatChecker.isPhoneNumber("139 1234 567"));
        assertFalse(FormatChecker.isMobileNumber(""));
    }

    @Test
    public void userNameIsTwoToSixteenWordCharactersNotAllDigits() {
        // Chinese characters and underscores count as word characters. One or seventeen characters
        // fail, and so do all digits, a space or an @.
        assertTrue(FormatChecker.isUserName("张三"));
        assertTrue(FormatChecker.isUserName("u13912345678"));
        assertTrue(FormatChecker.isUserName("driver_01"));
        assertFalse(FormatChecker.isUserName("a"));
        assertFalse(FormatChecker.isUserName("abcdefghijklmnopq"));
        assertFalse(FormatChecker.isUserName("13912345678"));
        assertFalse(FormatChecker.isUserName("a b"));
        assertFalse(FormatChecker.isUserName("a@b"));
    }

    @Test
    public void passwordHasAtLeastSixCharacters() {
        // Six characters is the shortest password accepted, so five characters and empty input
        // fail.
        assertTrue(FormatChecker.isPassword("secret"));
        assertFalse(FormatChecker.isPassword("12345"));
        assertFalse(FormatChecker.isPassword(""));
    }
}
