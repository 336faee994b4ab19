/*
 * Declares a single operation that opens an archive at a path and may throw IOException.
 */
package io.export;

import java.io.IOException;

public interface ArchiveOpener {
    kh.c_2 open(String archivePath) throws IOException;
}
