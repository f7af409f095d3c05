/*
 * Posts feedback through FeedBackActivity's menu against the stub server. With an empty comment,
 * the menu item is handled, but only a toast asks for text and the screen stays open. With text,
 * the post goes out, a success toast appears once the server answers, and the screen finishes.
 */
package com.bririvo.zhiting.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.bririvo.zhiting.R;
import com.bririvo.zhiting.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Empty feedback is refused; typed feedback is posted (34), toasted and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {

    @Test
    public void emptyRefusedThenTextPosted() throws Exception {
        TestSupport.startServer();
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // clickMenuItem returns whether the item was handled, so true shows that the empty case is
        // caught by the screen's own handler and not ignored.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_feedback_post));
        assertEquals("请先输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.edtxt_feedback_comment)).setText("地图上的车位数不准");
        shadowOf(activity).clickMenuItem(R.id.action_feedback_post);
        TestSupport.idleUntil(() -> "您的意见提交成功～".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
    }
}
