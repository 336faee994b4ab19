/*
 * Settings event carrying no data, shared as INSTANCE; equality is decided by type only, so any
 * OnBackClicked equals any other, and its constant hash code keeps that consistent.
 */
package app.settings;

public final class OnBackClicked extends SettingsEvent {
    
    public static final OnBackClicked INSTANCE = new OnBackClicked();

    public final boolean equals(Object other) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof OnBackClicked) ) {
            return false;
        }
        
        OnBackClicked onBackClicked = (OnBackClicked) other;
        
        return true;
    }

    public final int hashCode() {
        return 582160752;
    }

    public final String toString() {
        return "OnBackClicked";
    }
}
