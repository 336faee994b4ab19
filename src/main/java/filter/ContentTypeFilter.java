/*
 * Shared value labelled "ContentType": every instance compares equal to every other and hashes to
 * one constant.
 */
package filter;

public final class ContentTypeFilter extends FilterType {
    public static final ContentTypeFilter instance = new ContentTypeFilter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class decides equality, so a second ContentTypeFilter still equals the shared
        // instance.
        if (!(obj instanceof ContentTypeFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -147265527;
    }

    @Override
    public final String toString() {
        return "ContentType";
    }
}
