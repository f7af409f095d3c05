/*
 * Runs each ServerContactor request helper against a throwaway HTTP server on a free loopback
 * port, checking both the bytes that reached the server and the caller's result. The handler
 * stores the raw body and raw query of the last request and answers 200 with whatever the test put
 * in reply. For a "/status/NNN" path it answers NNN with a short body instead. Tests set reply
 * before making the call, and the handler reads it on its own thread, hence the volatile fields.
 */
package com.dorreria.big4.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.dorreria.big4.exceptions.RequestFailExeption;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each ServerContactor call against a local HTTP server; "/status/NNN" answers with status NNN. */
@RunWith(RobolectricTestRunner.class)
public class ServerContactorTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Empty until a test sets it, so an unset reply still gives a 200 with an empty body.
     */
    private volatile byte[] reply = new byte[0];
    /**
     * Holds the last request body as raw bytes, so binary uploads can be compared byte for byte.
     */
    private volatile byte[] received;
    private volatile String query;

    /**
     * The non-ASCII value makes the form's character encoding visible in the body.
     */
    private final List<NameValuePair> form = Arrays.<NameValuePair>asList(
            new BasicNameValuePair("token", "t1"), new BasicNameValuePair("data", "{\"city\":\"合肥\"}"));

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received = readAll(exchange.getRequestBody());
            query = exchange.getRequestURI().getRawQuery();
            String path = exchange.getRequestURI().getPath();
            int status = path.startsWith("/status/") ? Integer.parseInt(path.substring(8)) : 200;
            // Error statuses get a body that differs from reply, so an error result can't be
            // mistaken for the reply.
            byte[] body = status == 200 ? reply : "no".getBytes("UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * Keeps reading until read returns -1, because a single read may return only part of the body.
     */
    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = is.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String formBody() throws IOException {
        // This is the exact body the helpers must send: fields in list order joined by &, with
        // values URL-encoded as UTF-8.
        return "token=t1&data=" + URLEncoder.encode("{\"city\":\"合肥\"}", "UTF-8");
    }

    @Test
    public void postSendsTheFormAndReturnsTheBodyOrFailsWithTheStatus() throws Exception {
        reply = "{\"order_id\":\"o1\"}".getBytes("UTF-8");
        assertEquals("{\"order_id\":\"o1\"}", ServerContactor.getRespStringWithHttpPost(url("/order"), form));
        // getRespStringWithHttpPost sends the form exactly as formBody() spells it and returns the
        // response body. On a non-200 status it throws with that status in the exception.
        assertEquals(formBody(), new String(received, "UTF-8"));

        try {
            ServerContactor.getRespStringWithHttpPost(url("/status/407"), form);
            fail("a 407 must throw");
        } catch (Exception e) {
            assertTrue(e instanceof RequestFailExeption);
            assertEquals(407, ((RequestFailExeption) e).getStatus());
        }
    }

    @Test
    public void directPostDeliversTheFormIgnoresTheStatusAndThrowsOnlyWithoutAServer() throws Exception {
        // directHttpPost does not throw on a 500, yet the form still arrives in full.
        ServerContactor.directHttpPost(url("/status/500"), form);
        assertEquals(formBody(), new String(received, "UTF-8"));

        int closedPort;
        // Binding port 0 and closing the socket at once yields a port nothing listens on. The
        // connection is then refused, and directHttpPost throws an IOException.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try {
            ServerContactor.directHttpPost("http://127.0.0.1:" + closedPort + "/x", form);
            fail("no server must throw");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
        }
    }

    @Test
    public void getBuildsTheQueryAndNormalisesLineEndsOrGivesNull() throws Exception {
        reply = "第一行\r\nsecond".getBytes("UTF-8");
        List<NameValuePair> params = Arrays.<NameValuePair>asList(
                new BasicNameValuePair("x", "1"), new BasicNameValuePair("y", "2"));
        // Every line comes back ending in \n: the \r\n is folded and a \n is added after the last
        // line. The parameters become the query in list order.
        assertEquals("第一行\nsecond\n", ServerContactor.getResponseStringWithHttpGet(url("/list"), params));
        assertEquals("x=1&y=2", query);

        // Unlike the POST helper, a non-200 answer here gives null instead of an exception.
        assertNull(ServerContactor.getResponseStringWithHttpGet(url("/status/404"), params));
    }

    @Test
    public void uploadSendsTheRawFileOrThrowsOnAnErrorStatus() throws Exception {
        byte[] image = new byte[3000];
        // Casting i to byte cycles through all 256 byte values, and 3000 bytes take more than one
        // 1024-byte read. Any change to the encoding or any lost chunk would therefore show in the
        // comparison.
        for (int i = 0; i < image.length; i++) {
            image[i] = (byte) i;
        }
        File file = tmp.newFile("photo.jpg");
        Files.write(file.toPath(), image);
        reply = "{\"url\":\"/p/1.jpg\"}".getBytes("UTF-8");

        assertEquals("{\"url\":\"/p/1.jpg\"}", ServerContactor.UploadImageForResult(url("/upload"), new FileInputStream(file)));
        // UploadImageForResult sends the stream as the raw request body, not as a multipart form.
        assertArrayEquals(image, received);

        try {
            ServerContactor.UploadImageForResult(url("/status/500"), new FileInputStream(file));
            fail("a 500 must throw");
        } catch (IOException e) {
            // getInputStream throws for an error status
        }
    }

    // Robolectric's BitmapFactory decodes any bytes, so the undecodable-image path cannot be shown here.
    @Test
    public void imageBecomesADrawableOrAnErrorStatusThrows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The reply is a real 4×3 PNG, so the width and height checks show the body was decoded as
        // an image.
        reply = png.toByteArray();

        Drawable drawable = ServerContactor.getImageDrawable(context, url("/img.png"));
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());

        try {
            ServerContactor.getImageDrawable(context, url("/status/404"));
            fail("a 404 must throw");
        } catch (Exception e) {
            // expected: the status is not 200
        }
    }

    @Test
    public void amrIsSavedWithTheBodyOrNullOnAnErrorStatus() throws Exception {
        // Bytes 0 and 0xff follow the header, so any text conversion of the body would change the
        // saved file.
        reply = new byte[] {'#', '!', 'A', 'M', 'R', '\n', 0, 1, 2, (byte) 0xff};
        String dir = tmp.getRoot().getPath() + File.separator;

        // The directory is passed with its trailing separator, and the file is expected at that
        // directory plus the name.
        File amr = ServerContactor.getAmrFromServer(url("/v.amr"), dir, "v.amr");
        assertEquals(new File(dir + "v.amr"), amr);
        assertArrayEquals(reply, Files.readAllBytes(amr.toPath()));

        // On an error status nothing is written: the call returns null and leaves no file behind.
        assertNull(ServerContactor.getAmrFromServer(url("/status/404"), dir, "w.amr"));
        assertFalse(new File(dir + "w.amr").exists());
    }
}
