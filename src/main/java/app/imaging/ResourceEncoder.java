/*
 * Writes a resource object to a file under the given options and reports success.
 */
package app.imaging;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object obj, File file, Options options);
}
