package app.settings2

/**
 * Which model each settings section reads from the settings store's state.
 */
object SettingStoreFactories {
    /** The content section: SettingsModel. */
    val settingStateToModel = SettingMapper.FIRST

    /** The network section: SingleSettingModel. */
    val mainMapper = SettingMapper.SECOND

    /** The player section: PushSettingModel. */
    val bookmarksMapper = SettingMapper.THIRD

    /** The UI section: SettingModel. */
    val contentMapper = SettingMapper.FOURTH

    /** The main list: SettingsWithLogoutModel. */
    val settingsCombiner = SettingCombiner.FIRST

    /** The notification section: NotificationSettingsModel. */
    val viewStateCombiner = SettingCombiner.SECOND
}
