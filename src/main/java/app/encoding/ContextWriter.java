/*
 * Marker subtype of ObjectWriter that adds no methods of its own.
 */
package app.encoding;

public interface ContextWriter extends ObjectWriter {
}
