package com.valrovex.common.bus;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * The app's tagged event bus: {@link #post} reaches every listener registered for the tag at
 * that moment (through RxManager.on); nothing is kept for later listeners.
 */
public class EventBus {
    private static final EventBus INSTANCE = new EventBus();

    private final Subject<Object[], Object[]> bus = new SerializedSubject<>(PublishSubject.<Object[]>create());

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(String tag, Object event) {
        bus.onNext(new Object[]{tag, event});
    }

    /** The events posted under {@code tag}, cast to the listener's type when it receives them. */
    @SuppressWarnings("unchecked")
    public <T> Observable<T> toObservable(final String tag) {
        return bus.filter(new Func1<Object[], Boolean>() {
            @Override
            public Boolean call(Object[] pair) {
                return tag.equals(pair[0]);
            }
        }).map(new Func1<Object[], T>() {
            @Override
            public T call(Object[] pair) {
                return (T) pair[1];
            }
        });
    }
}
