package settings

import kotlinx.coroutines.flow.Flow
import settings.model.AppSetting
import settings.model.PlayerSetting
import settings.model.SettingsConfig

/**
 * The user's app and player settings, kept in the preferences, and the remote switches.
 */
interface SettingRepository {
    /** The last loaded or saved settings. */
    var settings: AppSetting

    /** Reads the stored settings into [settings]. */
    fun load()

    fun getSettingsFlow(): Flow<SettingsConfig>

    fun observeSettings(): Flow<AppSetting>

    val playerSettings: Flow<PlayerSetting>

    suspend fun saveSettings(setting: AppSetting)
}
