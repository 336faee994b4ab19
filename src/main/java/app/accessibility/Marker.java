/*
 * An empty interface with no members; implementing it just tags a type.
 */
package app.accessibility;

public interface Marker {}
