/*
 * Untyped callback contract with subscription, completion and error hooks; the subscription hook
 * receives a Disposable.
 */
package app.reactive;

public interface Subscriber {

    void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d);

    void onComplete();

    void onError(Throwable throwable);
}
