/*
 * Payload-free settings event exposed as INSTANCE; because equals checks only the type and
 * hashCode is fixed, separately created OnContentSettingClicked objects are interchangeable when
 * compared or used as map keys.
 */
package app.settings;

public final class OnContentSettingClicked extends SettingsEvent {

    public static final OnContentSettingClicked INSTANCE = new OnContentSettingClicked();

    public final boolean equals( Object other ) {
        if ( this == other ) {
            return true;
        }

        if ( !(other instanceof OnContentSettingClicked) ) {
            return false;
        }

        OnContentSettingClicked onContentSettingClicked = (OnContentSettingClicked) other;

        return true;
    }

    public final int hashCode() {
        return 374279360;
    }

    public final String toString() {
        return "OnContentSettingClicked";
    }
}
