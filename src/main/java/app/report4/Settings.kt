/*
 * Screen carrying the settings root component, compared through that component by data class
 * equality.
 */
package app.report4

import app.settings.SettingRootComponent

data class SettingsScreen(
    val component: SettingRootComponent,
) : Screen()
