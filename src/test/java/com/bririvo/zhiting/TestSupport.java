/*
 * Runs a local stub HTTP server on port 3000 and lets tests act as the app's user against it.
 * startServer launches the server once per JVM with node. post sends form-encoded token and data
 * the way the app does. logInNewUser chains post calls to get a code, register a user and store
 * its token in MyApplication. idleUntil pumps the Robolectric main looper so that replies from
 * background tasks get handled. Sms, spokenText and resetAppState reach app state that tests can't
 * otherwise see or must clear. resetAppState belongs before a screen is built, so no stale
 * singleton or listener survives into it.
 */
package com.bririvo.zhiting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.bririvo.zhiting.bean.app.MyApplication;
import com.bririvo.zhiting.controller.map.LocationManager;
import com.bririvo.zhiting.controller.map.TTSController;
import com.dorreria.big4.controllers.Controller;
import com.dorreria.big4.ui.IActivity;
import com.iflytek.cloud.SpeechSynthesizer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the stub server (stubs/server) once per test run, plays the user's side against it, and idles the
 * main looper while the app's background tasks answer.
 */
public final class TestSupport {
    /**
     * The node process this JVM started. It stays null when something else already listens on the
     * port, and in that case no shutdown hook is added for it.
     */
    private static Process server;

    /** The user's phone: hears the code (answer what: 20 or 30) the server sends, as the screen does. */
    public static class Sms implements IActivity {
        /**
         * Volatile so that a read from another thread sees the latest code written by refresh.
         */
        public volatile String code;
        /**
         * Only messages carrying this what value are read; all others pass by untouched.
         */
        private final int what;

        public Sms(int what) {
            this.what = what;
        }

        public void initView() {
        }

        public void init() {
        }

        public void refresh(Message msg) {
            if (msg.what == what) {
                try {
                    // msg.obj must be a JSON string holding identity_number. Anything else fails
                    // the test through the AssertionError below rather than leaving code null.
                    code = new JSONObject((String) msg.obj).getString("identity_number");
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

    /** What the navigation voice is speaking now (the synthesizer plays no sound), or null. */
    public static String spokenText(Context context) {
        try {
            // Reads the private synthesizer field of the TTSController singleton, then that
            // synthesizer's speakingText field, so a test can poll what would be spoken.
            Field synthesizerField = TTSController.class.getDeclaredField("synthesizer");
            synthesizerField.setAccessible(true);
            SpeechSynthesizer synthesizer =
                    (SpeechSynthesizer) synthesizerField.get(TTSController.getInstance(context));
            // A missing synthesizer counts as silence, so callers polling through idleUntil keep
            // waiting instead of failing.
            if (synthesizer == null) {
                return null;
            }
            Field textField = SpeechSynthesizer.class.getDeclaredField("speakingText");
            textField.setAccessible(true);
            return (String) textField.get(synthesizer);
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field surfaces as a test failure, not as a null result.
            throw new AssertionError(e);
        }
    }

    public static synchronized void startServer() throws Exception {
        // Synchronized so two callers can't both launch node. The socket probe lets a server
        // already listening on the port be reused instead of started twice.
        if (server != null || isListening()) {
            return;
        }
        server = new ProcessBuilder("node", "stubs/server/server.js").redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
        // Blocks until node prints its first line. Stdout and stderr are merged, so a startup
        // error shows up in the exception message; null means the process ended without output.
        String line = out.readLine();
        if (line == null || !line.contains("listening")) {
            throw new IllegalStateException("stub server did not start: " + line);
        }
        // Keeps draining the server's output for its whole life, so a full pipe buffer never
        // blocks the server.
        new Thread(() -> {
            try {
                while (out.readLine() != null) {
                }
            } catch (IOException e) {
            }
        }).start();
        // the server stops when its stdin closes
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try {
                server.getOutputStream().close();
            } catch (IOException e) {
            }
        }));
    }

    private static boolean isListening() {
        try (Socket socket = new Socket("127.0.0.1", 3000)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The deadline is ten seconds from the first call, not per round. A condition that already
        // holds returns at once, without idling the looper at all.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Each round runs every task due on the main looper, then sleeps 20 ms so background
            // threads and the server can produce the next reply.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** POSTs token and data to the stub server as the app does; returns the body, or throws on an error status. */
    public static String post(String path, String token, JSONObject data) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:3000" + path).openConnection();
        // Enabling output makes HttpURLConnection send a POST.
        conn.setDoOutput(true);
        try (OutputStream os = conn.getOutputStream()) {
            // The body is token=<encoded>&data=<encoded JSON>, UTF-8 throughout. An empty token,
            // as used before login, becomes token= with nothing after it.
            os.write(("token=" + URLEncoder.encode(token, "UTF-8") + "&data="
                    + URLEncoder.encode(data.toString(), "UTF-8")).getBytes("UTF-8"));
        }
        // Any status but 200 throws with the path and code, so a refused request fails the calling
        // test rather than returning an error body.
        if (conn.getResponseCode() != 200) {
            throw new IOException(path + " answered " + conn.getResponseCode());
        }
        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
            StringBuilder body = new StringBuilder();
            // Lines are joined without separators, which leaves a JSON reply intact.
            for (String line; (line = in.readLine()) != null; ) {
                body.append(line);
            }
            return body.toString();
        }
    }

    /** Registers a new user with a fresh phone number and stores its login as LoginActivity does. */
    public static String logInNewUser() throws Exception {
        startServer();
        // the preferences file the screens use once they set the context, as LauncherActivity does at start
        MyApplication.setContext(RuntimeEnvironment.getApplication());
        // Microseconds modulo 10^8, zero-padded to eight digits, give an 11-digit number. For
        // example, nanoTime 123456789012345 gives 123456789012, then 56789012, then 13956789012.
        // Successive calls see a later clock, so each test registers a fresh phone.
        String phone = "139" + String.format("%08d", (System.nanoTime() / 1000) % 100000000);
        // The code that /user/code returns is what /user/register checks, so these calls must run
        // in this order.
        String code = new JSONObject(post("/user/code", "", new JSONObject().put("telephone", phone)))
                .getString("identity_number");
        String body = post("/user/register", "", new JSONObject().put("username", "u" + phone)
                .put("password", "secret1").put("telephone", phone).put("identity_number", code));
        // Storing the token makes every later post and screen act as this user.
        MyApplication.setToken(new JSONObject(body).getString("token"));
        MyApplication.setUserName("u" + phone);
        MyApplication.setTelephone(phone);
        return phone;
    }

    public static void resetAppState() throws Exception {
        // Static state of earlier tests: the singleton's location client is tied to the application of the test
        // that first built the map, and activities those tests left resumed still get every reply.
        Field instance = LocationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Setting the static instance to null makes the next LocationManager.getInstance build a
        // fresh one bound to this test's application.
        instance.set(null, null);
        Field activities = Controller.class.getDeclaredField("lsIActivities");
        activities.setAccessible(true);
        ((List<?>) activities.get(MyApplication.getControllerManager().getNetworkController())).clear();
    }
}
