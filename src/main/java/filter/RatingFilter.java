/*
 * Shared value labelled "Rating"; all instances compare equal and return one constant hash code.
 */
package filter;

public final class RatingFilter extends FilterType {
    public static final RatingFilter instance = new RatingFilter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class test alone settles equality, so a new RatingFilter matches the shared
        // instance.
        if (!(obj instanceof RatingFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -847084761;
    }

    @Override
    public final String toString() {
        return "Rating";
    }
}
