/*
 * Adds no members to FlowSource; it only names a subtype of it.
 */
package app.flow;

public interface FlowProvider extends FlowSource {}
