/*
 * Groups app-wide settings, each with a default so AppSetting() gives the starting configuration,
 * with player options nested in PlayerSetting.
 */
package settings.model

data class AppSetting(
    val familyModeEnabled: Boolean = false,
    val personalCatalogActiveTab: PersonalCatalogTab = PersonalCatalogTabDefaults.defaultTab,
    val playerSetting: PlayerSetting = PlayerSetting(),
    val notificationSettings: ErrorLogger = ErrorLogger(),
    val dns: DnsMode = DnsMode.None
)
