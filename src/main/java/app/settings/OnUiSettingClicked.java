/*
 * Stateless settings event shared through INSTANCE; equals checks only that the other object is an
 * OnUiSettingClicked, and hashCode is constant, so all instances count as equal keys.
 */
package app.settings;

public final class OnUiSettingClicked extends SettingsEvent {
    
    public static final OnUiSettingClicked INSTANCE = new OnUiSettingClicked();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof OnUiSettingClicked) ) {
            return false;
        }
        
        OnUiSettingClicked onUiSettingClicked = (OnUiSettingClicked) other;
        
        return true;
    }

    public final int hashCode() {
        return 453629243;
    }

    public final String toString() {
        return "OnUiSettingClicked";
    }
}
