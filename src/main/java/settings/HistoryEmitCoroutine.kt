package settings

import app.settings.HistoryBookmarksCleared

/**
 * Collectors receive the event before the history sync starts.
 */
suspend fun SettingContentComponent.emitHistoryBookmarksCleared() {
    events.emit(HistoryBookmarksCleared)
    historyUseCase.syncIfLoggedIn()
}
