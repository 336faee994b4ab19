package app.playback

import logging.AppLog

internal suspend fun StreamViewModel.onStopLambda(): Unit {
    AppLog.log("OnStop")
    // Syncs watch progress when playback stops.
    syncHistoryOperations.syncHistory()
}
