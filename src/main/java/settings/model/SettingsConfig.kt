package settings.model

/**
 * Switches that come from the remote configuration rather than from the user.
 */
data class SettingsConfig(
    val enableAuth: Boolean
)
