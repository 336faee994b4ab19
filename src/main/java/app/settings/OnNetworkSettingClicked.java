/*
 * Settings event without fields, offered as a shared INSTANCE; equals compares by type alone and
 * hashCode returns a single constant, so every OnNetworkSettingClicked object equals every other
 * and lands in the same hash bucket.
 */
package app.settings;

public final class OnNetworkSettingClicked extends SettingsEvent {
    
    public static final OnNetworkSettingClicked INSTANCE = new OnNetworkSettingClicked();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }
        
        if ( !(other instanceof OnNetworkSettingClicked) ) {
            return false;
        }
        
        OnNetworkSettingClicked onNetworkSettingClicked = (OnNetworkSettingClicked) other;
        
        return true;
    }

    public final int hashCode() {
        return 947294645;
    }

    public final String toString() {
        return "OnNetworkSettingClicked";
    }
}
