/*
 * Resets the password of an existing account through RetrievePswdActivity against the stub server.
 * The Sms listener, registered with the controller manager in openScreen, catches the code sent to
 * the phone. A wrong code keeps the reset step hidden and the right code shows it. The reset form
 * refuses mismatched and too-short passwords before a valid pair finishes the screen. Direct
 * server logins then check that the new password works and the old one no longer does.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.View;
import android.widget.EditText;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Retrieving a forgotten password from RetrievePswdActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RetrievePswdActivityTest {
    private ActivityController<RetrievePswdActivity> controller;
    private RetrievePswdActivity retrieve;
    private final TestSupport.Sms sms = new TestSupport.Sms(30);

    @Before
    public void openScreen() throws Exception {
        TestSupport.startServer();
        controller = Robolectric.buildActivity(RetrievePswdActivity.class).setup();
        retrieve = controller.get();
        MyApplication.getControllerManager().addIActivity(sms);
    }

    @After
    public void closeScreen() {
        MyApplication.getControllerManager().removeIActivity(sms);
        controller.pause();
    }

    private void requestCode(String phone) {
        ((EditText) retrieve.findViewById(R.id.phone_edit)).setText(phone);
        retrieve.findViewById(R.id.get_code_button).performClick();
    }

    private void enterCode(String code) {
        ((EditText) retrieve.findViewById(R.id.code_edit)).setText(code);
        retrieve.findViewById(R.id.next_button).performClick();
    }

    private void submit(String password, String confirm) {
        ((EditText) retrieve.findViewById(R.id.pswd_edit)).setText(password);
        ((EditText) retrieve.findViewById(R.id.confirm_pswd_edit)).setText(confirm);
        retrieve.findViewById(R.id.submit_button).performClick();
    }

    /**
     * Logs in directly through the server with an empty token; TestSupport.post throws IOException
     * when the login is refused, which the test below relies on.
     */
    private static void login(String phone, String password) throws Exception {
        TestSupport.post("/user/login", "", new JSONObject().put("account", phone).put("password", password));
    }

    @Test
    public void codeThenNewPasswordResetsIt() throws Exception {
        // The new account's password is secret1, the old password tried at the end, and
        // clearUserData drops the session so the screen is used logged out.
        String phone = TestSupport.logInNewUser();
        MyApplication.clearUserData();
        requestCode(phone);
        TestSupport.idleUntil(() -> sms.code != null);

        enterCode("000000");
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, retrieve.findViewById(R.id.reset_step).getVisibility());
        enterCode(sms.code);
        assertEquals(View.VISIBLE, retrieve.findViewById(R.id.reset_step).getVisibility());

        submit("newpass1", "newpass2");
        assertEquals("两次输入密码不一样", ShadowToast.getTextOfLatestToast());
        // "abc" matches its confirmation, so only the length rule can refuse it.
        submit("abc", "abc");
        assertEquals("密码必须大于6位", ShadowToast.getTextOfLatestToast());
        submit("newpass1", "newpass1");
        TestSupport.idleUntil(retrieve::isFinishing);
        // Only the end of the toast is compared, so any text in front of it is accepted.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("重置密码成功，请重新登录"));

        login(phone, "newpass1");
        // The old password must be refused: this login has to throw IOException, and a normal
        // return fails the test.
        try {
            login(phone, "secret1");
            fail("the old password still logs in");
        } catch (IOException expected) {
        }
    }

    @Test
    public void anUnknownPhoneGetsNoCode() throws Exception {
        // The phone is built from the clock with prefix 135, so it is unlikely to belong to any
        // account on the server.
        requestCode("135" + String.format("%08d", (System.nanoTime() / 1000) % 100000000));
        TestSupport.idleUntil(() -> "404获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(sms.code);
    }
}
