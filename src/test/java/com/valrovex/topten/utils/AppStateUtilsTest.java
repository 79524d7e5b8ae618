/*
 * Checks two AppStateUtils behaviours on Robolectric with a plain Application. The first is the
 * WeChat payment result sent over the event bus; the second is the daily step count kept in Hawk
 * storage.
 */
package com.valrovex.topten.utils;

import android.app.Application;

import com.orhanobut.hawk.Hawk;
import com.valrovex.common.bus.EventBus;
import com.valrovex.topten.model.SwitchState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStateUtilsTest {

    @Before
    public void setUp() {
        // Initialises Hawk and empties it before each test, so step counts stored by one test
        // never reach another.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        Hawk.deleteAll();
    }

    @Test
    public void wechatPayOutcomeReachesTheWaitingPaymentScreen() {
        final List<Boolean> received = new ArrayList<>();
        Subscription subscription = EventBus.getInstance().<SwitchState>toObservable("PAYMENT_WX")
                .subscribe(new Action1<SwitchState>() {
                    @Override
                    public void call(SwitchState state) {
                        received.add(state.isEnabled());
                    }
                });
        // Each post carries the status set just before it, so the subscriber sees true and then
        // false.
        AppStateUtils.setPayStatus(true);
        AppStateUtils.postPayActivillEventbus();
        AppStateUtils.setPayStatus(false);
        AppStateUtils.postPayActivillEventbus();
        // Unsubscribes before asserting, so later posts on the shared bus cannot add to this list.
        subscription.unsubscribe();
        assertEquals(2, received.size());
        assertTrue(received.get(0));
        assertFalse(received.get(1));
    }

    @Test
    public void firstStepCountOfTheDaySubtractsYesterday() {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Stores yesterday's cumulative count under the step prefix plus the yyyyMMdd date.
        Hawk.put(AppSettings.stepNumberPrefix + new SimpleDateFormat("yyyyMMdd").format(yesterday.getTime()), 500);
        AppStateUtils.updateDailyCount(800);
        // Today's count is the new reading less yesterday's: 800 − 500 = 300.
        assertEquals(300, AppStateUtils.getTodayCount());
    }
}
