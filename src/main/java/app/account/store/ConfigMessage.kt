/*
 * Carries settings config; the reducer copies its enableAuth flag into State.
 */
package app.account.store

import settings.model.SettingsConfig

class ConfigMessage(
    val config: SettingsConfig
) : AccountMessage()
