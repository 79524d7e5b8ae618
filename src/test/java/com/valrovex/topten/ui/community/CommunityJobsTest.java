/*
 * Covers the Community tab for a signed-in user: posts are listed, and one is opened, liked,
 * commented on and replied to. Each test checks the screen and also, through host.data, the
 * backend's answer for post 2. The like count is therefore compared against the stored value
 * rather than a fixed number. Comment texts render in WebViews, so shownHtml walks the view tree
 * and collects the HTML each WebView last loaded.
 */
package com.valrovex.topten.ui.community;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.community.activity.CommentDetailsActivity;
import com.valrovex.topten.ui.community.activity.CommentListActivity;
import com.valrovex.topten.ui.community.activity.CommunityDetailsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Community tab's jobs: browse the posts, read and like one, comment on it and reply to a comment. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void openCommunityTab() {
        host.signedInOn("Community");
        // The wait lets the tab's list show before a test reads it or openPost taps a row.
        host.waitFor(500);
    }

    /** Opens the newest post of the list: 炒锅测评, id 2. */
    private void openPost() {
        // tap returns false when no rlRoot is on screen, which fails the test here.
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
        // The like count is read from the backend, so the test holds for any seed value.
        int likes = host.data("api/circle/view", "id", "2").getAsJsonObject().get("praise").getAsInt();
        assertEquals(String.valueOf(likes), host.text("tv_fabulous"));
        host.tap("ll_fabulous");
        host.waitFor(500);
        // circlePraise 1 is the backend's record that this user liked post 2.
        assertEquals(1, host.data("api/circle/view", "id", "2").getAsJsonObject().get("circlePraise").getAsInt());
        assertEquals(String.valueOf(likes + 1), host.text("tv_fabulous"));
        assertTrue(host.find("ll_fabulous").isSelected());
        host.back();
        openPost();
        JsonObject post = host.data("api/circle/view", "id", "2").getAsJsonObject();
        assertEquals("opening the post again keeps the like", 1, post.get("circlePraise").getAsInt());
        // playback is 2 after the second opening, one per visit in this test.
        assertEquals(2, post.get("playback").getAsInt());
        assertTrue(host.find("ll_fabulous").isSelected());
        host.tap("ll_fabulous");
        host.waitFor(500);
        assertEquals("unliking takes the count back", String.valueOf(likes), host.text("tv_fabulous"));
        assertFalse(host.find("ll_fabulous").isSelected());
    }

    @Test
    public void commentOnAPost() throws Exception {
        openPost();
        host.tap("ll_evaluation");
        assertEquals(CommentListActivity.class, host.current().getClass());
        host.type("et_content", "Looks good");
        host.tap("tv_send");
        host.waitFor(500);
        // The newest comment comes first on page 1, so index 0 is the one just sent.
        JsonObject page = host.data("api/circle/commentPage", "id", "2", "pageNumber", "1", "pageSize", "10").getAsJsonObject();
        assertEquals("Looks good", page.getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        host.tap("tv_fabulous");
        host.waitFor(500);
        assertTrue(host.find("tv_fabulous").isSelected());
        page = host.data("api/circle/commentPage", "id", "2", "pageNumber", "1", "pageSize", "10").getAsJsonObject();
        assertEquals("liking the comment", 1, page.getAsJsonArray("list").get(0).getAsJsonObject().get("isPraise").getAsInt());
    }

    @Test
    public void replyToACommentFromItsAuthorsAvatar() throws Exception {
        // Two comments are posted through the backend first. One is top-level; the other, with
        // commentid 1 and userid 2, is a reply to it addressed to user 2.
        host.data("api/circle/comment", "circleid", "2", "commentid", "", "userid", "", "comment", "First");
        host.data("api/circle/comment", "circleid", "2", "commentid", "1", "userid", "2", "comment", "Hi");
        openPost();
        host.tap("ll_evaluation");
        host.waitFor(500);
        // A reply's HTML gives the writer's name, 回复, then the addressee's name, each in a
        // coloured font tag, before the colon and the text.
        String toFriend = "<font color='#694EC1'>Demo</font>回复<font color='#694EC1'>Friend</font>:Hi";
        assertTrue("a reply names its writer, then whom it answers", shownHtml().contains(toFriend));
        // Tapping the avatar opens that comment's details, where a new reply goes into the
        // comment's thread.
        host.tap("iv_image");
        assertEquals(CommentDetailsActivity.class, host.current().getClass());
        host.type("et_content", "Thanks");
        host.tap("tv_send");
        host.waitFor(500);
        JsonArray thread = host.data("api/circle/subordinate", "id", "1").getAsJsonObject().getAsJsonArray("subordinate");
        // The newest reply is last in comment 1's subordinate array.
        assertEquals("Thanks", thread.get(thread.size() - 1).getAsJsonObject().get("content").getAsString());
        assertTrue(shownHtml().contains(toFriend));
        // A reply sent from the details screen has no addressee, so only the writer's name comes
        // before its text.
        assertTrue("a plain reply answers no one", shownHtml().contains("<font color='#694EC1'>Demo</font>Thanks"));
    }

    /** The HTML that the screen's web views (the comment texts) show. */
    private List<String> shownHtml() {
        List<String> out = new ArrayList<>();
        // Breadth-first walk: children are appended to the same list the loop reads, so the list
        // grows until every view has been visited, with no recursion.
        List<View> views = new ArrayList<>(Collections.singletonList(host.current().getWindow().getDecorView()));
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // Only WebViews given data through loadDataWithBaseURL contribute; for the others the
            // shadow returns null.
            if (view instanceof WebView && shadowOf((WebView) view).getLastLoadDataWithBaseURL() != null) {
                out.add(shadowOf((WebView) view).getLastLoadDataWithBaseURL().data);
            }
            for (int j = 0; view instanceof ViewGroup && j < ((ViewGroup) view).getChildCount(); j++) {
                views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        return out;
    }
}
