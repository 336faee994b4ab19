/*
 * Wraps one AppSetting in the property setting; toString prints it as Model.
 */
package app.settings

import settings.model.AppSetting

data class SettingModel(
    val setting: AppSetting
) {
    override fun toString(): String = "Model(setting=$setting)"
}
