/*
 * Home-store intent with no state, reached through INSTANCE; any two Retry objects are equal and
 * share one fixed hash code, which keeps equals and hashCode consistent.
 */
package app.home2;

public final class Retry extends HomeStoreIntent {
    
    public static final Retry INSTANCE = new Retry();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof Retry) ) {
            return false;
        }
        
        Retry retry = (Retry) other;
        
        return true;
    }

    public final int hashCode() {
        return 924035466;
    }

    public final String toString() {
        return "Retry";
    }
}
