/*
 * Runs LoginActivity against the stub server for a user registered afresh before each test. Logins
 * by phone number and by user name must each finish the screen with result code 999 and store name
 * and telephone in MyApplication. A malformed account, a short password and a wrong password must
 * each leave the user logged out with the matching toast. Every opened screen is recorded so it
 * can be paused afterwards.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Logging in from LoginActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private final List<ActivityController<LoginActivity>> opened = new ArrayList<>();
    private String phone;

    /**
     * logInNewUser returns the new account's phone; clearUserData then drops the session, so each
     * test starts logged out while the account, with password secret1, stays on the server.
     */
    @Before
    public void registerUser() throws Exception {
        phone = TestSupport.logInNewUser();
        MyApplication.clearUserData();
    }

    @After
    public void closeScreens() {
        // paused screens stop hearing the server's answers
        for (ActivityController<LoginActivity> c : opened) {
            c.pause();
        }
    }

    private LoginActivity open() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        opened.add(c);
        return c.get();
    }

    private static void type(LoginActivity a, String account, String password) {
        ((EditText) a.findViewById(R.id.input_account)).setText(account);
        ((EditText) a.findViewById(R.id.input_password)).setText(password);
        a.findViewById(R.id.button_login).performClick();
    }

    @Test
    public void logsInByPhoneAndByUserName() throws Exception {
        // The account's user name is "u" followed by its phone, as the assertions below check, so
        // both strings name the same account.
        for (String account : new String[] {phone, "u" + phone}) {
            // Cleared on every pass so the second login does not start from the first one's stored
            // session.
            MyApplication.clearUserData();
            LoginActivity login = open();
            type(login, account, "secret1");
            TestSupport.idleUntil(login::isFinishing);
            assertEquals(999, shadowOf(login).getResultCode());
            assertTrue(MyApplication.isLoggedIn());
            assertEquals("u" + phone, MyApplication.getUserName());
            assertEquals(phone, MyApplication.getTelephone());
        }
    }

    @Test
    public void refusesMalformedInputAndAWrongPassword() throws Exception {
        LoginActivity login = open();
        // The toast is read at once with no wait, so these format refusals happen on the screen
        // itself, without a server answer.
        type(login, "12345", "secret1");
        assertEquals(login.getString(R.string.hint_account), ShadowToast.getTextOfLatestToast());
        type(login, phone, "short");
        assertEquals(login.getString(R.string.hint_password), ShadowToast.getTextOfLatestToast());

        type(login, phone, "wrong-password");
        String fail = login.getString(R.string.login_fail);
        // Only the server can refuse a wrong password, so its toast is polled for instead of read
        // at once.
        TestSupport.idleUntil(() -> fail.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(MyApplication.isLoggedIn());
    }

    @Test
    public void menuOpensRegisterAndForgotOpensRetrieve() {
        LoginActivity login = open();
        shadowOf(login).clickMenuItem(R.id.submit);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        login.findViewById(R.id.button_forget_password).performClick();
        assertEquals(RetrievePswdActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
