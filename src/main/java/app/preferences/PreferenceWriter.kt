package app.preferences

import app.prefs.PrefKeys
import d4.b_2
import settings.model.AppSetting

class PreferenceWriter(
    private val repository: SettingsRepository,
    private val setting: AppSetting
) {

    /**
     * Every key written here is read back by SettingsRepository.readSettings; renaming a key or
     * changing its stored type breaks that round trip.
     */
    suspend fun write(preferences: b_2) {
        preferences.g(PrefKeys.systemNotificationsEnabledKey,
            setting.setting.systemNotificationsEnabled)
        preferences.g(PrefKeys.subscriptionNotificationsEnabledKey,
            setting.setting.subscriptionNotificationsEnabled)
        preferences.g(PrefKeys.newReleaseNotificationsEnabledKey,
            setting.setting.newReleaseNotificationsEnabled)
        // Written as a name because readSettings parses it with DnsMode.valueOf.
        preferences.g(PrefKeys.dnsOverHttpsKey, settings.model.DnsMode.name)
        preferences.g(PrefKeys.familyModeEnabledKey, setting.FamilyMode)

        // Tab, quality and scale are stored as their value strings and turned back by
        // personalCatalogTabOf, qualityOf and scaleOf.
        preferences.g(PrefKeys.personalCatalogKey,
            setting.personalCatalogActiveTab.value)

        preferences.g(PrefKeys.pipEnabledKey,
            settings.model.PlayerSetting.pip)

        preferences.g(PrefKeys.preferredQualityKey,
            settings.model.PlayerSetting.quality.value)

        preferences.g(PrefKeys.preferredScaleKey,
            settings.model.PlayerSetting.scale.value)

        preferences.g(PrefKeys.gestureVolumeKey,
            settings.model.PlayerSetting.gestureVolume)

        preferences.g(PrefKeys.gestureBrightnessKey,
            settings.model.PlayerSetting.gestureBrightness)

        preferences.g(PrefKeys.middleTapKey,
            settings.model.PlayerSetting.middleTap)

        preferences.g(PrefKeys.doubleTapToSeekKey,
            settings.model.PlayerSetting.doubleTapToSeek)

        preferences.g(PrefKeys.autoplayEnabledKey,
            settings.model.PlayerSetting.autoplay)

        preferences.g(PrefKeys.pitchToZoomEnabledKey,
            settings.model.PlayerSetting.pitchToZoom)

        preferences.g(PrefKeys.autoPipEnabledKey,
            settings.model.PlayerSetting.autoPip)

        preferences.g(PrefKeys.subtitlesEnabledKey,
            settings.model.PlayerSetting.subtitle)
    }
}
