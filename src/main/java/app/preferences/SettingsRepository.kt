package app.preferences

import androidx.fragment.app.y1_2
import store.AppDispatchers
import app.defaults.CategoryDefaults
import app.di.KoinAndroid
import app.prefs.PrefKeys
import app.sql.RoomSql
import d4.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import settings.api.SettingsProvider
import settings.model.AccountSession
import settings.model.AppSetting
import settings.model.DataStoreError
import settings.model.DnsMode
import settings.model.ErrorLogger
import settings.model.PlayerSetting

class SettingsRepository(
    internal val datastore: AppDispatchers,
    private val scope: CoroutineScope
) : SettingsProvider {

    /**
     * Holds AppSetting() defaults until PreferenceLoader.load assigns the stored snapshot.
     */
    var settings = AppSetting()

    /**
     * flowOf emits exactly one AccountSession and completes; the snapshot is taken right after
     * starting the task, without waiting for it to finish.
     */
    override fun getSettingsFlow(): Flow<AccountSession> {
        val client = KoinAndroid.clientInstance()
        // Start the client's task and chain its follow-up on the client's executor
        client.loadTask().onSuccessTask(client.executor, y1_2(client))
        return flowOf(
            AccountSession(
                KoinAndroid.snapshotOf(client).value()
            )
        )
    }

    /**
     * Only missing keys get defaults: family mode off, tab "favorite_pref", system notifications
     * on, the other two off, DNS None. A stored DNS string matching no constant makes valueOf
     * throw IllegalArgumentException instead of falling back.
     */
    fun readSettings(preferences: g_2): AppSetting =
        AppSetting(
            FamilyMode = preferences.a(PrefKeys.familyModeEnabledKey) ?: false,

            personalCatalogActiveTab = RoomSql.personalCatalogTabOf(
                preferences.a(PrefKeys.personalCatalogKey) ?: "favorite_pref"
            ),

            PlayerSetting = readQualitySettings(preferences),

            setting = ErrorLogger(
                systemNotificationsEnabled =
                    preferences.a(PrefKeys.systemNotificationsEnabledKey) ?: true,

                subscriptionNotificationsEnabled =
                    preferences.a(PrefKeys.subscriptionNotificationsEnabledKey) ?: false,

                newReleaseNotificationsEnabled =
                    preferences.a(PrefKeys.newReleaseNotificationsEnabledKey) ?: false
            ),

            DnsMode = preferences.a(PrefKeys.dnsOverHttpsKey)
                ?.let(DnsMode::valueOf)
                ?: DnsMode.None
        )

    /**
     * Missing player keys default to true, except subtitles, which default to false; quality falls
     * back to "auto_quality" and scale to DataStoreError.Default.value.
     */
    fun readQualitySettings(
        preferences: g_2
    ): PlayerSetting =
        PlayerSetting(
            pip = preferences.a(PrefKeys.pipEnabledKey) ?: true,

            quality = CategoryDefaults.qualityOf(
                preferences.a(PrefKeys.preferredQualityKey) ?: "auto_quality"
            ),

            scale = CategoryDefaults.scaleOf(
                preferences.a(PrefKeys.preferredScaleKey) ?: DataStoreError.Default.value
            ),

            gestureVolume =
                preferences.a(PrefKeys.gestureVolumeKey) ?: true,

            pitchToZoom =
                preferences.a(PrefKeys.pitchToZoomEnabledKey) ?: true,

            gestureBrightness =
                preferences.a(PrefKeys.gestureBrightnessKey) ?: true,

            middleTap =
                preferences.a(PrefKeys.middleTapKey) ?: true,

            doubleTapToSeek =
                preferences.a(PrefKeys.doubleTapToSeekKey) ?: true,

            autoplay =
                preferences.a(PrefKeys.autoplayEnabledKey) ?: true,

            autoPip =
                preferences.a(PrefKeys.autoPipEnabledKey) ?: true,

            subtitle =
                preferences.a(PrefKeys.subtitlesEnabledKey) ?: false
        )
}
