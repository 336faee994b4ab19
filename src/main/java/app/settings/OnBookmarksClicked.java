/*
 * Settings event with no payload, kept as one shared INSTANCE; equals accepts any
 * OnBookmarksClicked and hashCode is a constant, so set and map lookups treat all instances as one
 * key.
 */
package app.settings;

public final class OnBookmarksClicked extends SettingsEvent {
    
    public static final OnBookmarksClicked INSTANCE = new OnBookmarksClicked();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof OnBookmarksClicked) ) {
            return false;
        }
        
        OnBookmarksClicked onBookmarksClicked = (OnBookmarksClicked) other;
        
        return true;
    }

    public final int hashCode() {
        return 959450426;
    }

    public final String toString() {
        return "OnBookmarksClicked";
    }
}
