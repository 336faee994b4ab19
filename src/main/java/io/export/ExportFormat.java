/*
 * Lists the export formats, each carrying its file extension; toString returns that extension,
 * such as ".zip" for ZIP.
 */
package io.export;

public enum ExportFormat {
    JSON(".json"),
    ZIP(".zip");

    public final String extension;

    ExportFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return this.extension;
    }
}
