/*
 * Opens the about screen, checks the version text, then presses the update button. The test polls
 * for the toast about an already-current version instead of asserting it at once, since the toast
 * appears only after the check answers.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The about screen shows the version; the update check answers that there is no update. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsVersionAndNoUpdate() throws Exception {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.0", ((TextView) activity.findViewById(R.id.text_about_version)).getText().toString());

        activity.findViewById(R.id.btn_about_update).performClick();
        TestSupport.idleUntil(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
