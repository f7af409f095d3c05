/*
 * Sends requests through TaskManager and the controller manager to the test server, then collects
 * what comes back through a registered IActivity. Each test checks the reply message's what, its
 * arg2 and its body. The screen is registered before each test and removed after it, so no later
 * test's replies reach this list. Replies arrive asynchronously, so each test idles until one with
 * the expected what shows up.
 */
package com.dorreria.big4.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.bririvo.zhiting.TestSupport;
import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.net.TaskManager;
import com.dorreria.big4.consts.Constants;
import com.dorreria.big4.ui.IActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 4: a request travels TaskManager -> controller -> task -> stub server -> refresh of the registered screens. */
@RunWith(RobolectricTestRunner.class)
public class TaskFactoryTest {
    /**
     * Copies of every message refresh received, in arrival order. Each test gets a new instance,
     * so the list starts empty.
     */
    private final List<Message> replies = new ArrayList<Message>();
    /**
     * Only refresh matters here, since the controller calls it with each finished task's result.
     */
    private final IActivity screen = new IActivity() {
        @Override
        public void initView() {
        }

        @Override
        public void init() {
        }

        @Override
        public void refresh(Message msg) {
            // the controller recycles msg after refresh returns
            replies.add(Message.obtain(msg));
        }
    };

    @Before
    public void register() {
        MyApplication.getControllerManager().addIActivity(screen);
    }

    @After
    public void unregister() {
        MyApplication.getControllerManager().removeIActivity(screen);
    }

    @Test
    public void replyCarriesIdBodyAndRequestId() throws Exception {
        TestSupport.logInNewUser();
        // Liking hf01 through the server first makes the liked list hold exactly one known entry.
        TestSupport.post("/park/like", MyApplication.getToken(), new JSONObject().put("park_id", "hf01"));
        TaskManager.getLikedParks(4711);
        // A success arrives as what 14. The caller's request id 4711 is echoed back in arg2, and
        // obj holds the JSON array text.
        Message reply = awaitReply(14, 4711);
        JSONArray liked = new JSONArray((String) reply.obj);
        assertEquals(1, liked.length());
        assertEquals("hf01", liked.getJSONObject(0).getString("park_id"));
    }

    @Test
    public void failuresReachTheScreenAsIdPlusOne() throws Exception {
        TestSupport.logInNewUser();
        TaskManager.reservePark("no-such-park");
        // A failure arrives with a what one above the request's own id, and arg2 holds the HTTP
        // status: here 404, for an unknown park.
        awaitReply(23, 404);

        // Nothing is expected to listen on loopback port 1, so task 98 cannot connect and reports
        // NETWORK_FAIL under what 99.
        TaskArray.putTask(98, "http://127.0.0.1:1/x");
        MyApplication.getControllerManager().startTask(98, new JSONObject());
        awaitReply(99, Constants.Status.NETWORK_FAIL);

        // For id 99, createTask returns null rather than a task or an exception.
        assertNull(TaskFactory.createTask(99, MyApplication.getControllerManager().getNetworkController(), new JSONObject()));
    }

    /** Idles until refresh got a reply with this what and arg2 (other screens' requests may answer too). */
    private Message awaitReply(int what, int arg2) throws InterruptedException {
        TestSupport.idleUntil(() -> find(what) != null);
        Message reply = find(what);
        assertEquals(arg2, reply.arg2);
        return reply;
    }

    private Message find(int what) {
        // The first match wins, so when several replies share a what, the earliest one is checked.
        for (Message msg : replies) {
            if (msg.what == what) {
                return msg;
            }
        }
        return null;
    }
}
