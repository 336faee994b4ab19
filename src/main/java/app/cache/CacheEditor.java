/*
 * Wraps an editor and exposes the path it gives for value index 0.
 */
package app.cache;

import editing.CallbackHolder;

import okio.Path;

public final class CacheEditor {
    public final CallbackHolder editor;

    public CacheEditor(CallbackHolder callbackHolder) {
        this.editor = callbackHolder;
    }

    public final Path file() {
        return this.editor.file(0);
    }
}
