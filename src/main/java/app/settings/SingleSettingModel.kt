/*
 * Wraps one AppSetting; equality comes from the data class, and toString prints it as Model.
 */
package app.settings

import settings.model.AppSetting

data class SingleSettingModel(
    val setting: AppSetting
) {
    override fun toString(): String = "Model(setting=$setting)"
}
