/*
 * Stores app and player settings in a Preferences DataStore, reads them back as model objects, and
 * exposes flags from Firebase Remote Config. Reads go through toAppSetting, which hands the player
 * section to toPlayerSettings and fills a default for any missing key. Writes go through
 * updatePreferences inside a single DataStore edit. The full-settings flow and the player-only
 * flow read the same stored keys, so one updateAppSetting call reaches both.
 */
package app.pellavia.mobile.data.settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.pellavia.mobile.data.preference.DataStoreKeys
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import domain.SettingRepository
import model.AppSetting
import model.PersonalCatalogPref
import model.PlayerScale
import model.PlayerSettings
import model.RemoteConfigs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import player.PlayerQuality

internal class SettingRepositoryImpl(
    private val datastore: DataStore<Preferences>,
) : SettingRepository {

    /**
     * A missing catalog key falls back to "favorite_pref" and maps to Favorite. Any other stored
     * string, such as "x", maps to Other.
     */
    private fun Preferences.toAppSetting(): AppSetting {
        return AppSetting(
            notificationUpdate = this[DataStoreKeys.settingNotificationUpdate] ?: true,
            familyMode = this[DataStoreKeys.settingFamilyMode] ?: false,
            personalCatalog = when (this[DataStoreKeys.settingPersonalCatalogPref] ?: "favorite_pref") {
                "favorite_pref" -> PersonalCatalogPref.Favorite
                else -> PersonalCatalogPref.Other
            },
            playerSettings = this.toPlayerSettings()
        )
    }

    /**
     * Missing boolean keys default to true. Quality maps "sd_quality" to Sd and "hd_quality" to
     * Hd, and any other or missing value becomes Auto. Scale maps "fill" and "zoom" to their own
     * values, and anything else becomes Fit.
     */
    private fun Preferences.toPlayerSettings(): PlayerSettings {
        return PlayerSettings(
            pipEnable = this[DataStoreKeys.settingPlayerPipEnable] ?: true,
            quality = when (this[DataStoreKeys.settingPlayerPrefQuality] ?: "auto_quality") {
                "sd_quality" -> PlayerQuality.Sd
                "hd_quality" -> PlayerQuality.Hd
                else -> PlayerQuality.Auto
            },
            scale = when (this[DataStoreKeys.settingPlayerPrefScale] ?: "fit") {
                "fill" -> PlayerScale.Fill
                "zoom" -> PlayerScale.Zoom
                else -> PlayerScale.Fit
            },
            gestureVolume = this[DataStoreKeys.settingPlayerGestureVolume] ?: true,
            gestureBrightness = this[DataStoreKeys.settingPlayerGestureBrightness] ?: true,
            middleTap = this[DataStoreKeys.settingPlayerMiddleTap] ?: true,
            doubleTapToSeek = this[DataStoreKeys.settingPlayerDoubleTapToSeek] ?: true,
            autoplayNextEpisode = this[DataStoreKeys.settingPlayerAutoplayNextEpisode] ?: true,
            pitchToZoom = this[DataStoreKeys.settingPlayerPitchToZoom] ?: true,
            autoPip = this[DataStoreKeys.settingPlayerAutoPip] ?: true,
        )
    }

    /**
     * Writes every field on each call, so stored keys never keep older partial values. The enums
     * are saved by their code, and reading them back works only while those codes match the
     * strings that the readers compare against.
     */
    private fun AppSetting.updatePreferences(preferences: MutablePreferences) {
        preferences[DataStoreKeys.settingNotificationUpdate] = notificationUpdate
        preferences[DataStoreKeys.settingFamilyMode] = familyMode
        preferences[DataStoreKeys.settingPersonalCatalogPref] = personalCatalog.code

        preferences[DataStoreKeys.settingPlayerPipEnable] = playerSettings.pipEnable
        preferences[DataStoreKeys.settingPlayerPrefQuality] = playerSettings.quality.code
        preferences[DataStoreKeys.settingPlayerPrefScale] = playerSettings.scale.code
        preferences[DataStoreKeys.settingPlayerGestureVolume] = playerSettings.gestureVolume
        preferences[DataStoreKeys.settingPlayerGestureBrightness] = playerSettings.gestureBrightness
        preferences[DataStoreKeys.settingPlayerMiddleTap] = playerSettings.middleTap
        preferences[DataStoreKeys.settingPlayerDoubleTapToSeek] = playerSettings.doubleTapToSeek
        preferences[DataStoreKeys.settingPlayerAutoplayNextEpisode] = playerSettings.autoplayNextEpisode
        preferences[DataStoreKeys.settingPlayerPitchToZoom] = playerSettings.pitchToZoom
        preferences[DataStoreKeys.settingPlayerAutoPip] = playerSettings.autoPip
    }

    /**
     * Each access builds a new flow from the DataStore data. flowOn moves the mapping onto the IO
     * dispatcher.
     */
    override val appSetting: Flow<AppSetting>
        get() = datastore.data.map { it.toAppSetting() }.flowOn(Dispatchers.IO)

    /**
     * map does not drop duplicates, so this flow also emits when only non-player keys change.
     */
    override val playerSetting: Flow<PlayerSettings>
        get() = datastore.data.map { it.toPlayerSettings() }.flowOn(Dispatchers.IO)

    // Starts a fetch without waiting for it; the values read are the ones active at call time.
    override val remoteConfigs: Flow<RemoteConfigs>
        get() = Firebase.remoteConfig.run {
            // The returned task is ignored, so any failure of the fetch goes unnoticed here.
            fetchAndActivate()
            // Emits a single value and then completes. isEnableAuthSystem is always true whatever
            // the remote values are.
            flowOf(
                RemoteConfigs(
                    isEnableAuthSystem = true,
                    isEnableAuthSystemV2 = this["rc_is_enable_auth_system_v2"].asBoolean()
                )
            )
        }

    override suspend fun updateAppSetting(setting: AppSetting) {
        // edit applies all the writes in one transaction, so collectors see either none of the
        // changes or all of them.
        datastore.edit { setting.updatePreferences(it) }
    }
}
