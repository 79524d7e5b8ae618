/*
 * Checks that tagged events posted on the shared EventBus reach each RxManager listener for that
 * tag through the main looper, in registration order, and that clear ends all of a manager's
 * listeners.
 */
package com.valrovex.common.baserx;

import android.os.Looper;

import com.valrovex.common.base.AppContextHolder;
import com.valrovex.common.bus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class RxManagerTest {

    /**
     * Each received value is stored with a prefix naming its receiver.
     */
    private Action1<String> record(final List<String> into, final String who) {
        return new Action1<String>() {
            @Override
            public void call(String s) {
                into.add(who + s);
            }
        };
    }

    @Test
    public void listenersGetTheirTagOnTheMainThreadUntilCleared() {
        List<String> got = new ArrayList<>();
        RxManager first = new RxManager();
        RxManager second = new RxManager();
        first.on("ORDER_ITEM", record(got, "1:"));
        second.on("ORDER_ITEM", record(got, "2:"));
        first.on("LOGIN", record(got, "login:"));

        EventBus.getInstance().post("ORDER_ITEM", "a");
        // Delivery waits for the main looper.
        assertEquals(0, got.size());
        shadowOf(Looper.getMainLooper()).idle();
        // Both managers listening on the same tag receive "a", first before second.
        assertEquals("[1:a, 2:a]", got.toString());

        // This clears both of first's tags, so neither "1:b" nor "login:c" arrives.
        first.clear();
        EventBus.getInstance().post("ORDER_ITEM", "b");
        EventBus.getInstance().post("LOGIN", "c");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[1:a, 2:a, 2:b]", got.toString());
        // Clears the second manager too, so no listener stays on the singleton bus.
        second.clear();
    }
}
