package app.pellavia.mobile.data.preference

import ad.x_2

object DataStoreKeys {
    /**
     * Account keys use camelCase strings and settings keys use snake_case, so a new key should
     * match its group.
     */
    val userIsLogin = x_2.k("userIsLogin")
    val accessToken = x_2.V("accessToken")
    val accountName = x_2.V("accountName")
    val accountAvatar = x_2.V("accountAvatar")
    val accountEmail = x_2.V("accountEmail")
    val accountId = x_2.V("accountId")

    val settingPlayerPipEnable = x_2.k("setting_player_pip_enable")
    val settingPlayerGestureVolume = x_2.k("setting_player_gesture_volume")
    val settingPlayerGestureBrightness = x_2.k("setting_player_gesture_brightness")
    val settingPlayerMiddleTap = x_2.k("setting_player_middle_tap")
    val settingPlayerDoubleTapToSeek =
        x_2.k("setting_player_double_tap_to_seek")
    /**
     * The key string differs from the property name. Renaming the property leaves the string, and
     * so the key, unchanged.
     */
    val settingPlayerAutoplayNextEpisode = x_2.k("setting_player_autoplay_enable")
    val settingPlayerPitchToZoom = x_2.k("setting_player_pitch_to_zoom_enable")
    val settingPlayerAutoPip = x_2.k("setting_player_auto_pip_enable")
    val settingPlayerPrefQuality = x_2.V("setting_player_pref_quality")
    val settingPlayerPrefScale = x_2.V("setting_player_pref_scale")

    val settingNotificationUpdate = x_2.k("setting_notification_update_enable")
    val settingPersonalCatalogPref = x_2.V("setting_personal_catalog_pref")
    val settingFamilyMode = x_2.k("setting_family_mode_enable")
}
