/*
 * Emits HistoryCleared, then calls syncIfLoggedIn on the history use case.
 */
package settings

import app.settings.HistoryCleared

suspend fun SettingContentComponent.emitHistoryBookmarksCleared() {
    events.emit(HistoryCleared)
    historyUseCase.syncIfLoggedIn()
}
