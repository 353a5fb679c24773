/*
 * Passes posted objects through one shared PublishSubject. Subscribers filter by class through
 * toObservable and get only the events posted after they subscribe.
 */
package bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * App-wide event bus: post(event) reaches every current subscriber of the event's class.
 */
public final class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    /**
     * toSerialized lets post be called from several threads while keeping the subject's
     * one-onNext-at-a-time rule.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
