/*
 * Covers app-wide behaviour: deep links and the double-Back exit, the update download, the
 * new-user notice, refreshing the user on resume, the sign-in switches, the splash screen's
 * response to Back and to a push, and the chat user's name. Some tests change state before Main
 * opens: the package versionName and UrlConfig.cachedBean. The rest either start from
 * SplashActivity or a push, or open Main and sign in first. Checks read the top activity, toasts,
 * DownloadManager rows, AppStateUtils, and a field of the chat SDK.
 */
package com.valrovex.topten.ui.main;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.valrovex.topten.api.UrlConfig;
import com.valrovex.topten.app.AppApplication;
import com.valrovex.topten.start.AppHost;
import com.valrovex.topten.ui.login.activity.LoginActivity;
import com.valrovex.topten.ui.main.activity.MainActivity;
import com.valrovex.topten.ui.main.activity.SplashActivity;
import com.valrovex.topten.utils.AppStateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.xiaoneng.uiapi.Ntalker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up and app jobs: deep links and leaving with Back, the update, the new-user notice, the user refresh, the
 * sign-in switches, push notifications and the chat user. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    @Rule
    public final AppHost host = new AppHost();

    @Test
    public void taskLinkSignedOutOpensLoginOverOneMainThatBackTwiceLeaves() {
        // The link carries an empty user_task_id and an invitation code while no user is signed
        // in.
        assertTrue(host.open("com.valrovex.topten://task?taskType=VIP&user_task_id=&invitationCode=AB12"));
        host.waitFor(2000);
        assertEquals(LoginActivity.class, host.current().getClass());
        // The link's query is kept verbatim in savedText so it is still available after login.
        assertEquals("taskType=VIP&user_task_id=&invitationCode=AB12", AppApplication.savedText);
        host.back();
        assertEquals(MainActivity.class, host.current().getClass());
        host.tap("view_close");
        // Reads the pending toast first so the next toast read is the exit prompt.
        host.toast();
        host.back();
        // The first Back only warns and stays on Main.
        assertEquals("Press back again to exit", host.toast());
        assertEquals(MainActivity.class, host.current().getClass());
        host.back();
        // The second Back finishes Main with nothing beneath it, which shows only one Main was
        // stacked.
        assertNull("no second Main", host.current());
    }

    @Test
    public void olderInstallDownloadsTheUpdateAfterTheStorageGrant() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        host.openMain();
        host.tap("确认");
        // 确认 accepts the update; answerPermissions returns true once the pending storage request
        // is granted.
        assertTrue(host.answerPermissions(true));
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        // moveToFirst is needed before the row's columns can be read.
        assertTrue("one download queued", queued.getCount() == 1 && queued.moveToFirst());
        // The download address is the backend's base URL plus the package path.
        assertEquals(host.backend().url() + "download/topten.apk", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
    }

    @Test
    public void tappingATabShowsTheNewUserNotice() {
        host.openMain();
        host.signIn();
        host.closePopups();
        host.tap("Categories");
        host.waitFor(500);
        assertEquals("新人须知", host.text("title_text"));
    }

    @Test
    public void mainRefreshesTheSignedInUserOnResume() throws Exception {
        host.openMain();
        host.signIn();
        host.closePopups();
        // Changes the nickname directly on the backend, so only a fresh fetch can show it.
        host.data("api/user/update", "nick", "Neo");
        host.tap("view_search");
        // Opening search and returning resumes Main, which is when the user is refetched.
        host.back();
        host.waitFor(500);
        assertEquals("Neo", AppStateUtils.getNickname());
    }

    @Test
    public void loginShowsTheSignInSwitchesMainLoaded() {
        // Clears the cached switches so that Main loads them itself.
        UrlConfig.cachedBean = null;
        host.openMain();
        host.closePopups();
        host.tap("Me");
        assertEquals(LoginActivity.class, host.current().getClass());
        assertEquals(View.VISIBLE, host.current().findViewById(com.valrovex.topten.R.id.fl_qq_sign).getVisibility());
        assertEquals(View.VISIBLE, host.current().findViewById(com.valrovex.topten.R.id.fl_wechat_sign).getVisibility());
    }

    @Test
    public void backOnTheSplashLeavesTheApp() {
        host.launch(SplashActivity.class);
        host.back();
        host.waitFor(2000);
        // After the user leaves, the splash delay passes and no Main is left.
        assertNull("Main does not open after the user left", host.current());
    }

    @Test
    public void tappedPushOpensTheApp() {
        host.push("您的订单已发货");
        assertEquals(SplashActivity.class, host.current().getClass());
        // started from the push service's context, not an activity: Android asks for a task of its own
        assertTrue((host.current().getIntent().getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        host.waitFor(2000);
        assertEquals(MainActivity.class, host.current().getClass());
    }

    @Test
    public void chatSignsInWithTheUsersNickname() throws Exception {
        host.openMain();
        host.signIn();
        // userName is not public, so reflection reads it from the SDK singleton.
        Field name = Ntalker.class.getDeclaredField("userName");
        name.setAccessible(true);
        assertEquals("Demo", name.get(Ntalker.getBaseInstance()));
    }
}
