package app.feed

import app.featured2.FeaturedContentItem
import app.featured2.FeaturedSource
import app.util.ComposeHelpers
import favorites2.FavoriteQuery
import ea.FavoriteRepositoryImpl
import store.FlowWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import repository.FavoriteRepository
import shared.ComposeIntrinsics
import sql.RoomSql

/**
 * Combines the shuffled featured items with the favorites stored for the featured content.
 */
class FeedRepository(
    private val featuredRepository: FeaturedSource,
    private val favoriteRepository: FavoriteRepository
) {
    /** Featured items as shuffled by the last [loadFeed]. */
    var shuffledItems: List<Any?> = emptyList()

    /**
     * Provides a reactive flow of the feed.
     *
     * @return Flow combining the shuffled featured items with the favorites of the featured content.
     */
    suspend fun loadFeed(): Flow<Any?> {
        // transformLatest cancels the previous favorites query whenever the featured list changes.
        val favorites = featuredRepository
            .featuredContents()
            .transformLatest { featuredItems: List<FeaturedContentItem> ->
                val contentIds = featuredItems.map { it.item.id }
                // Throws if the repository is any other FavoriteRepository implementation.
                val repository = favoriteRepository as FavoriteRepositoryImpl
                val ids = contentIds.map { it.toString() }
                val dao = repository.favoriteDao
                // Query the favorites rows whose id is one of the featured ids
                val builder = StringBuilder()
                builder.append("SELECT * FROM favorites WHERE id in (")
                val size = ids.size
                // One placeholder per id, so the bound argument count equals size.
                ComposeIntrinsics.appendPlaceholders(size, builder)
                val sql = builder.append(")").toString()
                val statement = RoomSql.acquire(size, sql)
                // Statement bind indices start at 1.
                var index = 1
                for (id in ids) {
                    statement.bindString(index, id)
                    index++
                }
                val tables = arrayOf("favorites")
                val rows = ComposeHelpers.createFlow(dao.database, tables, FavoriteQuery(dao, statement, 1))
                // The empty list lets combine emit the feed before the query returns; repeated
                // identical rows are dropped, and the query runs on IO.
                emitAll(
                    FlowWrapper(rows, 5)
                        .onStart { emit(emptyList()) }
                        .distinctUntilChanged()
                        .flowOn(Dispatchers.IO),
                )
            }
        val favoriteState = FlowWrapper(favorites, 13)
        // Suspends until featured content emits once; later featured changes do not reshuffle
        // until loadFeed runs again.
        val featured = FlowWrapper(featuredRepository.featuredContents(), 12).first()
        shuffledItems = featured.shuffled()
        return combine(flowOf(shuffledItems), favoriteState) { items, state -> items to state }
    }
}
