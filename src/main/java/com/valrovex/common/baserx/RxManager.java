package com.valrovex.common.baserx;

import com.valrovex.common.bus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * The requests and bus listeners of one screen or presenter, ended together by {@link #clear()}.
 */
public class RxManager {
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Hands every later {@link EventBus} post under {@code tag} to {@code action}, on the main
     * thread, until {@link #clear()}.
     */
    public <T> void on(String tag, Action1<T> action) {
        subscriptions.add(EventBus.getInstance().<T>toObservable(tag)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action));
    }

    /** Unsubscribes everything; what is added afterwards is unsubscribed at once. */
    public void clear() {
        subscriptions.unsubscribe();
    }
}
