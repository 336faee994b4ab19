/*
 * Title, body and optional type, poster and content id for one notification.
 */
package app.pellavia.mobile.feat.fcm

data class NotificationData(
    val title: String,
    val body: String,
    val type: String? = null,
    val poster: String? = null,
    val contentId: String? = null,
)
