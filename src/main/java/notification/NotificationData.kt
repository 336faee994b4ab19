package notification

/**
 * Content of a received notification.
 */
public data class NotificationData(
    val title: String,
    val body: String,
    val type: String? = null,
    val poster: String? = null,
    val contentId: String? = null,
)
