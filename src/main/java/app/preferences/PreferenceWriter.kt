/*
 * Copies every field of one AppSetting into MutablePreferences, one key per value.
 * SettingsRepository.readSettings and readQualitySettings read the same keys back. Booleans are
 * stored as they are, the DNS mode as its enum name, and tab, quality and scale as their value
 * strings.
 */
package app.preferences

import app.prefs.PrefKeys
import androidx.datastore.preferences.core.MutablePreferences
import settings.model.AppSetting

class PreferenceWriter(
    private val repository: SettingsRepository,
    private val setting: AppSetting
) {

    /**
     * The changes are committed by the surrounding datastore.edit once this returns.
     */
    suspend fun write(preferences: MutablePreferences) {
        preferences[PrefKeys.systemNotificationsEnabledKey] =
            setting.notificationSettings.systemNotificationsEnabled
        preferences[PrefKeys.subscriptionNotificationsEnabledKey] =
            setting.notificationSettings.subscriptionNotificationsEnabled
        preferences[PrefKeys.newReleaseNotificationsEnabledKey] =
            setting.notificationSettings.newReleaseNotificationsEnabled
        // The mode is stored by name so that readSettings can restore it with DnsMode.valueOf. If
        // a DnsMode constant is renamed, an old stored name makes valueOf throw there.
        preferences[PrefKeys.dnsOverHttpsKey] =
            setting.dns.name
        preferences[PrefKeys.familyModeEnabledKey] =
            setting.familyModeEnabled

        // Tab, quality and scale are stored as their value strings and turned back by
        // PersonalCatalogTab.of, StreamQuality.of and VideoScale.of.
        preferences[PrefKeys.personalCatalogKey] =
            setting.personalCatalogActiveTab.value

        preferences[PrefKeys.pipEnabledKey] =
            setting.playerSetting.isPipEnable

        preferences[PrefKeys.preferredQualityKey] =
            setting.playerSetting.defaultStreamQuality.value

        preferences[PrefKeys.preferredScaleKey] =
            setting.playerSetting.defaultVideoScale.value

        preferences[PrefKeys.gestureVolumeKey] =
            setting.playerSetting.gestureVolumeEnable

        preferences[PrefKeys.gestureBrightnessKey] =
            setting.playerSetting.gestureBrightnessEnable

        // The middleTapKey key holds doubleTapToPlay, and readQualitySettings reads the same pair,
        // so both sides must change together.
        preferences[PrefKeys.middleTapKey] =
            setting.playerSetting.doubleTapToPlay

        preferences[PrefKeys.doubleTapToSeekKey] =
            setting.playerSetting.doubleTapForward

        preferences[PrefKeys.autoplayEnabledKey] =
            setting.playerSetting.autoplay

        preferences[PrefKeys.pitchToZoomEnabledKey] =
            setting.playerSetting.pitchToZoom

        preferences[PrefKeys.autoPipEnabledKey] =
            setting.playerSetting.autoPip

        preferences[PrefKeys.subtitlesEnabledKey] =
            setting.playerSetting.subtitles
    }
}
