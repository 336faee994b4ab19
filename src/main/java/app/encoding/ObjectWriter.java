/*
 * Single-method writer that takes two objects and may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface ObjectWriter {
    void write(Object obj, Object obj2) throws IOException;
}
