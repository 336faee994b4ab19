package app.prefs;

import preferences.PreferenceKey;

import app.util.UiUtils;

/**
 * Keys are built by two factories: createCacheKey for the on/off flags and createRouteName for
 * text or choice values. Add a new key through the same factory as its siblings.
 */
public abstract class PrefKeys {

    /**
     * The stored name is the quoted string, which differs from the field name. Renaming the field
     * is harmless, but changing the string points at a different stored value.
     */
    public static final PreferenceKey userIsLoggedInKey = UiUtils.createCacheKey("userIsLogin");
    public static final PreferenceKey accessTokenKey = UiUtils.createRouteName("accessToken");
    public static final PreferenceKey guidKey = UiUtils.createRouteName("guid");
    public static final PreferenceKey accountNameKey = UiUtils.createRouteName("accountName");
    public static final PreferenceKey accountAvatarKey = UiUtils.createRouteName("accountAvatar");
    public static final PreferenceKey accountEmailKey = UiUtils.createRouteName("accountEmail");
    public static final PreferenceKey accountIdKey = UiUtils.createRouteName("accountId");
    /**
     * Player settings share the "setting_player_" prefix. Quality and scale use createRouteName;
     * every "_enable" flag uses createCacheKey.
     */
    public static final PreferenceKey pipEnabledKey = UiUtils.createCacheKey("setting_player_pip_enable");
    public static final PreferenceKey gestureVolumeKey = UiUtils.createCacheKey("setting_player_gesture_volume");
    public static final PreferenceKey gestureBrightnessKey = UiUtils.createCacheKey("setting_player_gesture_brightness");
    public static final PreferenceKey middleTapKey = UiUtils.createCacheKey("setting_player_middle_tap");
    public static final PreferenceKey doubleTapToSeekKey = UiUtils.createCacheKey("setting_player_double_tap_to_seek");
    public static final PreferenceKey autoplayEnabledKey = UiUtils.createCacheKey("setting_player_autoplay_enable");
    public static final PreferenceKey pitchToZoomEnabledKey = UiUtils.createCacheKey("setting_player_pitch_to_zoom_enable");
    public static final PreferenceKey autoPipEnabledKey = UiUtils.createCacheKey("setting_player_auto_pip_enable");
    public static final PreferenceKey preferredQualityKey = UiUtils.createRouteName("setting_player_pref_quality");
    public static final PreferenceKey preferredScaleKey = UiUtils.createRouteName("setting_player_pref_scale");
    public static final PreferenceKey subtitlesEnabledKey = UiUtils.createCacheKey("setting_player_subtitles_enable");
    public static final PreferenceKey personalCatalogKey = UiUtils.createRouteName("setting_personal_catalog_pref");
    public static final PreferenceKey familyModeEnabledKey = UiUtils.createCacheKey("setting_family_mode_enable");
    public static final PreferenceKey systemNotificationsEnabledKey = UiUtils.createCacheKey("setting_notification_system_enable");
    public static final PreferenceKey subscriptionNotificationsEnabledKey = UiUtils.createCacheKey("setting_notification_subscriptions_enable");
    public static final PreferenceKey newReleaseNotificationsEnabledKey = UiUtils.createCacheKey("setting_notification_new_releases_enable");
    public static final PreferenceKey dnsOverHttpsKey = UiUtils.createRouteName("setting_dns_over_https");
}
