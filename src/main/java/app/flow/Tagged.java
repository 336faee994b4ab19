/*
 * A flow event subtype that declares no members of its own.
 */
package app.flow;

public interface Tagged extends FlowEvent {}
