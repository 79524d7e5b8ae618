package com.valrovex.common.base;

import android.content.Context;

import com.valrovex.common.baserx.RxManager;

/**
 * Holds the view, the model and the context (the owning Activity) of one screen. The base activity
 * or fragment sets the context; the view calls {@link #attach} from its initPresenter hook.
 */
public abstract class BasePresenter<V extends BaseView, M extends BaseModel> {
    public Context context;
    public V view;
    public M model;
    /** Requests of this presenter; cleared when the owning screen is destroyed. */
    public RxManager rxManager = new RxManager();

    public void attach(V view, M model) {
        this.view = view;
        this.model = model;
        onCreate();
    }

    /** Runs right after {@link #attach}. */
    public void onCreate() {
    }

    /** Called by the base activity or fragment when the screen is destroyed. */
    public void onDestroy() {
        rxManager.clear();
    }
}
