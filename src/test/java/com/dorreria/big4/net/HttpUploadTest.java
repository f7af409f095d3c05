/*
 * Runs a throwaway HTTP server on a free loopback port, sends a multipart upload through
 * HttpUpload.upload, and checks both what the server got and what the caller got back. The handler
 * keeps the last request body in received and answers every path with the same JSON. It takes its
 * status from a "/status/NNN" path, so a test picks the failure it wants by URL alone.
 */
package com.dorreria.big4.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.dorreria.big4.exceptions.RequestFailExeption;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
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

/** HttpUpload.upload posts a multipart form to a local HTTP server; "/status/NNN" answers with status NNN. */
@RunWith(RobolectricTestRunner.class)
public class HttpUploadTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, hence volatile.
     */
    private volatile String received;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and url() reads the chosen port back from the
        // bound address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The whole request body is read before any answer is sent, so received is complete by
            // the time upload returns.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            InputStream is = exchange.getRequestBody();
            byte[] buffer = new byte[1024];
            for (int n; (n = is.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            received = body.toString("UTF-8");
            String path = exchange.getRequestURI().getPath();
            // "/status/" is eight characters long, so "/status/401" yields 401. Any other path
            // answers 200.
            int status = path.startsWith("/status/") ? Integer.parseInt(path.substring(8)) : 200;
            byte[] answer = "{\"feedback_id\":\"f1\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        // A zero delay stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void uploadPostsFieldsAndFileOrFailsWithTheStatus() throws Exception {
        File file = tmp.newFile("voice.amr");
        Files.write(file.toPath(), "#!AMR file bytes".getBytes("UTF-8"));
        List<NameValuePair> pairs = Arrays.<NameValuePair>asList(
                new BasicNameValuePair("token", "t1"), new BasicNameValuePair("content", "车位被占"));

        // upload returns the response body unchanged. The multipart body must carry both form
        // fields and a file part named file_content with the file's own name, and the Chinese text
        // must arrive intact as UTF-8.
        assertEquals("{\"feedback_id\":\"f1\"}", HttpUpload.upload(url("/feedback"), pairs, file));
        assertTrue(received, received.contains("name=\"token\""));
        assertTrue(received, received.contains("t1"));
        assertTrue(received, received.contains("name=\"content\""));
        assertTrue(received, received.contains("车位被占"));
        assertTrue(received, received.contains("name=\"file_content\"; filename=\"voice.amr\""));
        assertTrue(received, received.contains("#!AMR file bytes"));

        try {
            // The error answer still carries the JSON body, so the status alone makes upload
            // throw, and RequestFailExeption carries that status.
            HttpUpload.upload(url("/status/401"), pairs, file);
            fail("a 401 must throw");
        } catch (Exception e) {
            assertTrue(e instanceof RequestFailExeption);
            assertEquals(401, ((RequestFailExeption) e).getStatus());
        }
    }
}
