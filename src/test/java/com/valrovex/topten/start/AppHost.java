package com.valrovex.topten.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valrovex.topten.utils.AppStateUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Android host's part that Robolectric leaves to its caller: it starts the activities the app asks for,
 * closes the ones it finishes, lets the clock and the network run, and reads and touches the views on screen.
 */
public class AppHost {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static BackendServer backend;

    /** Starts the backend stand-in and points the app's setting at it. */
    public static BackendServer startBackend() throws Exception {
        backend = BackendServer.start();
        System.setProperty("topten.api.url", backend.url());
        return backend;
    }

    /** Signs the seed's demo user in through the login screen. */
    public void signIn() {
        launch(com.valrovex.topten.ui.login.activity.LoginActivity.class);
        type("et_username", "13800000000");
        type("et_password", "123456");
        tap("btn_sign_in");
        waitFor(1500);
        for (int i = 0; i < 100 && TextUtils.isEmpty(AppStateUtils.getSessionId()); i++) {
            waitFor(100);
        }
    }

    public void launch(Class<? extends Activity> launcher) {
        launch(new Intent(RuntimeEnvironment.getApplication(), launcher));
    }

    /** Starts an activity as another app (or a notification) would, on top of the current one. */
    public void launch(Intent intent) {
        RuntimeEnvironment.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper for at least ms of real and device time, so timers fire and answers arrive, and then
     * on (up to 10 s more) until the backend has been quiet for a while.
     */
    public void waitFor(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end
                || backend != null && !backend.isQuiet(300) && System.currentTimeMillis() < end + 10000);
    }

    /** Starts what the app asked to start and drops what it finished. */
    @SuppressWarnings("unchecked")
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (next.getComponent() == null) {
                    continue;
                }
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    if (!stack.isEmpty()) {
                        stack.get(stack.size() - 1).pause().stop();
                    }
                    stack.add(Robolectric.buildActivity(cls, next).setup());
                    changed = true;
                } catch (ClassNotFoundException e) {
                    System.out.println("cannot start " + next.getComponent().getClassName());
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    c.pause().stop().destroy();
                    if (i == stack.size() && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                    changed = true;
                }
            }
        }
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    /** The visible views of the current screen, one a line: id name, class, text. */
    public List<String> visibleViews() {
        List<String> lines = new ArrayList<>();
        if (current() != null) {
            collect(current().getWindow().getDecorView(), lines);
        }
        return lines;
    }

    private void collect(View view, List<String> lines) {
        if (!view.isShown()) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().replace('\n', ' ') : "";
        if (id != null || !text.isEmpty()) {
            lines.add((id == null ? "-" : id) + "  " + view.getClass().getSimpleName() + (text.isEmpty() ? "" : "  \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), lines);
            }
        }
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) != 0x7f) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The visible view with this id name, or else the one showing this text. */
    public View find(String key) {
        return find(current().getWindow().getDecorView(), key);
    }

    private View find(View root, String key) {
        View byId = find(root, key, true);
        return byId != null ? byId : find(root, key, false);
    }

    private View find(View view, String key, boolean byId) {
        if (!view.isShown()) {
            return null;
        }
        if (byId ? key.equals(idName(view)) : view instanceof TextView && key.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), key, byId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest ancestor that takes clicks. */
    public boolean tap(String key) {
        View view = find(key);
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null || !view.hasOnClickListeners()) {
            return false;
        }
        view.performClick();
        settle();
        return true;
    }

    public boolean type(String key, String text) {
        View view = find(key);
        if (!(view instanceof EditText)) {
            return false;
        }
        ((EditText) view).setText(text);
        settle();
        return true;
    }

    /** Runs the app until a view with this id name or text shows, for at most 8 s. */
    public void await(String key) {
        for (int i = 0; i < 80 && (current() == null || find(key) == null); i++) {
            waitFor(100);
        }
    }

    /** The text of the TextView with this id name (or text). */
    public String text(String key) {
        return ((TextView) find(key)).getText().toString();
    }

    /** The visible views with this id name, in screen order (list rows repeat their ids). */
    public List<View> all(String id) {
        List<View> out = new ArrayList<>();
        all(current().getWindow().getDecorView(), id, out);
        return out;
    }

    private static void all(View view, String id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        if (id.equals(idName(view))) {
            out.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** The texts of the visible TextViews with this id name, in screen order. */
    public List<String> texts(String id) {
        List<String> out = new ArrayList<>();
        for (View view : all(id)) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** Taps the view with this id name or text in the latest dialog (dialogs sit outside the screen find() searches). */
    public void tapInDialog(String key) {
        inDialog(key).performClick();
        settle();
    }

    /** Types into the text field with this id name in the latest dialog. */
    public void typeInDialog(String key, String text) {
        ((EditText) inDialog(key)).setText(text);
        settle();
    }

    private View inDialog(String key) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog == null ? null : find(dialog.getWindow().getDecorView(), key);
        if (view == null) {
            throw new AssertionError("no " + key + " in a dialog on screen");
        }
        return view;
    }

    /**
     * Posts a form (name, value, ...) to the backend stand-in with the signed-in session (a sessionId pair overrides
     * it) and returns the parsed answer.
     */
    public JsonObject api(String path, String... nameValuePairs) throws IOException {
        StringBuilder form = new StringBuilder("sessionId=" + AppStateUtils.getSessionId());
        for (int i = 0; i < nameValuePairs.length; i += 2) {
            form.append('&').append(nameValuePairs[i]).append('=').append(URLEncoder.encode(nameValuePairs[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("topten.api.url") + path).openConnection();
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JsonParser().parse(new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** The data of api(...)'s answer, which must report success (code 1). */
    public JsonElement data(String path, String... nameValuePairs) throws IOException {
        JsonObject answer = api(path, nameValuePairs);
        if (!"1".equals(answer.get("code").getAsString())) {
            throw new AssertionError(path + ": " + answer);
        }
        return answer.get("data");
    }
}
