package com.valrovex.topten.ui.community;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.community.activity.CommentDetailsActivity;
import com.valrovex.topten.ui.community.activity.CommentListActivity;
import com.valrovex.topten.ui.community.activity.CommunityDetailsActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.main.activity.SplashActivity;
import com.valrovex.topten.utils.AppStateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The Community tab's jobs: browse the posts, read and like one, comment on it and reply to a comment. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private BackendServer server;
    private final AppHost host = new AppHost();

    @Before
    public void openCommunityTab() throws Exception {
        server = AppHost.startBackend();
        host.launch(SplashActivity.class);
        for (int i = 0; i < 50 && !(host.current() instanceof MainActivity); i++) {
            host.waitFor(100);
        }
        host.signIn();
        assertTrue(host.tap("Community"));
        host.waitFor(1000);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Posts a form to the backend, with the app's session, and returns the answer's data. */
    private JsonObject call(String path, String... pairs) throws Exception {
        StringBuilder form = new StringBuilder("sessionId=" + AppStateUtils.getSessionId());
        for (int k = 0; k < pairs.length; k += 2) {
            form.append('&').append(pairs[k]).append('=').append(URLEncoder.encode(pairs[k + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        JsonObject answer = new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(answer.toString(), "1", answer.get("code").getAsString());
        return answer.has("data") && answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    /** Opens the newest post of the list: 炒锅测评, id 2. */
    private void openPost() {
        assertTrue(host.tap("rlRoot"));
        host.waitFor(500);
        assertEquals(CommunityDetailsActivity.class, host.current().getClass());
    }

    @Test
    public void browseShowsThePostsOfTheFirstTab() {
        assertNotNull(host.find("新手机开箱"));
        assertNotNull(host.find("炒锅测评"));
    }

    @Test
    public void readingAPostCountsAViewAndTheButtonLikesIt() throws Exception {
        openPost();
        host.tap("ll_fabulous");
        host.waitFor(500);
        assertEquals(1, call("api/circle/view", "id", "2").get("circlePraise").getAsInt());
        host.back();
        openPost();
        JsonObject post = call("api/circle/view", "id", "2");
        assertEquals("opening the post again keeps the like", 1, post.get("circlePraise").getAsInt());
        assertEquals(2, post.get("playback").getAsInt());
    }

    @Test
    public void commentOnAPost() throws Exception {
        openPost();
        host.tap("ll_evaluation");
        assertEquals(CommentListActivity.class, host.current().getClass());
        host.type("et_content", "Looks good");
        host.tap("tv_send");
        host.waitFor(500);
        JsonObject page = call("api/circle/commentPage", "id", "2", "pageNumber", "1", "pageSize", "10");
        assertEquals("Looks good", page.getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void replyToACommentFromItsAuthorsAvatar() throws Exception {
        call("api/circle/comment", "circleid", "2", "commentid", "", "userid", "", "comment", "First");
        openPost();
        host.tap("ll_evaluation");
        host.waitFor(500);
        host.tap("iv_image");
        assertEquals(CommentDetailsActivity.class, host.current().getClass());
        host.type("et_content", "Thanks");
        host.tap("tv_send");
        host.waitFor(500);
        JsonObject thread = call("api/circle/subordinate", "id", "1");
        assertEquals("Thanks", thread.getAsJsonArray("subordinate").get(0).getAsJsonObject().get("content").getAsString());
    }
}
