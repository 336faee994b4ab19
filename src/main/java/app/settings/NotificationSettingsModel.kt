/*
 * Pairs an ErrorLogger setting with a flag for enabling notification toggles; toString prints it
 * as Model.
 */
package app.settings

import settings.model.ErrorLogger

data class NotificationSettingsModel(
    val setting: ErrorLogger,
    val isEnableNotificationToggles: Boolean
) {
    override fun toString(): String =
        "Model(setting=$setting, isEnableNotificationToggles=$isEnableNotificationToggles)"
}
