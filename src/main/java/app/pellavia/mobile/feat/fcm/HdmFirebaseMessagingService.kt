/*
 * Turns each incoming Firebase message into NotificationData and posts the notification that the
 * injected NotificationTypeManager builds for it. Messages with a notification payload supply
 * title, body and link; others are read from the data map. A missing title or body falls back to
 * fixed placeholder text.
 */
package app.pellavia.mobile.feat.fcm

import android.app.NotificationManager
import android.content.Context

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import org.koin.android.ext.android.inject

import timber.log.Timber

class HdmFirebaseMessagingService : FirebaseMessagingService() {

    private val notificationTypeManager by inject<NotificationTypeManager>()

    //The following method triggers every time the message is delivered to the application
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = remoteMessage.notification
        Timber.d(remoteMessage.toString())

        val data = if (notification != null) {
            // Here type is the link as a string, and poster and contentId stay null.
            NotificationData(
                title = notification.title.defaultTitle(),
                body = notification.body.defaultBody(),
                type = notification.link?.toString(),
            )
        } else {
            // Data-only messages carry the type under notification_type, plus optional poster and
            // content_id; each field is null when its key is absent.
            NotificationData(
                title = remoteMessage.data["title"].defaultTitle(),
                body = remoteMessage.data["body"].defaultBody(),
                type = remoteMessage.data["notification_type"],
                poster = remoteMessage.data["poster"],
                contentId = remoteMessage.data["content_id"]
            )
        }

        // The id is the current time in whole seconds, so two messages arriving within the same
        // second share an id, and the later one replaces the earlier.
        notificationManager.notify(
            (System.currentTimeMillis() / 1000).toInt(),
            notificationTypeManager.getNotificationByType(data)
        )
    }

    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun sendRegistrationToServer(token: String) {
        Timber.d("Token:$token")
    }

    private fun String?.defaultBody(): String {
        return this ?: "Тело уведомления. Похоже кто-то забыл указать указать правильные данные ¯\\_(ツ)_/¯"
    }

    private fun String?.defaultTitle(): String {
        return this ?: "Заголовок уведомления"
    }
}
