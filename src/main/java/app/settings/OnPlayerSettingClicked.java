/*
 * Settings event holding no data, exposed as INSTANCE; equals succeeds for any
 * OnPlayerSettingClicked by type alone, and the constant hash code and name string make all
 * instances indistinguishable in collections and logs.
 */
package app.settings;

public final class OnPlayerSettingClicked extends SettingsEvent {
    
    public static final OnPlayerSettingClicked INSTANCE = new OnPlayerSettingClicked();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof OnPlayerSettingClicked) ) {
            return false;
        }
        
        OnPlayerSettingClicked onPlayerSettingClicked = (OnPlayerSettingClicked) other;
        
        return true;
    }

    public final int hashCode() {
        return -1195970872;
    }

    public final String toString() {
        return "OnPlayerSettingClicked";
    }
}
