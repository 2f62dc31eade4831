package app.reactive;

/**
 * Only subscription, completion and error are declared; there is no per-item callback.
 */
public interface Subscriber {

    void onSubscribe(kg.b_2 d);

    void onComplete();

    void onError(Throwable throwable);
}
