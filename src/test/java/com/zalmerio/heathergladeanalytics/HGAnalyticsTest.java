/*
 * Checks under Robolectric that HGAnalytics keeps a logged event in its file queue while the
 * server refuses it, and drops it only after a successful post, including across a reset that
 * stands for a restart. Each test starts a LocalServer, points the zth.server property at it, and
 * resets the app's singletons before and after. The queue is read straight from events.json in the
 * hganalytics app directory.
 */
package com.zalmerio.heathergladeanalytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalmerio.stubserver.LocalServer;
import com.zalmerio.zero2hero.Singletons;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class HGAnalyticsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        Singletons.reset();
        server = LocalServer.start(0);
    }

    @After
    public void tearDown() throws Exception {
        Singletons.reset();
        server.stop();
        // Cleared so this server's address does not carry over into later tests.
        System.clearProperty("zth.server");
    }

    /** The app's setup, posting to the local server (a path it refuses with 404 when given one). */
    private HGAnalytics setup(String path) {
        System.setProperty("zth.server", server.url() + path);
        HGAnalytics analytics = HGAnalytics.getInstance();
        analytics.setup(context, EServer.COMMUNIST, "device-1");
        return analytics;
    }

    private String queue() throws Exception {
        File file = new File(context.getDir("hganalytics", Context.MODE_PRIVATE), "events.json");
        // A missing file reads as empty text, which contains no event.
        return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
    }

    /** Forces sends until the server has an event: only one still queued can get there. */
    private void sendUntilPosted(HGAnalytics analytics) throws Exception {
        // Each round forces a send and then checks the server; waitFor runs the main looper
        // between rounds.
        Singletons.waitFor(() -> {
            analytics.sendForced();
            return !server.events.isEmpty();
        });
    }

    @Test
    public void anEventLeavesTheQueueOnlyOnceTheServerTookIt() throws Exception {
        HGAnalytics analytics = setup("/refusing");
        analytics.logEventRaw("level_up", Collections.singletonMap("level", "2"));
        // One request shows that a send was tried and refused, yet the event must still be in the
        // queue.
        Singletons.waitFor(() -> server.requests.size() == 1);
        assertTrue(queue().contains("level_up"));

        // The root path is accepted, so the next forced send can post the queued event.
        System.setProperty("zth.server", server.url());
        sendUntilPosted(analytics);

        // Waits rather than checking once, because the queue file is rewritten in the background
        // after the post.
        Singletons.waitFor(() -> !queue().contains("level_up"));
        assertEquals("level_up", server.events.get(0).get("event").getAsString());
        assertEquals("device-1", server.events.get(0).get("user_id").getAsString());
        // The event's parameters arrive as a JSON string in the body field.
        assertEquals("{\"level\":\"2\"}", server.events.get(0).get("body").getAsString());
    }

    @Test
    public void anEventStillQueuedIsSentAfterARestart() throws Exception {
        setup("/refusing").logEventRaw("level_up", null);
        Singletons.waitFor(() -> server.requests.size() == 1);

        // The reset clears the instance's state and quits its worker, so the second setup can find
        // the event only through the file queue.
        Singletons.reset();
        sendUntilPosted(setup(""));

        assertEquals("level_up", server.events.get(0).get("event").getAsString());
    }
}
