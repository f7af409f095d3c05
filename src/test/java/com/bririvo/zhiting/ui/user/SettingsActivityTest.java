/*
 * Drives the settings screen under Robolectric against the server TestSupport starts, checking
 * what it shows and which screen each row opens, both logged in and logged out. Every test starts
 * from cleared user data and builds the screen through open() or from the map's intent. It then
 * reads started activities through the shadow, and each read takes one intent off that queue.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.map.MapActivity;
import com.bririvo.zhiting.ui.pay.SubmitOrderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The settings screen, opened from the map's search panel. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Every test sets this, through open() or directly, because closeScreen pauses it after each
     * one.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity settings;

    @Before
    public void startApp() throws Exception {
        TestSupport.startServer();
        // the app starts with LauncherActivity, which points MyApplication at its preferences file
        MyApplication.setContext(RuntimeEnvironment.getApplication());
        // Runs after setContext so the data cleared is that of the app's own preferences, and
        // every test starts logged out.
        MyApplication.clearUserData();
    }

    @After
    public void closeScreen() {
        controller.pause();
    }

    private void open() {
        // setup() takes the screen through create, start and resume, so its views are filled in
        // before the test reads them.
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings = controller.get();
    }

    private String clickAndGetStarted(int id) {
        // Returns the class of the activity this click started. getNextStartedActivity removes
        // that intent from the queue, so back-to-back calls each see only the screen their own
        // click opened.
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void mapSettingsButtonOpensItLoggedInAndLogoutClearsTheUser() throws Exception {
        // logInNewUser returns the new account's phone number. The screen must show it as the
        // account, and "u" plus it as the user name, which is a form FormatChecker accepts.
        String phone = TestSupport.logInNewUser();
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class).setup();
        map.get().findViewById(R.id.btn_setting).performClick();
        Intent next = shadowOf(map.get()).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        map.pause();

        // Building the screen from the map's own intent passes on whatever extras the map put on
        // it.
        controller = Robolectric.buildActivity(SettingsActivity.class, next).setup();
        settings = controller.get();
        assertEquals(View.GONE, settings.findViewById(R.id.login_prompt_layout).getVisibility());
        assertEquals("u" + phone, text(settings.findViewById(R.id.userName)));
        assertEquals(phone, text(settings.findViewById(R.id.account)));
        assertEquals(FavoriteActivity.class.getName(), clickAndGetStarted(R.id.favorite_layout));
        assertEquals(OrderActivity.class.getName(), clickAndGetStarted(R.id.order_layout));

        settings.findViewById(R.id.logout_button).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs anything the confirmation queued on the main thread, so
        // login state and views are checked only after that work is done.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MyApplication.isLoggedIn());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.login_prompt_layout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.settings_user_info_layout).getVisibility());
    }

    @Test
    public void loggedOutFavouritesAndOrdersAskToLogInFirst() {
        open();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.login_prompt_layout).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.settings_user_info_layout).getVisibility());
        for (int row : new int[] {R.id.favorite_layout, R.id.order_layout}) {
            settings.findViewById(row).performClick();
            // getLatestAlertDialog gives the newest dialog, so each pass of the loop checks the
            // one its own click opened.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("尚未登录", shadowOf(dialog).getTitle().toString());
            // Confirming the dialog is what leads to the login screen, and this is checked for
            // both rows.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginActivity.class.getName(),
                    shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aboutFeedbackAndAnUnfinishedTripOpenTheirScreens() {
        // The trip id is stored before open(), so it is there while the screen is built. The
        // submit button must pass it on unchanged as the trip_id extra.
        MyApplication.getPreferences().edit().putString("unfinished_trip_id", "100001").commit();
        open();
        assertEquals(AboutActivity.class.getName(), clickAndGetStarted(R.id.about_layout));
        assertEquals(FeedBackActivity.class.getName(), clickAndGetStarted(R.id.feed_back_layout));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.trip_layout).getVisibility());
        settings.findViewById(R.id.submit_order_button).performClick();
        Intent pay = shadowOf(settings).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("100001", pay.getStringExtra("trip_id"));
    }
}
