/*
 * Shared value labelled "Country", with instance-wide equality, one fixed hash code and a fixed
 * string form.
 */
package filter;

public final class CountryFilter extends FilterType {
    public static final CountryFilter instance = new CountryFilter();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the class is checked, so any CountryFilter equals instance and shares its hash.
        if (!(obj instanceof CountryFilter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -515590324;
    }

    @Override
    public final String toString() {
        return "Country";
    }
}
