/*
 * Wraps one AppSetting under settings; its toString prefix is Model, not SettingsModel.
 */
package app.settings

import settings.model.AppSetting

data class SettingsModel(
    val settings: AppSetting
) {
    override fun toString(): String = "Model(settings=$settings)"
}
