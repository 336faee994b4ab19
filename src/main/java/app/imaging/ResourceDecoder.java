/*
 * Decoder contract: handles checks a source against the options, and decode turns that source into
 * a Resource.
 */
package app.imaging;

import java.io.IOException;

import engine.Resource;

public interface ResourceDecoder {
    boolean handles(Object obj, Options options) throws IOException;

    Resource decode(Object obj, int i, int i2, Options options) throws IOException;
}
