/*
 * Marker interface with no members for stream transformers of element type T.
 */
package app.reactive;

public interface FlowableTransformer<T> {
}
