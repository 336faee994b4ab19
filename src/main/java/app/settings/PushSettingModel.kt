/*
 * Wraps one PlayerSetting; toString replaces the data-class default, printing it as Model.
 */
package app.settings

import settings.model.PlayerSetting

data class PushSettingModel(
    val setting: PlayerSetting
) {
    override fun toString(): String = "Model(setting=$setting)"
}
