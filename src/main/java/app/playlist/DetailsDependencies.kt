/*
 * Bundles what the details store needs: a store factory, repositories, favorite use cases and
 * account access, plus three feature flags that are fixed to true here and read only when the
 * store's executor is built.
 */
package app.playlist

import repository.HistoryRepository
import app.auth.flow.AccountRepository
import app.source.ContentRepository
import app.title.ContentDetailUseCase
import com.arkivanov.mvikotlin.core.store.StoreFactory
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import favorites.FavoriteRepository

class DetailsDependencies(
    val storeFactory: StoreFactory,
    val contentRepository: ContentRepository,
    val historyRepository: HistoryRepository,
    val getContentDetailUseCase: ContentDetailUseCase,
    val addToFavoriteUseCase: FavoriteRemover,
    val removeFromFavoriteUseCase: FavoriteDeleter,
    val accountRepository: AccountRepository,
    val favoriteRepository: FavoriteRepository,
) {
    val isDetailsEnabled = true
    val isFavoritesEnabled = true
    val isHistoryEnabled = true
}
