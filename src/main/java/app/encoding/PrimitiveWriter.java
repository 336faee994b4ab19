/*
 * Chainable writer for bare string and boolean values; each call may throw IOException.
 */
package app.encoding;

import java.io.IOException;

public interface PrimitiveWriter {
    PrimitiveWriter addString(String str) throws IOException;

    PrimitiveWriter addBoolean(boolean z) throws IOException;
}
