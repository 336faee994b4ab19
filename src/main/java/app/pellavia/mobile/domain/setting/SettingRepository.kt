/*
 * Suspending contract for reading and saving app-wide and player settings, so callers must invoke
 * every method from a coroutine.
 */
package app.pellavia.mobile.domain.setting

import app.pellavia.mobile.domain.setting.model.AppSettingDTO
import settings.model.PlayerSetting

interface SettingRepository {
    suspend fun getAppSetting(): AppSettingDTO

    suspend fun getPlayerSetting(): PlayerSetting

    suspend fun updateAppSetting(setting: AppSettingDTO)

    suspend fun updatePlayerSetting(setting: PlayerSetting)
}
