package app.reactive;

/**
 * There is no per-item callback; only subscription, error and completion are declared.
 */
public interface FlowSubscriber<T> {
    public void onSubscribe(kg.b_2 subscription);

    public void onError(Throwable throwable);

    public void onComplete();
}
