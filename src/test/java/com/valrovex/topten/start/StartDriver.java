/*
 * Runs the app under Robolectric as an interactive session. It launches the splash screen, then
 * reads commands from standard input one line at a time, turns each into an AppHost action and
 * prints the screen afterwards. The AppHost rule holds the activity, the backend and the clock, so
 * every step goes through it. The fixed waits after actions let posted work and replies land
 * before show lists the views. The loop ends on quit, at end of input, or once no activity is
 * left.
 */
package com.valrovex.topten.start;

import com.valrovex.topten.ui.main.activity.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The start command's program (./start): runs the app in its host with the backend stand-in, and takes one
 * command a line from standard input (README, Start): show, tap [N] ID-OR-TEXT, tap BANNER N, longtap KEY, type ID [TEXT],
 * scroll KEY, swipe KEY, allow, deny, back, wait MS, relaunch, open URI, copy TEXT, push TEXT, pick FILE..., camera FILE, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {

    /**
     * JUnit sets the host up before run and tears it down after, so the app and its backend exist
     * only while the session lasts.
     */
    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in at " + host.backend().url());
        host.launch(SplashActivity.class);
        // Lets the splash screen's delayed work run before the first listing is printed.
        host.waitFor(3000);
        show(host);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        // readLine returns null at end of input, which ends the session just as quit does.
        while ((line = in.readLine()) != null) {
            // Splits into at most three words, so the third keeps its spaces: "type et_search red
            // pan" gives type, et_search and "red pan".
            String[] words = line.trim().split("\\s+", 3);
            String command = words[0];
            // A blank line trims to an empty string, and its split gives one empty word, so the
            // line is skipped without echo or listing.
            if (command.isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (command.equals("quit")) {
                break;
            } else if (command.equals("tap") && words.length > 1) {
                // Everything after the four letters of "tap", so a key with spaces, such as a
                // goods title, stays whole.
                String key = line.trim().substring(4).trim();
                // "tap 2 btn_add" has a leading number and asks for a numbered match. "tap banner
                // 1" has a trailing number and is tried as a slide of that banner.
                boolean nth = words.length > 2 && words[1].matches("\\d+");
                boolean slide = words.length > 2 && words[2].matches("\\d+");
                // The three readings are tried in order, stopping at the first that finds
                // something: numbered match, then slide, then the whole rest of the line as one
                // key. For "tap 2 3" both flags are set, so tap(2, "3"), tapSlide("2", 3) and
                // tap("2 3") may all be tried.
                if (!(nth && host.tap(Integer.parseInt(words[1]), words[2]))
                        && !(slide && host.tapSlide(words[1], Integer.parseInt(words[2]))) && !host.tap(key)) {
                    System.out.println("nothing to tap: " + key);
                }
                host.waitFor(500);
            } else if (command.equals("type") && words.length > 1) {
                // The text is the rest of the line after the id, with spaces kept. It is an empty
                // string when only an id is given.
                if (!host.type(words[1], words.length > 2 ? words[2] : "")) {
                    System.out.println("no text field: " + words[1]);
                }
            } else if (command.equals("longtap") && words.length > 1) {
                // substring(7) drops "longtap" so the key may contain spaces, though the failure
                // message names only its first word.
                if (!host.longTap(line.trim().substring(7).trim())) {
                    System.out.println("nothing to long-press: " + words[1]);
                }
                host.waitFor(500);
            } else if (command.equals("scroll") && words.length > 1) {
                if (!host.scroll(words[1])) {
                    System.out.println("nothing to scroll: " + words[1]);
                }
                host.waitFor(500);
            } else if (command.equals("swipe") && words.length > 1) {
                if (!host.swipe(words[1])) {
                    System.out.println("no pager or wheel in: " + words[1]);
                }
                host.waitFor(300);
            } else if (command.equals("relaunch")) {
                host.relaunch();
            } else if (command.equals("open") && words.length > 1) {
                if (!host.open(words[1])) {
                    System.out.println("no activity takes: " + words[1]);
                }
                host.waitFor(3000);
            } else if (command.equals("copy") && words.length > 1) {
                // copy, push and pick each take the whole rest of the line after their four
                // letters, spaces included.
                host.copy(line.trim().substring(4).trim());
                host.waitFor(1500);
            } else if (command.equals("push") && words.length > 1) {
                host.push(line.trim().substring(4).trim());
                host.waitFor(3000);
            } else if (command.equals("pick") && words.length > 1) {
                // Each remaining word is a file name, so one pick can hand over several pictures.
                if (!host.pick(line.trim().substring(4).trim().split("\\s+"))) {
                    System.out.println("no gallery or camera waits for a picture");
                }
                host.waitFor(800);
            } else if (command.equals("camera") && words.length > 1) {
                host.camera(words[1]);
            } else if (command.equals("allow") || command.equals("deny")) {
                // allow answers the prompt with true and deny with false.
                if (!host.answerPermissions(command.equals("allow"))) {
                    System.out.println("no permission prompt");
                }
                host.waitFor(500);
            } else if (command.equals("back")) {
                host.back();
                host.waitFor(300);
            } else if (command.equals("wait") && words.length > 1) {
                // A value after wait that is not a number throws NumberFormatException out of run,
                // which ends the session.
                host.waitFor(Long.parseLong(words[1]));
            } else if (!command.equals("show")) {
                System.out.println("commands: show, tap [N] ID-OR-TEXT, tap BANNER N, longtap KEY, type ID [TEXT], scroll KEY, swipe KEY,"
                        + " allow, deny, back, wait MS, relaunch, open URI, copy TEXT, push TEXT, pick FILE..., camera FILE, quit");
                continue;
            }
            show(host);
            // A back or another step may leave no activity; the listing has already said so, and
            // the session stops.
            if (host.current() == null) {
                break;
            }
        }
    }

    /**
     * Prints the current activity's class name, one indented line per visible view as the host
     * describes it, then any toast.
     */
    private static void show(AppHost host) {
        if (host.current() == null) {
            System.out.println("== no activity left");
            return;
        }
        System.out.println("== " + host.current().getClass().getName());
        for (String view : host.visibleViews()) {
            System.out.println("   " + view);
        }
        String toast = host.toast();
        if (toast != null) {
            System.out.println("toast: " + toast);
        }
    }
}
