/*
 * Combines a SettingState with the account State into a settings UI model selected by a fixed
 * index.
 */
package app.settings2

import app.account.store.AccountAuthState
import app.account.store.State
import app.settings.NotificationSettingsModel
import app.settings.SettingsWithLogoutModel
import app.settings.store.SettingState

class SettingCombiner(
    private val index: Int
) : Function2<SettingState, State, Any> {
    /**
     * Index 0 yields SettingsWithLogoutModel with all settings, and any other index yields
     * NotificationSettingsModel with only the notification settings. The flag is true only when
     * authState is an AccountAuthState, so SECOND with another auth state gives false.
     */
    override fun invoke(settingState: SettingState, applicationState: State): Any = when (index) {
        0 -> SettingsWithLogoutModel(settingState.settings, applicationState.authState is AccountAuthState)
        else -> NotificationSettingsModel(settingState.settings.notificationSettings, applicationState.authState is AccountAuthState)
    }

    companion object {
        val FIRST: SettingCombiner = SettingCombiner(0)
        val SECOND: SettingCombiner = SettingCombiner(1)
    }
}
