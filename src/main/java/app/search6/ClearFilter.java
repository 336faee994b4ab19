/*
 * Stateless singleton FilterAction. Any two ClearFilter objects are equal, and the constant
 * hashCode matches that, so extra instances behave like instance.
 */
package app.search6;

public final class ClearFilter extends FilterAction {

    public static final ClearFilter instance = new ClearFilter();

    @Override
    public final String toString() {
        return "ClearFilter";
    }

    @Override
    public final int hashCode() {
        return -1365413887;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClearFilter)) {
            return false;
        }
        return true;
    }

}
