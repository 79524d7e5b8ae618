/*
 * Checks a cold start end to end. It launches the splash screen and polls until any goods title
 * from the seed resource shows on screen. It then asserts that MainActivity is current and that
 * each tab label is found.
 */
package com.valrovex.topten.start;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.main.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The program starts: the launcher reaches MainActivity with its five tabs, and Home shows goods from the backend. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void launcherReachesMainWithHomeDataFromBackend() throws Exception {
        host.launch(SplashActivity.class);
        List<String> titles = new ArrayList<>();
        for (JsonElement goods : new JsonParser().parse(new InputStreamReader(
                getClass().getResourceAsStream("/backend/seed.json"), "UTF-8")).getAsJsonObject().getAsJsonArray("goods")) {
            titles.add(goods.getAsJsonObject().get("title").getAsString());
        }
        boolean shown = false;
        // Polls up to 40 times at 250 ms, about ten seconds of app time, and stops as soon as any
        // title shows.
        for (int i = 0; i < 40 && !shown; i++) {
            host.waitFor(250);
            for (String line : host.visibleViews()) {
                for (String title : titles) {
                    // A line counts only when it ends with the quoted title, so a title inside
                    // longer text does not match.
                    shown |= line.endsWith("\"" + title + "\"");
                }
            }
        }
        assertEquals(MainActivity.class, host.current().getClass());
        // The labels come from the app's own string array, so the five names checked follow its
        // resources.
        String[] tabs = host.current().getResources().getStringArray(com.valrovex.topten.R.array.main_banner);
        assertEquals(5, tabs.length);
        for (String tab : tabs) {
            assertTrue("tab " + tab, host.find(tab) != null);
        }
        assertTrue("Home shows goods from the backend", shown);
    }
}
