/*
 * Declares the typed DataStore preference keys the app reads and writes: the account session and
 * profile, player behaviour, catalog, family mode, notification and DNS settings. Each key pairs a
 * stored name with a value type; the string given to the factory is what identifies the value on
 * disk, so a field can be renamed freely but changing its string leaves earlier saved values
 * unread.
 */
package app.prefs;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.PreferencesKeys;

/**
 * Keys are built by two factories: booleanKey for the on/off flags and stringKey for
 * text or choice values. Add a new key through the same factory as its siblings.
 */
public abstract class PrefKeys {

    /**
     * The stored name "userIsLogin" differs from the field name; the string, not the field, must
     * stay the same for an existing login flag to be found.
     */
    public static final Preferences.Key<Boolean> userIsLoggedInKey = PreferencesKeys.booleanKey("userIsLogin");
    /**
     * The session and profile values from here to accountIdKey are all stored as strings, so an
     * account id is kept as text, not as a number.
     */
    public static final Preferences.Key<String> accessTokenKey = PreferencesKeys.stringKey("accessToken");
    public static final Preferences.Key<String> guidKey = PreferencesKeys.stringKey("guid");
    public static final Preferences.Key<String> accountNameKey = PreferencesKeys.stringKey("accountName");
    public static final Preferences.Key<String> accountAvatarKey = PreferencesKeys.stringKey("accountAvatar");
    public static final Preferences.Key<String> accountEmailKey = PreferencesKeys.stringKey("accountEmail");
    public static final Preferences.Key<String> accountIdKey = PreferencesKeys.stringKey("accountId");
    /**
     * Player settings share the "setting_player_" prefix. Quality and scale use stringKey;
     * every "_enable" flag uses booleanKey.
     */
    public static final Preferences.Key<Boolean> pipEnabledKey = PreferencesKeys.booleanKey("setting_player_pip_enable");
    public static final Preferences.Key<Boolean> gestureVolumeKey = PreferencesKeys.booleanKey("setting_player_gesture_volume");
    public static final Preferences.Key<Boolean> gestureBrightnessKey = PreferencesKeys.booleanKey("setting_player_gesture_brightness");
    public static final Preferences.Key<Boolean> middleTapKey = PreferencesKeys.booleanKey("setting_player_middle_tap");
    public static final Preferences.Key<Boolean> doubleTapToSeekKey = PreferencesKeys.booleanKey("setting_player_double_tap_to_seek");
    public static final Preferences.Key<Boolean> autoplayEnabledKey = PreferencesKeys.booleanKey("setting_player_autoplay_enable");
    public static final Preferences.Key<Boolean> pitchToZoomEnabledKey = PreferencesKeys.booleanKey("setting_player_pitch_to_zoom_enable");
    public static final Preferences.Key<Boolean> autoPipEnabledKey = PreferencesKeys.booleanKey("setting_player_auto_pip_enable");
    public static final Preferences.Key<String> preferredQualityKey = PreferencesKeys.stringKey("setting_player_pref_quality");
    public static final Preferences.Key<String> preferredScaleKey = PreferencesKeys.stringKey("setting_player_pref_scale");
    public static final Preferences.Key<Boolean> subtitlesEnabledKey = PreferencesKeys.booleanKey("setting_player_subtitles_enable");
    /**
     * Settings from here on sit outside the player group, each under its own "setting_" name.
     */
    public static final Preferences.Key<String> personalCatalogKey = PreferencesKeys.stringKey("setting_personal_catalog_pref");
    public static final Preferences.Key<Boolean> familyModeEnabledKey = PreferencesKeys.booleanKey("setting_family_mode_enable");
    /**
     * The three notification flags share the "setting_notification_" prefix and the "_enable"
     * suffix, and each is a boolean.
     */
    public static final Preferences.Key<Boolean> systemNotificationsEnabledKey = PreferencesKeys.booleanKey("setting_notification_system_enable");
    public static final Preferences.Key<Boolean> subscriptionNotificationsEnabledKey = PreferencesKeys.booleanKey("setting_notification_subscriptions_enable");
    public static final Preferences.Key<Boolean> newReleaseNotificationsEnabledKey = PreferencesKeys.booleanKey("setting_notification_new_releases_enable");
    /**
     * Stored as a string, so the DNS-over-HTTPS setting holds a text choice, not just on or off.
     */
    public static final Preferences.Key<String> dnsOverHttpsKey = PreferencesKeys.stringKey("setting_dns_over_https");
}
