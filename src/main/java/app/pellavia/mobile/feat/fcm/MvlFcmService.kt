package app.pellavia.mobile.feat.fcm

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build

import app.pellavia.mobile.R

import channels.NotificationChannelHelper

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import e3.c0_2
import e3.e0_2

import e7.h0_2

import f3.l_2

import logging.AppLog

import notification.AppContextHolder
import notification.NotificationData

import org.koin.android.ext.android.inject

import registration.RegistrationApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class MvlFcmService : FirebaseMessagingService() {
    private val notificationHelper: AppContextHolder by inject()
    private val registrationApi: RegistrationApi by inject()
    /**
     * SupervisorJob keeps one failed token upload from cancelling the scope for later launches.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Check if message contains a notification payload.
        val remoteNotification = remoteMessage.notification
        AppLog.AppLogger.log(remoteMessage.toString())
        // A notification payload wins over the data map. Only the data branch fills
        // notificationType and contentId. A missing title or body falls back to fixed text.
        val notificationData = if (remoteNotification != null) {
            NotificationData(
                title = remoteNotification.title ?: "Заголовок уведомления",
                body = remoteNotification.body ?: "Тело уведомления. Похоже кто-то забыл указать указать правильные данные ¯\\_(ツ)_/¯",
                imageUrl = remoteNotification.imageUrl?.toString(),
            )
        } else {
            NotificationData(
                title = remoteMessage.getData()["title"] ?: "Заголовок уведомления",
                body = remoteMessage.getData()["body"] ?: "Тело уведомления. Похоже кто-то забыл указать указать правильные данные ¯\\_(ツ)_/¯",
                notificationType = remoteMessage.getData()["notification_type"],
                imageUrl = remoteMessage.getData()["poster"],
                contentId = remoteMessage.getData()["content_id"],
            )
        }

        // The id is whole seconds, e.g. 1700000000123 ms gives 1700000000. Two messages in the
        // same second share an id, so the later replaces the earlier.
        val id: Int = (System.currentTimeMillis() / 1000).toInt()
        notificationHelper.apply {
            // Channels exist only from API 26, and the channel is re-created on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannelHelper.prepare()
                val channel = NotificationChannelHelper.createChannel()
                (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                    .createNotificationChannel(channel)
            }

            val deepLinkBuilder = h0_2(context)
            deepLinkBuilder.d()
            h0_2.c(deepLinkBuilder)
            val pendingIntent = deepLinkBuilder.a()

            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // On API 26 and later, a notification posted to a channel id that does not exist is
            // not shown.
            val notificationBuilder = e0_2(context, "app_update_id")
            with(notificationBuilder) {
                s(R.drawable.ic_notification_logo_active)
                i(notificationData.title)
                d(true)
                h(notificationData.body)
                f(l_2.getColor(context, R.color.extraColor))
                o()
                j(2)
                t(soundUri)
                u(c0_2().apply { f(notificationData.body) })
                g(pendingIntent)
                e()
            }

            notificationManager.notify(id, notificationBuilder.b())
        }
    }

    override fun onNewToken(token: String) {
        uploadToken(token)
    }

    fun uploadToken(token: String) {
        // The upload runs on Dispatchers.Default, so onNewToken returns without waiting for it.
        serviceScope.launch {
            registrationApi.registerToken(token)
        }
    }
}
