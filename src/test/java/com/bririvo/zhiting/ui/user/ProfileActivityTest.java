/*
 * Walks from SettingsActivity's user row into ProfileActivity and changes the password there. The
 * row click's intent is replayed into a new ProfileActivity, and the Sms listener is registered
 * with the controller manager to catch the code sent to the phone. A wrong code is refused with a
 * toast, and the right code with a new password succeeds. A final server login with the new
 * password shows the change reached the server.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Changing the password from SettingsActivity's user row through ProfileActivity. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private ActivityController<SettingsActivity> settings;
    private ActivityController<ProfileActivity> profile;
    /**
     * Its code field stays null until a code for the requested phone has arrived through the
     * controller manager.
     */
    private final TestSupport.Sms sms = new TestSupport.Sms(30);

    @After
    public void closeScreens() {
        // Removed again so the listener does not carry over, through the static controller
        // manager, into later tests.
        MyApplication.getControllerManager().removeIActivity(sms);
        if (profile != null) {
            profile.pause();
        }
    }

    private void submit(String code, String password) {
        ((EditText) profile.get().findViewById(R.id.identity_number)).setText(code);
        ((EditText) profile.get().findViewById(R.id.new_pwd)).setText(password);
        profile.get().findViewById(R.id.parameter_check_next1).performClick();
    }

    @Test
    public void userRowOpensProfileWhereCodeAndResetChangeThePassword() throws Exception {
        String phone = TestSupport.logInNewUser();
        settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.get().findViewById(R.id.settings_user_info_layout).performClick();
        Intent next = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
        // Paused before the profile screen opens, since paused screens stop hearing the server's
        // answers.
        settings.pause();

        profile = Robolectric.buildActivity(ProfileActivity.class, next).setup();
        MyApplication.getControllerManager().addIActivity(sms);
        ((EditText) profile.get().findViewById(R.id.phone_verify_content1)).setText(phone);
        profile.get().findViewById(R.id.parameter_check_next2).performClick();
        TestSupport.idleUntil(() -> sms.code != null);

        submit("000000", "changed1");
        assertEquals("请填写正确的验证码", ShadowToast.getTextOfLatestToast());
        submit(sms.code, "changed1");
        TestSupport.idleUntil(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
        // TestSupport.post throws IOException when a login is refused, so reaching the end of the
        // test means the new password works.
        TestSupport.post("/user/login", "", new JSONObject().put("account", phone).put("password", "changed1"));
    }
}
