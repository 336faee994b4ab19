/*
 * Holds the app settings in memory and in a Preferences DataStore, and reads one remote-config
 * flag. load starts a PreferenceLoader in the given scope, which reads one snapshot and assigns
 * settings. The setter of settings also pushes familyModeEnabled into StoredSettings. saveSettings
 * writes through PreferenceWriter, while observeSettings and playerSettings map every DataStore
 * emission with readSettings or readQualitySettings. Saving does not assign settings, so the
 * in-memory value changes only through load or a direct assignment.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.prefs.PrefKeys
import app.stream2.StreamQuality
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import settings.SettingRepository
import settings.StoredSettings
import settings.model.AppSetting
import settings.model.DnsMode
import settings.model.ErrorLogger
import settings.model.ExoPlayerVideoScaleDefaults
import settings.model.PersonalCatalogTab
import settings.model.PlayerSetting
import settings.model.SettingsConfig
import settings.model.VideoScale

class SettingsRepository(
    internal val datastore: DataStore<Preferences>,
    private val scope: CoroutineScope
) : SettingRepository {

    /**
     * This holds a default AppSetting until load finishes, and the initializer bypasses the
     * setter, so StoredSettings is not updated for this first value.
     */
    override var settings = AppSetting()
        set(value) {
            field = value
            // Requests carry family mode from here.
            StoredSettings.setStoredFlag(value.familyModeEnabled)
        }

    /**
     * Returns at once, and settings keeps its previous value until the launched coroutine
     * completes.
     */
    override fun load() {
        scope.launch { PreferenceLoader(this@SettingsRepository).load() }
    }

    /**
     * flowOf emits exactly one SettingsConfig and completes; the snapshot is taken right after
     * starting the fetch, without waiting for it to finish.
     */
    override fun getSettingsFlow(): Flow<SettingsConfig> {
        val client = FirebaseRemoteConfig.getInstance()
        // The returned task is not awaited, so this call may still read the default or previously
        // activated value, and a newly fetched value shows up only in later calls.
        client.fetchAndActivate()
        return flowOf(
            SettingsConfig(
                client.getBoolean("rc_is_enable_auth_system_v2")
            )
        )
    }

    /**
     * Emits a fresh AppSetting for each DataStore change, independently of the in-memory settings
     * property.
     */
    override fun observeSettings(): Flow<AppSetting> = datastore.data.map(::readSettings)

    /**
     * Each get builds a new mapped flow, and each collector runs its own mapping.
     */
    override val playerSettings: Flow<PlayerSetting>
        get() = datastore.data.map(::readQualitySettings)

    override suspend fun saveSettings(setting: AppSetting) {
        // edit applies all writes in one atomic step and suspends until they are persisted, after
        // which observeSettings and playerSettings emit the new values.
        datastore.edit { PreferenceWriter(this, setting).write(it) }
    }

    /**
     * When a key is missing, the defaults are: family mode false, tab "favorite_pref", system
     * notifications true, the other two notification flags false, and DNS None. A stored DNS name
     * that matches no DnsMode constant makes valueOf throw IllegalArgumentException, and that
     * exception propagates out of the mapping to the load or collection that called it.
     */
    fun readSettings(preferences: Preferences): AppSetting =
        AppSetting(
            familyModeEnabled = preferences[PrefKeys.familyModeEnabledKey] ?: false,

            personalCatalogActiveTab = PersonalCatalogTab.of(
                preferences[PrefKeys.personalCatalogKey] ?: "favorite_pref"
            ),

            playerSetting = readQualitySettings(preferences),

            notificationSettings = ErrorLogger(
                systemNotificationsEnabled =
                    preferences[PrefKeys.systemNotificationsEnabledKey] ?: true,

                subscriptionNotificationsEnabled =
                    preferences[PrefKeys.subscriptionNotificationsEnabledKey] ?: false,

                newReleaseNotificationsEnabled =
                    preferences[PrefKeys.newReleaseNotificationsEnabledKey] ?: false
            ),

            dns = preferences[PrefKeys.dnsOverHttpsKey]
                ?.let(DnsMode::valueOf)
                ?: DnsMode.None
        )

    /**
     * Missing player keys default to true, except subtitles, which default to false; quality falls
     * back to "auto_quality" and scale to the default scale's value.
     */
    fun readQualitySettings(
        preferences: Preferences
    ): PlayerSetting =
        PlayerSetting(
            isPipEnable = preferences[PrefKeys.pipEnabledKey] ?: true,

            defaultStreamQuality = StreamQuality.of(
                preferences[PrefKeys.preferredQualityKey] ?: "auto_quality"
            ),

            defaultVideoScale = VideoScale.of(
                preferences[PrefKeys.preferredScaleKey] ?: ExoPlayerVideoScaleDefaults.defaultVideoScale.value
            ),

            gestureVolumeEnable =
                preferences[PrefKeys.gestureVolumeKey] ?: true,

            pitchToZoom =
                preferences[PrefKeys.pitchToZoomEnabledKey] ?: true,

            gestureBrightnessEnable =
                preferences[PrefKeys.gestureBrightnessKey] ?: true,

            doubleTapToPlay =
                preferences[PrefKeys.middleTapKey] ?: true,

            doubleTapForward =
                preferences[PrefKeys.doubleTapToSeekKey] ?: true,

            autoplay =
                preferences[PrefKeys.autoplayEnabledKey] ?: true,

            autoPip =
                preferences[PrefKeys.autoPipEnabledKey] ?: true,

            subtitles =
                preferences[PrefKeys.subtitlesEnabledKey] ?: false
        )
}
