/*
 * Shared value labelled "Dubbers"; any two instances are equal and report the same constant hash
 * code.
 */
package filter;

public final class DubbersFilter extends FilterType {
    public static final DubbersFilter instance = new DubbersFilter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends on the class alone, which keeps it consistent with the constant
        // hashCode below.
        if (!(obj instanceof DubbersFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 525769451;
    }

    @Override
    public final String toString() {
        return "Dubbers";
    }
}
