/*
 * Shared value labelled "Year", treating every instance as equal, with a fixed hash and string.
 */
package filter;

public final class YearFilter extends FilterType {
    public static final YearFilter instance = new YearFilter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is compared, so equal objects always share the constant hash below.
        if (!(obj instanceof YearFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1864354745;
    }

    @Override
    public final String toString() {
        return "Year";
    }
}
