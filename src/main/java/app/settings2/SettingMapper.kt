/*
 * Maps a SettingState to one of four settings models, selected by the index fixed at construction.
 */
package app.settings2

import app.settings.PushSettingModel
import app.settings.SettingModel
import app.settings.SettingsModel
import app.settings.SingleSettingModel
import app.settings.store.SettingState

class SettingMapper(private val index: Int) : Function1<SettingState, Any> {
    /**
     * Indexes 0 and 1 wrap all settings, 2 wraps only playerSetting, and 3 or any other index
     * falls back to SettingModel, so FOURTH yields SettingModel.
     */
    override fun invoke(settingState: SettingState): Any = when (index) {
        0 -> SettingsModel(settingState.settings)
        1 -> SingleSettingModel(settingState.settings)
        2 -> PushSettingModel(settingState.settings.playerSetting)
        else -> SettingModel(settingState.settings)
    }

    companion object {
        val FIRST: SettingMapper = SettingMapper(0)
        val SECOND: SettingMapper = SettingMapper(1)
        val THIRD: SettingMapper = SettingMapper(2)
        val FOURTH: SettingMapper = SettingMapper(3)
    }
}
