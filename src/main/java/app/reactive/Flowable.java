/*
 * Abstract stream base that reads one buffer size for the whole process when the class loads; its
 * operators return this stream wrapped in operator objects.
 */
package app.reactive;

public abstract class Flowable<T> implements dl.a_2<T> {

    public static final int bufferSize;

    static {
        // Reads the rx3.buffer-size system property with a default of 128; Math.max raises zero or
        // negative values to 1, so -5 becomes 1.
        bufferSize = Math.max(1, Integer.getInteger("rx3.buffer-size", 128).intValue());
    }

    public static int bufferSize() {
        return bufferSize;
    }

    public final Flowable<T> onBackpressureBuffer() {
        // Passes the shared buffer size as capacity, delayError false and unbounded true.
        return onBackpressureBuffer(bufferSize(), false, true);
    }

    public final Flowable<T> onBackpressureBuffer(int capacity, boolean delayError, boolean unbounded) {
        pg.b_2.a(capacity, "capacity");
        // The operator constructor takes unbounded before delayError, the reverse of this method's
        // parameter order.
        return tg.a_2.k(new io.reactivex.rxjava3.internal.operators.flowable.e_2<>(this, capacity, unbounded,
                delayError, pg.a_2.c, pg.a_2.a()));
    }

    public final Flowable<T> d() {
        return tg.a_2.k(new io.reactivex.rxjava3.internal.operators.flowable.f_2<>(this));
    }

    public final Flowable<T> e() {
        return tg.a_2.k(new io.reactivex.rxjava3.internal.operators.flowable.h_2<>(this, null));
    }

}
