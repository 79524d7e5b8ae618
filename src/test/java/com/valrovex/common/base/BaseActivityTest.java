/*
 * Robolectric tests for BaseActivity's set-up. They drive a subclass through its lifecycle, and
 * every hook appends to one shared list, so the list's order is the call order. The first test
 * also checks how the presenter is wired and that an event bus listener added through rxManager
 * stops receiving once the activity is destroyed. The second test checks that a subclass without
 * type arguments still starts, with no presenter or model.
 */
package com.valrovex.common.base;

import android.os.Looper;

import com.valrovex.common.bus.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppContextHolder.class)
public class BaseActivityTest {
    /**
     * Static, so the presenter and the activity append to the same list; each test that reads it
     * clears it first.
     */
    static final List<String> steps = new ArrayList<>();

    public interface DemoView extends BaseView {
    }

    public static class DemoModel implements BaseModel {
    }

    public static class DemoPresenter extends BasePresenter<DemoView, DemoModel> {
        @Override
        public void onCreate() {
            // Records whether context was already set when onCreate ran.
            steps.add("presenter.onCreate context=" + (context != null));
        }
    }

    public static class DemoActivity extends BaseActivity<DemoPresenter, DemoModel> implements DemoView {
        @Override
        protected void beforeInit() {
            // beforeInit runs first in the expected order, so the theme is set before the layout
            // is.
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            steps.add("beforeInit");
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initStatusBar() {
            super.initStatusBar();
            // view=true in the expected steps shows that the layout is already set when
            // initStatusBar runs.
            steps.add("statusBar bar=" + (immersionBar != null) + " view=" + (findViewById(android.R.id.text1) != null));
        }

        @Override
        public void initPresenter() {
            steps.add("initPresenter");
            // The expected order puts presenter.onCreate right after initPresenter, so it runs
            // inside attach, with context already set.
            presenter.attach(this, model);
        }

        @Override
        public void initView() {
            steps.add("initView");
            // The listener is registered through the activity's rxManager, so destroy must end it.
            rxManager.on("LOGIN", new Action1<String>() {
                @Override
                public void call(String s) {
                    steps.add("event " + s);
                }
            });
        }
    }

    /**
     * A raw subclass with no type arguments.
     */
    public static class RawActivity extends BaseActivity {
        @Override
        protected void beforeInit() {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        }

        @Override
        public int getLayoutId() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initPresenter() {
        }

        @Override
        public void initView() {
        }
    }

    @Test
    public void onCreateRunsTheHooksInOrderAndDestroyEndsTheListeners() {
        steps.clear();
        // setup takes the activity through create, start and resume, which runs every hook.
        ActivityController<DemoActivity> controller = Robolectric.buildActivity(DemoActivity.class).setup();
        DemoActivity activity = controller.get();
        assertEquals("[beforeInit, statusBar bar=true view=true, initPresenter, presenter.onCreate context=true, initView]",
                steps.toString());
        assertSame(activity, activity.presenter.view);
        assertSame(activity.model, activity.presenter.model);
        assertSame(activity, activity.presenter.context);

        EventBus.getInstance().post("LOGIN", "in");
        // Delivery is queued on the main looper, so nothing arrives until the looper idles.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
        EventBus.getInstance().post("LOGIN", "late");
        shadowOf(Looper.getMainLooper()).idle();
        // Only "in" arrives; the post made after destroy adds no step, so the last step is still
        // "event in".
        assertEquals("event in", steps.get(steps.size() - 1));
    }

    @Test
    public void aRawSubclassHasNoPresenterOrModel() {
        RawActivity activity = Robolectric.buildActivity(RawActivity.class).setup().get();
        assertNull(activity.presenter);
        assertNull(activity.model);
        // context is still set, even though no presenter or model exists.
        assertNotNull(activity.context);
    }
}
