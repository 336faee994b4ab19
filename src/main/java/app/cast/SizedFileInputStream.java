/*
 * A FileInputStream whose available() returns a length given by the caller rather than one read
 * from the file.
 */
package app.cast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public final class SizedFileInputStream extends FileInputStream {
    public final long length;

    public SizedFileInputStream(File file, long length) throws FileNotFoundException {
        super(file);
        this.length = length;
    }

    @Override
    public final int available() {
        // The long is narrowed to int, so the result is only meaningful while length fits in an
        // int.
        return (int) length;
    }
}
