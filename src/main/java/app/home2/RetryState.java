/*
 * Load result with no state, reached through INSTANCE; all RetryState objects are equal and share
 * a fixed hash code, and its text form is "Retry", the same as the Retry intent's.
 */
package app.home2;

public final class RetryState extends LoadResult {
    
    public static final RetryState INSTANCE = new RetryState();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof RetryState) ) {
           return false;
        }
        
        RetryState retry = (RetryState) other;
        
        return true;
    }

    public final int hashCode() {
        return 1853546323;
    }

    public final String toString() {
        return "Retry";
    }
}
