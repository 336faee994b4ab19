/*
 * Settings event with no state, reached through INSTANCE; every OnNotificationSettingClicked
 * equals every other because equals tests only the type, and the constant hashCode keeps
 * hash-based collections consistent with that; toString gives the class name.
 */
package app.settings;

public final class OnNotificationSettingClicked extends SettingsEvent {
    
    public static final OnNotificationSettingClicked INSTANCE = new OnNotificationSettingClicked();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof OnNotificationSettingClicked) ) {
            return false;
        }
        
        OnNotificationSettingClicked onNotificationSettingClicked = (OnNotificationSettingClicked) other;
        
        return true;
    }

    public final int hashCode() {
        return -636164270;
    }

    public final String toString() {
        return "OnNotificationSettingClicked";
    }
}
