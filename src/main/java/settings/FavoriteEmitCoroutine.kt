/*
 * Emits HistoryBookmarksCleared, then calls syncEmptyFavorites on the favorites use case.
 */
package settings

import app.settings.HistoryBookmarksCleared

suspend fun SettingContentComponent.emitFavoritesCleared() {
    events.emit(HistoryBookmarksCleared.INSTANCE)
    favoriteUseCase.syncEmptyFavorites()
}
