/*
 * A flow event type with no fields or methods of its own.
 */
package app.flow;

public final class EmptyTag implements FlowEvent {}
