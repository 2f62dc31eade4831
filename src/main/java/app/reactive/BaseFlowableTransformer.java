/*
 * Abstract base for FlowableTransformer implementations that adds no members.
 */
package app.reactive;

public abstract class BaseFlowableTransformer<T> implements FlowableTransformer<T> {
}
