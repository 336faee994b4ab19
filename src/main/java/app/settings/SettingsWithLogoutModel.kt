/*
 * Pairs an AppSetting with whether a logout button shows; toString prints it as Model.
 */
package app.settings

import settings.model.AppSetting

data class SettingsWithLogoutModel(
    val settings: AppSetting,
    val isShowLogoutButton: Boolean
) {
    override fun toString(): String =
        "Model(settings=$settings, isShowLogoutButton=$isShowLogoutButton)"
}
