package favorite

import app.engine.favorites.FavoriteItem
import app.util.ComposeHelpers
import dbutil.DbUtils
import ea.FavoriteRepositoryImpl
import favorites2.FavoriteWriter
import favoritedomain.FavoriteRepository
import kotlinx.coroutines.flow.update
import syncdomain.SyncRepository
import app.paging.events.AppendEvent

class FavoriteRemover(
    private val favoriteRepository: FavoriteRepository,
    private val syncRepository: SyncRepository
) {
    suspend fun removeFavorite(item: FavoriteItem) {
        // Works on the repository implementation's id cache and DAO directly
        val repository = favoriteRepository as FavoriteRepositoryImpl
        // The cached id set drops the item before the database write, so observers see the removal
        // first.
        repository.favoriteIds.update { it - item.id }
        val entity = ComposeHelpers.toNewFavoriteEntity(item)
        val dao = repository.favoriteDao
        DbUtils.execute(dao.database, FavoriteWriter(dao, entity, 0))
        syncRepository.saveFavorite(item.id, AppendEvent.instance)
    }
}
