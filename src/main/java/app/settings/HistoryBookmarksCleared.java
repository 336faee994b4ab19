/*
 * History event with no fields, shared as INSTANCE; equals matches any HistoryBookmarksCleared by
 * type alone, and hashCode returns one constant, so equal objects hash alike in sets and maps.
 */
package app.settings;

public final class HistoryBookmarksCleared extends HistoryEvent {
    
    public static final HistoryBookmarksCleared INSTANCE = new HistoryBookmarksCleared();

    public final boolean equals(Object other) {
        if ( this == other ) {
            return true;
        }

        if ( !(other instanceof HistoryBookmarksCleared) ) {
            return false;
        }

        HistoryBookmarksCleared historyBookmarksCleared = (HistoryBookmarksCleared) other;

        return true;
    }

    public final int hashCode() {
        return -2142131131;
    }

    public final String toString() {
        return "HistoryBookmarksCleared";
    }
}
