package com.valrovex.topten.start;

import com.valrovex.topten.ui.main.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import backend.BackendServer;

/**
 * The start command's program (./start): runs the app in its host with the backend stand-in, and takes one
 * command a line from standard input: show, tap ID-OR-TEXT, type ID TEXT, back, wait MS, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class StartDriver {

    @Test
    public void run() throws Exception {
        BackendServer server = AppHost.startBackend();
        System.out.println("backend stand-in at " + server.url());
        AppHost host = new AppHost();
        try {
            host.launch(SplashActivity.class);
            host.waitFor(3000);
            show(host);
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.trim().split("\\s+", 3);
                String command = words[0];
                if (command.isEmpty()) {
                    continue;
                }
                System.out.println("> " + line.trim());
                if (command.equals("quit")) {
                    break;
                } else if (command.equals("tap") && words.length > 1) {
                    String key = line.trim().substring(4).trim();
                    boolean nth = words.length > 2 && words[1].matches("\\d+");
                    if (!(nth && host.tap(Integer.parseInt(words[1]), words[2])) && !host.tap(key)) {
                        System.out.println("nothing to tap: " + key);
                    }
                    host.waitFor(500);
                } else if (command.equals("type") && words.length > 2) {
                    if (!host.type(words[1], words[2])) {
                        System.out.println("no text field: " + words[1]);
                    }
                } else if (command.equals("allow") || command.equals("deny")) {
                    if (!host.answerPermissions(command.equals("allow"))) {
                        System.out.println("no permission prompt");
                    }
                    host.waitFor(500);
                } else if (command.equals("back")) {
                    host.back();
                    host.waitFor(300);
                } else if (command.equals("wait") && words.length > 1) {
                    host.waitFor(Long.parseLong(words[1]));
                } else if (!command.equals("show")) {
                    System.out.println("commands: show, tap ID-OR-TEXT, type ID TEXT, back, wait MS, quit");
                    continue;
                }
                show(host);
                if (host.current() == null) {
                    break;
                }
            }
        } finally {
            server.stop();
        }
    }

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
