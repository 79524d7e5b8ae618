/*
 * Drives the message centre opened from the Me tab: its rows, recognised by tvArticle lines, the
 * type filter, deletion and the penalty appeal form. Every test begins inside
 * SystemMessageActivity.
 */
package com.valrovex.topten.ui.systemmessage;

import com.google.gson.JsonObject;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.systemmessage.activity.AppealActivity;
import com.valrovex.topten.ui.systemmessage.activity.SystemMessageActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The message centre, opened from the Me tab: its list, a filter tab, and deleting a message. */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Before
    public void openMessageCentre() {
        host.signedInOn("Me");
        host.tap("view_news");
        host.waitFor(1000);
        // Checks that the news entry really opened the message centre before any test reads rows.
        assertEquals(SystemMessageActivity.class, host.current().getClass());
    }

    @Test
    public void listsTheMessagesAndFiltersByType() {
        assertTrue(shows("Shipping"));
        assertTrue(shows("New users"));
        // The llOrder filter keeps the "New users" message and hides "Shipping".
        host.tap("llOrder");
        host.waitFor(500);
        assertTrue(shows("New users"));
        assertFalse(shows("Shipping"));
    }

    @Test
    public void deleteAMessage() {
        // The first row's delete removes "Shipping", and once confirmed "Welcome" still shows.
        host.tap("tvDelete");
        host.tap("tv_determine");
        host.waitFor(500);
        assertFalse(shows("Shipping"));
        assertTrue(shows("Welcome"));
        // Leaving and reopening loads the list again, which shows the deletion was stored and not
        // only removed from the screen.
        host.back();
        host.tap("view_news");
        host.waitFor(1000);
        assertFalse("the backend holds the deletion", shows("Shipping"));
    }

    @Test
    public void appealAPenalty() throws Exception {
        host.tap("llPunish");
        host.waitFor(500);
        // The penalty list offers an appeal, and tapping it opens AppealActivity.
        host.tap("申诉");
        assertEquals(AppealActivity.class, host.current().getClass());
        host.type("etTitle", "Review was fine");
        host.type("etContent", "Please look again");
        host.tap("fiv");
        assertTrue(host.pick(host.photo("review.jpg")));
        host.waitFor(800);
        // Picking the photo must leave the appeal screen open.
        assertEquals(AppealActivity.class, host.current().getClass());
        host.tap("tvPost");
        host.waitFor(500);
        assertEquals(SystemMessageActivity.class, host.current().getClass());
        JsonObject appeal = host.table("appeals").get(0);
        assertEquals("Review was fine", appeal.get("title").getAsString());
        // The appeal is stored with notice type 4 and an image path under upload/.
        assertEquals(4, appeal.get("notice_type").getAsInt());
        assertTrue(appeal.get("image").getAsString().contains("upload/"));
    }

    /** Whether a message row on screen shows this text. */
    private boolean shows(String text) {
        for (String line : host.visibleViews()) {
            // visibleViews lines begin with the view id and a space, so only message text views
            // can match.
            if (line.startsWith("tvArticle ") && line.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
