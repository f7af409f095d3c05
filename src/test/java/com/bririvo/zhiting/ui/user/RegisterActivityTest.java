/*
 * Registers a new account through RegisterActivity's two steps against the stub server. The first
 * step requests a code for the phone and checks it: part one stays visible after a wrong code, and
 * part two shows after the right one. The second step sends user name and password, after which
 * the user is logged in with those details and the screen finishes into MapActivity. A phone that
 * already has an account gets a failure toast and no code.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.map.MapActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Registering from RegisterActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity register;
    /**
     * Receives the code only while registered with the controller manager, from openScreen until
     * closeScreen removes it, so tests do not share it.
     */
    private final TestSupport.Sms sms = new TestSupport.Sms(20);

    @Before
    public void openScreen() throws Exception {
        TestSupport.startServer();
        // Drops any stored session so registration starts logged out.
        MyApplication.clearUserData();
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        register = controller.get();
        MyApplication.getControllerManager().addIActivity(sms);
    }

    @After
    public void closeScreen() {
        MyApplication.getControllerManager().removeIActivity(sms);
        controller.pause();
    }

    private void requestCode(String phone) {
        ((EditText) register.findViewById(R.id.phone_verify_content1)).setText(phone);
        register.findViewById(R.id.parameter_check_next2).performClick();
    }

    private void enterCode(String code) {
        ((EditText) register.findViewById(R.id.identity_number)).setText(code);
        register.findViewById(R.id.parameter_check_next).performClick();
    }

    @Test
    public void codeThenNameAndPasswordRegistersAndOpensTheMap() throws Exception {
        // Builds an 11-digit phone from the clock by zero-padding the microsecond count modulo
        // 100000000 to eight digits. For example, 1234567890123 gives 67890123 and the phone
        // 13767890123, so repeated runs rarely reuse a phone the server already knows.
        String phone = "137" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        requestCode(phone);
        TestSupport.idleUntil(() -> sms.code != null);

        enterCode("000000");
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, register.findViewById(R.id.part_register_1).getVisibility());
        enterCode(sms.code);
        assertEquals(View.VISIBLE, register.findViewById(R.id.part_register_2).getVisibility());

        ((EditText) register.findViewById(R.id.user_name)).setText("r" + phone);
        ((EditText) register.findViewById(R.id.new_pwd)).setText("secret1");
        register.findViewById(R.id.button_register).performClick();
        TestSupport.idleUntil(register::isFinishing);
        assertTrue(MyApplication.isLoggedIn());
        assertEquals("r" + phone, MyApplication.getUserName());
        assertEquals(phone, MyApplication.getTelephone());
        assertEquals(MapActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredPhoneGetsNoCode() throws Exception {
        String phone = TestSupport.logInNewUser();
        // The phone now has an account, but the session is dropped so the screen is used logged
        // out.
        MyApplication.clearUserData();
        requestCode(phone);
        TestSupport.idleUntil(() -> "409获取验证码失败".equals(ShadowToast.getTextOfLatestToast()));
        // No code was sent for this phone, so the listener's code is still null.
        assertEquals(null, sms.code);
    }
}
