package settings

import app.settings.FavoritesCleared

/**
 * emit suspends until current collectors take the event; sync runs only afterwards.
 */
suspend fun SettingContentComponent.emitFavoritesCleared() {
    events.emit(FavoritesCleared)
    favoriteUseCase.syncEmptyFavorites()
}
