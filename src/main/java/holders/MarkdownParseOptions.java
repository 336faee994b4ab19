/*
 * Shared options value with no fields. Every instance equals every other, all of them hash to 1,
 * and toString returns a fixed text naming autolink=true.
 */
package holders;

public final class MarkdownParseOptions {
    public static final MarkdownParseOptions INSTANCE = new MarkdownParseOptions();

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MarkdownParseOptions)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "MarkdownParseOptions(autolink=true)";
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats every instance as equal.
        return 1;
    }
}
