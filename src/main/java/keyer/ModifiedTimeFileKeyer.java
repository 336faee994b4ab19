/*
 * Keys a File by its path, optionally adding its last-modified time so that an edited file gets a
 * new key.
 */
package keyer;

import java.io.File;

import request.RequestOptions;

public final class ModifiedTimeFileKeyer implements FileKeyer {
    public final boolean includeModified;

    public ModifiedTimeFileKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

    @Override
    public final String key(Object data, RequestOptions options) {
        File file = (File) data;
        if (includeModified) {
            // For example, /a/b.png modified at 1000 gives /a/b.png:1000. A missing file reports 0
            // as its last-modified time.
            return file.getPath() + ':' + file.lastModified();
        }
        return file.getPath();
    }
}
