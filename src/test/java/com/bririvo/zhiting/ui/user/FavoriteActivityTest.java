/*
 * Likes parks for a fresh user directly through the server, then opens FavoriteActivity and works
 * its list. It covers the first load, a menu refresh after another like, and unfavouriting a row.
 * Reserving from a row must start ControlLockActivity with a non-empty order id, and navigating
 * from a row must start NavigationActivity. The unfavourite and reserve actions each open a dialog
 * that confirm accepts.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.ui.control.ControlLockActivity;
import com.bririvo.zhiting.ui.map.NavigationActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The liked parks are listed; refresh, unfavourite, reserve and navigate from a row. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    /**
     * Kept in a field so that tearDown can destroy the screen even when an assertion fails midway.
     */
    private ActivityController<FavoriteActivity> controller;

    @After
    public void tearDown() {
        // the controller manager is static: unregister the screen from it
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void likedParksAreListedAndEachRowActs() throws Exception {
        TestSupport.logInNewUser();
        MyApplication.saveLocation(new LatLng(31.82, 117.23));
        like("hf02");
        like("hf04");

        controller = Robolectric.buildActivity(FavoriteActivity.class).setup();
        FavoriteActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.lv_favorite_parks);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("合肥市政务中心地下停车场", title(list, 0));
        // Rows are expected in the order the parks were liked, which is also why hf03, liked after
        // the first load, lands at index 2.
        assertEquals("安徽省图书馆停车场", title(list, 1));

        like("hf03");
        shadowOf(activity).clickMenuItem(R.id.action_refresh_favorite);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
        assertEquals("合肥大剧院停车场", title(list, 2));

        row(list, 0).findViewById(R.id.cancel_favorite).performClick();
        confirm();
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2);
        // Removing the first row moves the others up, so the park that was second is now at index
        // 0.
        assertEquals("安徽省图书馆停车场", title(list, 0));

        row(list, 0).findViewById(R.id.reserve_layout).performClick();
        confirm();
        TestSupport.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent reserved = shadowOf(activity).getNextStartedActivity();
        assertEquals(ControlLockActivity.class.getName(), reserved.getComponent().getClassName());
        assertEquals(true, reserved.getStringExtra("order_id").length() > 0);

        row(list, 0).findViewById(R.id.navigate_layout).performClick();
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(NavigationActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static void like(String parkId) throws Exception {
        TestSupport.post("/park/like", MyApplication.getToken(), new JSONObject().put("park_id", parkId));
    }

    /**
     * Asks the adapter for a new row view with no view to recycle, so clicks reach the listeners
     * the adapter sets on that row.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String title(ListView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.park_title)).getText().toString();
    }

    /**
     * Presses the positive button of the most recent AlertDialog; the click before it must have
     * opened one.
     */
    private static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
