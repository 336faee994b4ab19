package app.report4

import app.settings.SettingRootComponent

/**
 * copy and equality are generated over the single component property
 */
data class Settings(
    private val component: SettingRootComponent,
) : Screen()
