package app.feed

import app.featured2.FeaturedContentItem
import app.featured2.FeaturedSource
import ea.FavoriteRepositoryImpl
import favorites.FavoriteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

/**
 * Combines the shuffled featured items with the favorites stored for the featured content.
 */
class FeedRepository(
    private val featuredRepository: FeaturedSource,
    private val favoriteRepository: FavoriteRepository
) {
    /** Featured items as shuffled by the last [loadFeed]. */
    var shuffledItems: List<FeaturedContentItem> = emptyList()

    /**
     * Provides a reactive flow of the feed.
     *
     * @return Flow of the shuffled featured items, each marked when it is a favorite.
     */
    suspend fun loadFeed(): Flow<List<FeaturedContentItem>> {
        // transformLatest cancels the previous favorites query whenever the featured list changes.
        val favorites = featuredRepository
            .featuredContents()
            .transformLatest { featuredItems: List<FeaturedContentItem> ->
                val contentIds = featuredItems.map { it.item.id }
                // Throws if the repository is any other FavoriteRepository implementation.
                val repository = favoriteRepository as FavoriteRepositoryImpl
                val ids = contentIds.map { it.toString() }
                // The favorites rows whose id is one of the featured ids; deleted ones are left out.
                val rows = repository.favoriteDao.flowOnFavoriteByIds(ids) ?: flowOf(emptyList())
                // The empty list lets combine emit the feed before the query returns; repeated
                // identical rows are dropped, and the query runs on IO.
                emitAll(
                    rows.map { entities -> entities.filter { !it.isDeleted } }
                        .onStart { emit(emptyList()) }
                        .distinctUntilChanged()
                        .flowOn(Dispatchers.IO),
                )
            }
        val favoriteState = favorites.map { entities -> entities.map { it.id.toLong() } }
        // Suspends until featured content emits a non-empty list once; later featured changes do
        // not reshuffle until loadFeed runs again.
        val featured = featuredRepository.featuredContents().filter { it.isNotEmpty() }.first()
        shuffledItems = featured.shuffled()
        return combine(flowOf(shuffledItems), favoriteState) { items, favoriteIds ->
            items.map { it.copy(isFavorite = it.item.id in favoriteIds) }
        }
    }
}
