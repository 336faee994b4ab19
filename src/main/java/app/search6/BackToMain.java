/*
 * Stateless singleton FilterAction. Every BackToMain compares equal to any other, and hashCode
 * returns a fixed constant, which keeps hashing consistent with that equality.
 */
package app.search6;

public final class BackToMain extends FilterAction {

    public static final BackToMain instance = new BackToMain();

    @Override
    public final String toString() {
        return "BackToMain";
    }

    @Override
    public final int hashCode() {
        return 910434111;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackToMain)) {
            return false;
        }
        return true;
    }

}
