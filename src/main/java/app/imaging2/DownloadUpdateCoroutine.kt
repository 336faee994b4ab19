/*
 * Enqueues a one-time WorkManager download of the update file, which needs a connected network,
 * then follows that work's state and reports back to the store. Each finished outcome dispatches
 * Choice.ONE to clear the download flag, and failures also publish an UpdateError label.
 */
package app.imaging2

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.lifecycle.asFlow
import app.pellavia.mobile.feat.update.viewmodel.FileDownloadWorker
import app.update.UpdateFile
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.flow.collectLatest

internal suspend fun downloadUpdateCoroutine(
    workManager: WorkManager,
    updateInfo: UpdateFile,
    store: CoroutineExecutorScope<State, Any, UpdateError>
){

    val onSuccess: (uri: String) -> Unit = {
        store.dispatch(Choice.ONE)
    }
    val onComplete = {
        store.dispatch(Choice.ONE)
    }

    val onError: (error: String) -> Unit = {
        store.dispatch(Choice.ONE)
        store.publish(UpdateError(it))
    }

    // The file name and type are fixed, while the URL and hash come from updateInfo.
    // FileDownloadWorker reads these keys.
    val data = Data.Builder().apply {
        putString("key_file_name", "Vistaplay-Update.apk")
        putString("key_file_url", updateInfo.url)
        putString("key_file_type", "APK")
        putString("md5Hash", updateInfo.md5Hash)
    }

    // define worker data requirement constraints
    val constraint = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val oneTimeRequest = OneTimeWorkRequestBuilder<FileDownloadWorker>()
        .setConstraints(constraint)
        .setInputData(data.build())
        .build()

    // The work is enqueued before it is observed, so the id used below already refers to scheduled
    // work.
    workManager.enqueue(oneTimeRequest)

    // A LiveData flow does not complete on its own, so this call suspends for as long as the
    // caller's scope lives. Null infos are skipped.
    workManager.getWorkInfoByIdLiveData(oneTimeRequest.id).asFlow().collectLatest { info ->
        info ?: return@collectLatest

        when(info.state){
            WorkInfo.State.SUCCEEDED -> {
                val songUri = info?.outputData?.getString("key_file_uri") ?: ""
                onSuccess.invoke(songUri)
            }
            WorkInfo.State.FAILED -> {
                onError.invoke("Downloading failed!")
            }
            // RUNNING sends nothing, so the reducer keeps isDownloadUpdate set
            // until the worker finishes.
            WorkInfo.State.RUNNING -> Unit
            WorkInfo.State.ENQUEUED -> Unit
            else -> {
                // Covers BLOCKED and CANCELLED, which are both reported as an error.
                onError.invoke("Something went wrong")
            }
        }
    }

}
