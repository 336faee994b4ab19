/*
 * Shared value labelled "Genre", equal across all instances, with a constant hash and fixed text
 * form.
 */
package filter;

public final class GenreFilter extends FilterType {
    public static final GenreFilter instance = new GenreFilter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any GenreFilter passes this check, so separately built objects still match instance in
        // hashed collections.
        if (!(obj instanceof GenreFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1977033031;
    }

    @Override
    public final String toString() {
        return "Genre";
    }
}
