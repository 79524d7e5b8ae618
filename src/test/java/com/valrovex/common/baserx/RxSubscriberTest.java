/*
 * Checks how RxSubscriber turns a stream's results into onSuccess calls and its failures into
 * onError messages. Also checks that the loading dialog appears only for an Activity context and
 * is closed when the stream ends with an error.
 */
package com.valrovex.common.baserx;

import android.app.Activity;
import android.app.Dialog;

import com.valrovex.common.base.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class RxSubscriberTest {

    /**
     * Records each callback in the order it is called.
     */
    private static class Recorder extends RxSubscriber<String> {
        final List<String> calls = new ArrayList<>();

        Recorder(android.content.Context context, boolean showProgress) {
            super(context, showProgress);
        }

        @Override
        protected void onSuccess(String s) {
            calls.add("success:" + s);
        }

        @Override
        protected void onError(String message) {
            calls.add("error:" + message);
        }
    }

    @Test
    public void eachResultGoesToOnSuccessAndFailuresBecomeMessages() {
        Recorder ok = new Recorder(RuntimeEnvironment.getApplication(), false);
        // Each emitted item gets its own onSuccess call, in order.
        Observable.just("a", "b").subscribe(ok);
        assertEquals("[success:a, success:b]", ok.calls.toString());

        Recorder net = new Recorder(RuntimeEnvironment.getApplication(), false);
        Observable.<String>error(new IOException("timeout")).subscribe(net);
        // An IOException becomes a fixed network message; its own message, "timeout", is not
        // shown.
        assertEquals("[error:网络异常，请检查网络连接]", net.calls.toString());

        Recorder server = new Recorder(RuntimeEnvironment.getApplication(), false);
        Observable.<String>error(new IllegalStateException("HTTP 500")).subscribe(server);
        // Other exceptions pass their own message through unchanged.
        assertEquals("[error:HTTP 500]", server.calls.toString());
    }

    @Test
    public void loadingDialogOnlyForAnActivityAndClosedAtTheEnd() {
        // The application context is not an Activity, so no dialog appears even though
        // showProgress is true.
        Observable.just("x").subscribe(new Recorder(RuntimeEnvironment.getApplication(), true));
        assertNull(ShadowDialog.getLatestDialog());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder(activity, true);
        // never() keeps the stream open, so the dialog stays up.
        Observable.<String>never().subscribe(recorder);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Calls the Throwable overload directly; ending with an error closes the dialog.
        recorder.onError(new IOException());
        assertFalse(dialog.isShowing());
    }
}
