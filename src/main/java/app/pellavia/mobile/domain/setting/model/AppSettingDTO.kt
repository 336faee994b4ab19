package app.pellavia.mobile.domain.setting.model

/**
 * playerSetting has no default, so every construction must pass one.
 */
data class AppSettingDTO(
    val updateNotificationEnabled: Boolean = true,

    val playerSetting: PlayerSettingDTO
)
