package settings.model

/**
 * Which notifications the user wants: system ones on, subscriptions and new releases off until
 * chosen.
 */
data class ErrorLogger(
    val systemNotificationsEnabled: Boolean = true,
    val subscriptionNotificationsEnabled: Boolean = false,
    val newReleaseNotificationsEnabled: Boolean = false
)
