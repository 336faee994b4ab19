package app.pellavia.mobile.domain.setting

import app.pellavia.mobile.domain.setting.model.AppSettingDTO
import app.pellavia.mobile.domain.setting.model.PlayerSettingDTO

/**
 * Player settings can be read alone or nested inside AppSettingDTO.playerSetting.
 */
interface SettingRepository {
    suspend fun getAppSetting(): AppSettingDTO

    suspend fun getPlayerSetting(): PlayerSettingDTO

    suspend fun updateAppSetting(setting: AppSettingDTO)

    suspend fun updatePlayerSetting(setting: PlayerSettingDTO)
}
