/*
 * Downloads a file under WorkManager and hands it to the Android package installer. doWork reads
 * the URL, name, extension and hash from input data, shows an ongoing indeterminate notification
 * while downloadFile runs, then cancels it and starts an install intent for the returned URI. That
 * URI's string is the success output. Missing input, a thrown download error or a null URI give
 * failure.
 */
package app.pellavia.mobile.feat.update.viewmodel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.pellavia.mobile.R
import download.downloadFile
import timber.log.Timber

class FileDownloadWorker(
        private val context: Context,
        workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Absent keys become empty strings, so the check below rejects missing and empty values
        // alike; md5Hash is passed on unchecked.
        val fileUrl = inputData.getString("key_file_url") ?: ""
        val fileName = inputData.getString("key_file_name") ?: ""
        val fileExtension = inputData.getString("key_file_type") ?: ""
        val md5Hash = inputData.getString("md5Hash") ?: ""

        Timber.d("doWork: $fileUrl | $fileName | $fileExtension | $md5Hash")

        if (fileName.isEmpty() || fileExtension.isEmpty() || fileUrl.isEmpty()) {
            return Result.failure()
        }

        // Notification channels exist only from API 26; creating one that already exists with the
        // same values does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            val channel = NotificationChannel(
                    FILE_DOWNLOAD_WORKER_CHANNEL_ID,
                    "Update worker channel",
                    NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Update app worker, show notification when download new version"
            }
            notificationManager?.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(context, FILE_DOWNLOAD_WORKER_CHANNEL_ID).apply {
            setSmallIcon(R.drawable.ic_notification_logo)
            setContentText("Downloading $fileName...")
            setOngoing(true)
            setProgress(0, 0, true)
        }

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(FILE_DOWNLOAD_WORKER_NOTIFICATION_ID, notificationBuilder.build())

        val fileUriResult = runCatching {
            downloadFile(fileName, fileExtension, fileUrl, md5Hash, context)
        }

        // The notification is cancelled on this path too, otherwise the ongoing notification would
        // stay after the worker ends.
        if (fileUriResult.exceptionOrNull() != null) {
            notificationManager.cancel(FILE_DOWNLOAD_WORKER_NOTIFICATION_ID)
            return Result.failure()
        }

        notificationManager.cancel(FILE_DOWNLOAD_WORKER_NOTIFICATION_ID)

        // A null URI without an exception skips this block and ends in failure below.
        fileUriResult.getOrNull()?.also { fileUri ->
            Timber.d("Try install apk file ${fileUri.path}")

            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(fileUri, "application/vnd.android.package-archive")
                // NEW_TASK is required to start an activity from a non-activity context, and the
                // read grant lets the installer open the content URI.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // If no app handles the intent, the error is only printed and the work still reports
            // success.
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }

            return Result.success(
                    workDataOf(
                            "key_file_uri" to fileUri.toString()
                    )
            )
        }

        return Result.failure()
    }

}

private const val FILE_DOWNLOAD_WORKER_CHANNEL_ID = "download_file_worker_channel_291"
private const val FILE_DOWNLOAD_WORKER_NOTIFICATION_ID = 291
