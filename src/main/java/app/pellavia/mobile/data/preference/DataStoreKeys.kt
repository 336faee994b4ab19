/*
 * Defines the typed DataStore Preferences keys the app uses to persist session and account values,
 * player options and a few general settings. Boolean keys hold on/off flags, and String keys hold
 * text such as the token or a chosen quality. A value is stored under the key's name string, not
 * under the Kotlin property name, so renaming that string leaves earlier stored values unread.
 */
package app.pellavia.mobile.data.preference

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

object DataStoreKeys {
    /**
     * The login flag and the access token sit next to cached account fields, so signing out should
     * clear all of them together.
     */
    val userIsLogin = booleanPreferencesKey("userIsLogin")
    val accessToken = stringPreferencesKey("accessToken")
    val accountName = stringPreferencesKey("accountName")
    val accountAvatar = stringPreferencesKey("accountAvatar")
    val accountEmail = stringPreferencesKey("accountEmail")
    val accountId = stringPreferencesKey("accountId")

    /**
     * Player flags are stored under snake_case names, and some names differ from the property
     * name: settingPlayerAutoplayNextEpisode is stored as setting_player_autoplay_enable.
     */
    val settingPlayerPipEnable = booleanPreferencesKey("setting_player_pip_enable")
    val settingPlayerGestureVolume = booleanPreferencesKey("setting_player_gesture_volume")
    val settingPlayerGestureBrightness = booleanPreferencesKey("setting_player_gesture_brightness")
    val settingPlayerMiddleTap = booleanPreferencesKey("setting_player_middle_tap")
    val settingPlayerDoubleTapToSeek =
        booleanPreferencesKey("setting_player_double_tap_to_seek")
    val settingPlayerAutoplayNextEpisode = booleanPreferencesKey("setting_player_autoplay_enable")
    val settingPlayerPitchToZoom = booleanPreferencesKey("setting_player_pitch_to_zoom_enable")
    val settingPlayerAutoPip = booleanPreferencesKey("setting_player_auto_pip_enable")
    /**
     * Quality and scale are String keys, so they store a named choice rather than an on/off flag.
     */
    val settingPlayerPrefQuality = stringPreferencesKey("setting_player_pref_quality")
    val settingPlayerPrefScale = stringPreferencesKey("setting_player_pref_scale")

    val settingNotificationUpdate = booleanPreferencesKey("setting_notification_update_enable")
    val settingPersonalCatalogPref = stringPreferencesKey("setting_personal_catalog_pref")
    val settingFamilyMode = booleanPreferencesKey("setting_family_mode_enable")
}
