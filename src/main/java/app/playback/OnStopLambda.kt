/*
 * Logs the stop and syncs watch history through its use case.
 */
package app.playback

import timber.log.Timber

internal suspend fun StreamViewModel.onStopLambda(): Unit {
    Timber.d("OnStop")
    syncHistoryOperationsUseCase.syncHistory()
}
