/*
 * Runs one parse step against a given header parser and returns an int result.
 */
package app.imaging;

import java.io.IOException;

public interface ParserCallback {
    int parseWith(ImageHeaderParser imageHeaderParser) throws IOException;
}
