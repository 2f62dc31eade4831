/*
 * Typed callback contract with a subscription hook that receives a Disposable, plus error and
 * completion hooks.
 */
package app.reactive;

public interface FlowSubscriber<T> {
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable subscription);

    public void onError(Throwable throwable);

    public void onComplete();
}
