package com.valrovex.topten.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lxj.xpopup.core.BasePopupView;
import com.thirtydays.pushservice.PushManager;
import com.thirtydays.pushservice.entity.PushMessage;
import com.valrovex.topten.utils.AppStateUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDrawable;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import backend.BackendServer;
import cn.bingoogolapple.bgabanner.BGABanner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The Android host's part that Robolectric leaves to its caller: it starts the activities the app asks for,
 * closes the ones it finishes, lets the clock and the network run, and reads and touches the views on screen.
 * As a test's rule, it starts the backend stand-in before each test and stops it after.
 */
public class AppHost extends ExternalResource {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** For each activity started for a result: the intent it was asked with and the activity to answer. */
    private final Map<Activity, Object[]> requests = new HashMap<>();
    private static BackendServer backend;
    private int toastsSeen;
    private final List<ShadowActivity.PermissionsRequest> answered = new ArrayList<>();
    private static final List<String> PICTURE_ASKS = Arrays.asList(Intent.ACTION_GET_CONTENT,
            MediaStore.ACTION_IMAGE_CAPTURE, Intent.ACTION_CHOOSER);
    /** What the app asked the gallery or the camera for, as {intent, asking activity}; null: nothing. */
    private Object[] external;
    /** The activities the previous test left open. */
    private static List<ActivityController<? extends Activity>> leftOpen = new ArrayList<>();

    /** Closes what the previous test left open, so its activities leave the buses and stop their timers. */
    public AppHost() {
        for (int i = leftOpen.size() - 1; i >= 0; i--) {
            try {
                leftOpen.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // an activity of the closed test that can't close cleanly stays as it is
            }
        }
        leftOpen = stack;
    }

    /** Starts the backend stand-in and points the app's setting at it. */
    @Override
    protected void before() throws Exception {
        backend = BackendServer.start();
        System.setProperty("topten.api.url", backend.url());
    }

    @Override
    protected void after() {
        System.clearProperty("topten.camera.image");
        backend.stop();
    }

    public BackendServer backend() {
        return backend;
    }

    /** The backend's rows of a table: the stand-in has no seller side, so a test reads or takes the seller's step there. */
    @SuppressWarnings("unchecked")
    public List<JsonObject> table(String name) throws ReflectiveOperationException {
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Method rows = store.getType().getDeclaredMethod("table", String.class);
        rows.setAccessible(true);
        return (List<JsonObject>) rows.invoke(store.get(backend), name);
    }

    /** Opens the main screen directly and lets it load. */
    public void openMain() {
        launch(com.valrovex.topten.ui.main.activity.MainActivity.class);
        waitFor(1000);
    }

    /** Starts the app from the launcher and waits (up to 5 s) for the main screen. */
    public void startApp() {
        launch(com.valrovex.topten.ui.main.activity.SplashActivity.class);
        for (int i = 0; i < 50 && !(current() instanceof com.valrovex.topten.ui.main.activity.MainActivity); i++) {
            waitFor(100);
        }
    }

    /** Starts the app, signs the demo user in and opens this tab. */
    public void signedInOn(String tab) {
        startApp();
        signIn();
        closePopups();
        tap(tab);
        waitFor(500);
    }

    /** Closes the dialogs and popups over the screen (the new-user coupon, the unread notices, the start-up ad), as a user does. */
    public void closePopups() {
        for (int i = 0; i < 5 && (dialog() != null || popup() != null) && (tap("取消") || tap("cancel_btn") || tap("view_close")); i++) {
            settle();
        }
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
            if (current() != null) {
                frame(current().getWindow().getDecorView());
            }
            if (dialog() != null) {
                frame(dialog().getWindow().getDecorView());
            }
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

    /** What drawing a frame does besides drawing (the host draws nothing): running views' scroll animations (a pager's). */
    private static void frame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            frame(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Starts what the app asked to start and drops what it finished, handing a finished activity's result to the
     * activity that started it for one (its onActivityResult, which passes it on to the asking fragment).
     */
    @SuppressWarnings("unchecked")
    public void settle() {
        Application app = RuntimeEnvironment.getApplication();
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            // Robolectric hands the latest start first: the ones asked for together open in the order asked
            List<Intent> startedNow = new ArrayList<>();
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                startedNow.add(0, started);
            }
            for (Intent next : startedNow) {
                Intent intent = next;
                if (intent.getComponent() == null) {
                    ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
                    if (found == null || !app.getPackageName().equals(found.activityInfo.packageName)) {
                        // the gallery or the camera asked for a picture: it waits for pick()
                        external = PICTURE_ASKS.contains(intent.getAction()) && requestCode(next) >= 0 ? new Object[]{next, current()} : external;
                        continue;
                    }
                    intent = new Intent(intent).setClassName(app, found.activityInfo.name);
                }
                try {
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                    int running = runningSingleTask(app, intent, cls);
                    if (running >= 0) {
                        // a singleTask activity already running comes to the front: the ones above it close
                        for (int i = running + 1; i < stack.size(); i++) {
                            stack.get(i).get().finish();
                        }
                        stack.get(running).newIntent(intent);
                        changed = true;
                        continue;
                    }
                    Activity caller = current();
                    if (caller != null) {
                        stack.get(stack.size() - 1).pause().stop();
                    }
                    stack.add(Robolectric.buildActivity(cls, intent).setup());
                    if (caller != null && requestCode(next) >= 0) {
                        requests.put(current(), new Object[]{next, caller});
                    }
                    changed = true;
                } catch (ClassNotFoundException e) {
                    System.out.println("cannot start " + intent.getComponent().getClassName());
                }
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                try {
                    // a started service runs its start command (the update download's)
                    Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(service.getComponent().getClassName()), service)
                            .create().startCommand(0, 1);
                    changed = true;
                } catch (ClassNotFoundException e) {
                    System.out.println("cannot start " + service.getComponent().getClassName());
                }
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ActivityController<? extends Activity> c = stack.remove(i);
                    Activity done = c.get();
                    c.pause();
                    boolean top = i == stack.size() && !stack.isEmpty();
                    if (top) {
                        stack.get(stack.size() - 1).restart();
                    }
                    Object[] request = requests.remove(done);
                    if (request != null && !((Activity) request[1]).isFinishing() && !((Activity) request[1]).isDestroyed()) {
                        shadowOf((Activity) request[1]).receiveResult((Intent) request[0], shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                    }
                    if (top) {
                        stack.get(stack.size() - 1).resume();
                    }
                    c.stop().destroy();
                    changed = true;
                }
            }
        }
    }

    /** Where in the stack a running instance of this activity stands if the manifest makes it singleTask, else -1. */
    private int runningSingleTask(Application app, Intent intent, Class<? extends Activity> cls) {
        try {
            if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                return -1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().getClass() == cls && !stack.get(i).get().isFinishing()) {
                return i;
            }
        }
        return -1;
    }

    /** The request code Robolectric recorded with this started intent (-1: no result asked for). */
    private static int requestCode(Intent started) {
        try {
            Method lookUp = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            lookUp.setAccessible(true);
            Object found = lookUp.invoke(Shadow.extract(ShadowInstrumentation.getInstrumentation()), started);
            Field code = found.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            return code.getInt(found);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return -1;
        }
    }

    /** Closes the app (its activities, top first) and opens it again from the launcher; stored data stays. */
    public void relaunch() {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        while (!stack.isEmpty()) {
            ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
            c.get().finish();
            c.destroy();
        }
        requests.clear();
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Opens a link as another app does; the manifest's intent filters decide which activity takes it (false: none). */
    public boolean open(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        launch(intent);
        return true;
    }

    /** Copies text in another app (this one goes to the background), then brings this app back to the front. */
    public void copy(String text) {
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        top.pause().stop();
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", text));
        top.restart().resume();
        settle();
    }

    /** The push service delivers a notification with this text, and the user taps it. */
    public void push(String text) {
        PushMessage message = new PushMessage();
        message.setContent(text);
        PushManager.getInstance().deliver(RuntimeEnvironment.getApplication(), message, true);
        settle();
    }

    /** Points the camera stand-in at this image file: its frames show it (system property topten.camera.image). */
    public void camera(String file) {
        System.setProperty("topten.camera.image", new File(file).getAbsolutePath());
    }

    /**
     * Answers what the app asked the gallery or the camera for with these image files, as that app does: the gallery
     * (or a chooser's) with their URIs, the camera with the picture in "data".
     * False when nothing was asked.
     */
    public boolean pick(String... files) {
        if (external == null || ((Activity) external[1]).isFinishing()) {
            return false;
        }
        Intent asked = (Intent) external[0];
        Activity caller = (Activity) external[1];
        external = null;
        Intent request = Intent.ACTION_CHOOSER.equals(asked.getAction()) ? (Intent) asked.getParcelableExtra(Intent.EXTRA_INTENT) : asked;
        Intent answer = new Intent();
        File first = new File(files[0]).getAbsoluteFile();
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            answer.putExtra("data", BitmapFactory.decodeFile(first.getPath()));
        } else {
            answer.setData(Uri.fromFile(first));
            if (files.length > 1) {
                ClipData clip = ClipData.newRawUri("", Uri.fromFile(first));
                for (int i = 1; i < files.length; i++) {
                    clip.addItem(new ClipData.Item(Uri.fromFile(new File(files[i]).getAbsoluteFile())));
                }
                answer.setClipData(clip);
            }
        }
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, answer);
        settle();
        return true;
    }

    /** A small JPEG picture in the app's cache, to pick. */
    public String photo(String name) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        return photo.getPath();
    }

    /** Presses the Back key: its down and up go through the top window (a dialog's, else the activity's). */
    public void back() {
        View window = dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        settle();
    }

    /**
     * The visible views of the current screen, one a line: id name, class, text; then those of the top popup and of the
     * dialog on top, the permission prompt, the gallery or camera waiting for a picture and the queued downloads.
     */
    public List<String> visibleViews() {
        List<String> lines = new ArrayList<>();
        if (current() != null) {
            collect(current().getWindow().getDecorView(), lines);
            BasePopupView popup = popup();
            if (popup != null) {
                lines.add("-- popup " + popup.getClass().getName());
                collect(popup, lines);
            }
            Dialog dialog = dialog();
            if (dialog != null) {
                lines.add("-- dialog " + dialog.getClass().getName());
                collect(dialog.getWindow().getDecorView(), lines);
            }
            ShadowActivity.PermissionsRequest prompt = permissionPrompt();
            if (prompt != null) {
                lines.add("-- permission prompt " + Arrays.toString(prompt.requestedPermissions) + ": allow / deny");
            }
            if (external != null && external[1] == current()) {
                lines.add("-- " + ((Intent) external[0]).getAction() + " waits for a picture: pick FILE");
            }
            // the system's download notifications: what the app handed to DownloadManager
            android.database.Cursor downloads = ((android.app.DownloadManager) current().getSystemService(Context.DOWNLOAD_SERVICE))
                    .query(new android.app.DownloadManager.Query());
            while (downloads.moveToNext()) {
                lines.add("-- download " + downloads.getString(downloads.getColumnIndex(android.app.DownloadManager.COLUMN_URI)));
            }
        }
        return lines;
    }

    /** The permission request the current activity made and the user has not answered yet, or null. */
    public ShadowActivity.PermissionsRequest permissionPrompt() {
        ShadowActivity.PermissionsRequest request = current() == null ? null : shadowOf(current()).getLastRequestedPermission();
        return answered.contains(request) ? null : request;
    }

    /** Answers the permission prompt as the user does: grants or denies all it asks, then tells the activity. */
    public boolean answerPermissions(boolean allow) {
        ShadowActivity.PermissionsRequest request = permissionPrompt();
        if (request == null) {
            return false;
        }
        answered.add(request);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
        }
        current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
        return true;
    }

    /** The dialog showing on top of the current activity, or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context context = shown.get(i).getContext();
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (shown.get(i).isShowing() && (context == current() || !(context instanceof Activity))) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The popup laid over the current activity's window last (XPopup draws them on the decor view), or null. */
    public BasePopupView popup() {
        ViewGroup decor = (ViewGroup) current().getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView && decor.getChildAt(i).isShown()) {
                return (BasePopupView) decor.getChildAt(i);
            }
        }
        return null;
    }

    /** The text of the latest toast shown since the last call, or null. */
    public String toast() {
        int count = ShadowToast.shownToastCount();
        String text = count > toastsSeen ? ShadowToast.getTextOfLatestToast() : null;
        toastsSeen = count;
        return text;
    }

    private void collect(View view, List<String> lines) {
        if (!view.isShown() || !onScreen(view)) {
            return;
        }
        String id = name(view);
        String text = shownText(view).replace('\n', ' ');
        if (id != null || !text.isEmpty()) {
            lines.add((id == null ? "-" : id) + "  " + view.getClass().getSimpleName() + (text.isEmpty() ? "" : "  \"" + text + "\""));
        }
        if (view instanceof ViewGroup && !(view instanceof NumberPicker)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // a popup on the window is listed on its own, after the screen
                if (!(group.getChildAt(i) instanceof BasePopupView)) {
                    collect(group.getChildAt(i), lines);
                }
            }
        }
    }

    /** The text a view shows: a text view's, a wheel's current value (the host keeps a wheel's labels off its field). */
    private static String shownText(View view) {
        if (view instanceof NumberPicker) {
            NumberPicker wheel = (NumberPicker) view;
            String[] labels = wheel.getDisplayedValues();
            return labels == null ? String.valueOf(wheel.getValue()) : labels[wheel.getValue() - wheel.getMinValue()];
        }
        return view instanceof TextView && !(view.getParent() instanceof NumberPicker) ? ((TextView) view).getText().toString() : "";
    }

    /** Whether the view reaches into the window's width (a pager's pages off screen don't). */
    private static boolean onScreen(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int width = view.getRootView().getWidth();
        return width == 0 || at[0] < width && at[0] + Math.max(view.getWidth(), 1) > 0;
    }

    /** The id name; for a tappable image without one (a title bar's action), the name of its image. */
    private static String name(View view) {
        String id = idName(view);
        if (id == null && view instanceof ImageView && view.hasOnClickListeners() && ((ImageView) view).getDrawable() != null) {
            int image = ((ShadowDrawable) Shadow.extract(((ImageView) view).getDrawable())).getCreatedFromResId();
            try {
                return image <= 0 ? null : view.getResources().getResourceEntryName(image);
            } catch (RuntimeException e) {
                return null;
            }
        }
        return id;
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

    /** The visible view with this id name, or else the one showing this text; the top dialog's views first, then the top popup's. */
    public View find(String key) {
        return find(1, key);
    }

    /** The n-th (from 1) visible view with this id name, or else showing this text; the top dialog's, then popup's first. */
    public View find(int n, String key) {
        List<View> found = new ArrayList<>();
        Dialog dialog = dialog();
        if (dialog != null) {
            found.addAll(findAll(dialog.getWindow().getDecorView(), key));
        }
        if (popup() != null) {
            found.addAll(findAll(popup(), key));
        }
        found.addAll(findAll(current().getWindow().getDecorView(), key));
        return n <= found.size() ? found.get(n - 1) : null;
    }

    private List<View> findAll(View root, String key) {
        List<View> out = new ArrayList<>();
        find(root, key, true, out);
        if (out.isEmpty()) {
            find(root, key, false, out);
        }
        return out;
    }

    private void find(View view, String key, boolean byId, List<View> out) {
        if (!view.isShown() || !onScreen(view)) {
            return;
        }
        if (byId ? key.equals(name(view)) : key.equals(shownText(view))) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!(group.getChildAt(i) instanceof BasePopupView)) {
                    find(group.getChildAt(i), key, byId, out);
                }
            }
        }
    }

    /** The top layer, which takes every touch: the dialog if one shows, else the top popup, else the screen. */
    private View top() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : popup() != null ? popup() : current().getWindow().getDecorView();
    }

    /** The n-th (from 1) visible view with this id name, or else showing this text, in the top layer. */
    private View touched(int n, String key) {
        List<View> found = findAll(top(), key);
        return n <= found.size() ? found.get(n - 1) : null;
    }

    /** Taps the view in the top layer, or its nearest ancestor that takes clicks (a row of a list view: the list's item click). */
    public boolean tap(String key) {
        return tap(1, key);
    }

    /** Taps the n-th (from 1) view with this id name or text, as tap(key) does the first. */
    public boolean tap(int n, String key) {
        View view = touched(n, key);
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                settle();
                return true;
            }
            view = (View) view.getParent();
        }
        if (view != null && !view.hasOnClickListeners()) {
            view = clickable(touched(n, key));
        }
        if (view == null || !view.hasOnClickListeners()) {
            return false;
        }
        view.performClick();
        settle();
        return true;
    }

    /** The first view on screen inside this one that takes clicks (a banner's current slide), or null. */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = child.isShown() && onScreen(child) ? clickable(child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Long-presses the view in the top layer, or its nearest ancestor that takes long presses. */
    public boolean longTap(String key) {
        View view = touched(1, key);
        while (view != null && !view.isLongClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null || !view.isLongClickable()) {
            return false;
        }
        view.performLongClick();
        settle();
        return true;
    }

    /**
     * Scrolls the list (or scroll view) to its end as a finger does; at the end, or when it has nothing to scroll,
     * pulls it up once more, so a refresh layout around it loads more.
     */
    public boolean scroll(String key) {
        View view = find(key);
        if (view == null) {
            return false;
        }
        boolean moved = false;
        for (int i = 0; i < 100 && view.canScrollVertically(1); i++) {
            view.scrollBy(0, Math.max(view.getHeight(), 100));
            moved = true;
            settle();
        }
        if (!moved) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            float x = at[0] + view.getWidth() / 2f;
            long down = SystemClock.uptimeMillis();
            for (int step = 0; step <= 10; step++) {
                int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
                MotionEvent event = MotionEvent.obtain(down, down + step * 16, action, x, at[1] + view.getHeight() * (0.9f - 0.08f * step), 0);
                view.getRootView().dispatchTouchEvent(event);
                event.recycle();
            }
        }
        settle();
        return true;
    }

    /** Swipes the pager (a banner's) in this view to its next page, or turns the wheel (a picker's) it shows on to its next value. */
    public boolean swipe(String key) {
        View view = find(key);
        if (view instanceof NumberPicker) {
            // the fling a finger gives: the wheel scrolls one value on and tells its listener
            int before = ((NumberPicker) view).getValue();
            boolean turned = view.getAccessibilityNodeProvider().performAction(View.NO_ID, AccessibilityNodeInfo.ACTION_SCROLL_FORWARD, null);
            for (int i = 0; turned && i < 20 && ((NumberPicker) view).getValue() == before; i++) {
                waitFor(50);
            }
            return turned;
        }
        ViewPager pager = view == null ? null : pager(view);
        if (pager == null) {
            return false;
        }
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        settle();
        return true;
    }

    /** Taps the n-th (from 1) slide of the banner with this id name, as a user who waits for that slide to show. */
    public boolean tapSlide(String key, int n) {
        View view = touched(1, key);
        if (!(view instanceof BGABanner) || n < 1 || n > ((BGABanner) view).getItemCount()) {
            return false;
        }
        ((BGABanner) view).setCurrentItem(n - 1);
        // one frame, so the slide is laid out where it shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        View slide = clickable(view);
        if (slide == null) {
            return false;
        }
        slide.performClick();
        settle();
        return true;
    }

    private static ViewPager pager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ViewPager found = pager(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types into the text field in the top layer. */
    public boolean type(String key, String text) {
        View view = touched(1, key);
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
        if (!view.isShown() || !onScreen(view)) {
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
