/*
 * App settings: an update-notification flag, on by default, plus player settings.
 */
package app.pellavia.mobile.domain.setting.model

import settings.model.PlayerSetting

data class AppSettingDTO(
    val updateNotificationEnabled: Boolean = true,

    val playerSetting: PlayerSetting
)
