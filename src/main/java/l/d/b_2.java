package l.d;

/**
 * Callback taking values of type T plus separate completion and error signals.
 */
public interface b_2<T> {
    void b(org.reactivestreams.Subscription subscription);
    void onComplete();
    void onError(Throwable throwable);
    void onNext(T t);
}
