/*
 * Receives Firebase Cloud Messaging pushes, turns each into a NotificationData, and posts it as a
 * high-priority notification that opens mainFragment of main_graph, with a content link attached
 * when the push carries a content_id. New registration tokens go to RegistrationApi on a
 * background coroutine scope. The injected ContextHolder supplies the context for the channel,
 * strings, colour and deep link. The service's own NotificationManager posts the notification.
 */
package app.pellavia.mobile.feat.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import app.pellavia.mobile.R

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder

import app.context2.ContextHolder

import notification.NotificationData

import org.koin.android.ext.android.inject

import remote.RegistrationApi

import timber.log.Timber

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MvlFcmService : FirebaseMessagingService() {
    private val notificationHelper: ContextHolder by inject()
    private val registrationApi: RegistrationApi by inject()
    /**
     * SupervisorJob keeps one failed upload child from cancelling the scope for later uploads.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Check if message contains a notification payload.
        val remoteNotification = remoteMessage.notification
        Timber.d(remoteMessage.toString())
        // A notification payload wins over the data map. Only the data branch fills
        // type and contentId. A missing title or body falls back to fixed text.
        val notificationData = if (remoteNotification != null) {
            NotificationData(
                title = remoteNotification.title ?: "Заголовок уведомления",
                body = remoteNotification.body ?: "Тело уведомления. Похоже кто-то забыл указать указать правильные данные ¯\\_(ツ)_/¯",
                poster = remoteNotification.imageUrl?.toString(),
            )
        } else {
            NotificationData(
                title = remoteMessage.getData()["title"] ?: "Заголовок уведомления",
                body = remoteMessage.getData()["body"] ?: "Тело уведомления. Похоже кто-то забыл указать указать правильные данные ¯\\_(ツ)_/¯",
                type = remoteMessage.getData()["notification_type"],
                poster = remoteMessage.getData()["poster"],
                contentId = remoteMessage.getData()["content_id"],
            )
        }

        // Epoch seconds cast to Int serve as both notification id and PendingIntent request code,
        // e.g. 1,700,000,000,500 ms gives 1,700,000,000, so two pushes within one second replace
        // each other.
        val id: Int = (System.currentTimeMillis() / 1000).toInt()
        notificationHelper.apply {
            // Channels exist only from API 26; re-creating the same id on every message leaves the
            // existing channel in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    "app_update_id",
                    context.getString(R.string.push_channel_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            }

            val deepLinkBuilder = NavDeepLinkBuilder(context)
            deepLinkBuilder.setGraph(R.xml.main_graph)
            deepLinkBuilder.setDestination(R.id.mainFragment)
            // The content's web link is the intent's data, which MainActivity hands to the root.
            val pendingIntent = deepLinkBuilder.createTaskStackBuilder().apply {
                notificationData.contentId?.let { editIntentAt(0)?.data = Uri.parse("https://video.example/w/$it") }
            }.getPendingIntent(id, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)!!

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // This channel id must match the one created above, or the notification is not shown
            // on API 26 and later.
            val notificationBuilder = NotificationCompat.Builder(context, "app_update_id")
            with(notificationBuilder) {
                setSmallIcon(R.drawable.ic_notification_logo_active)
                setContentTitle(notificationData.title)
                setAutoCancel(true)
                setContentText(notificationData.body)
                setColor(ContextCompat.getColor(context, R.color.extraColor))
                setShowWhen(true)
                // Priority only takes effect below API 26, where no channel importance exists.
                setPriority(NotificationCompat.PRIORITY_MAX)
                setSound(soundUri)
                setStyle(NotificationCompat.BigTextStyle().bigText(notificationData.body))
                setContentIntent(pendingIntent)
                setChannelId("app_update_id")
            }

            // Posted through the service's manager from the start of the method, under the same id
            // as the PendingIntent.
            notificationManager.notify(id, notificationBuilder.build())
        }
    }

    /**
     * Firebase calls this when a token is first issued or rotated.
     */
    override fun onNewToken(token: String) {
        uploadToken(token)
    }

    /**
     * Launches on the Default dispatcher and returns before sendRequest completes.
     */
    fun uploadToken(token: String) {
        serviceScope.launch {
            registrationApi.sendRequest(token)
        }
    }
}
