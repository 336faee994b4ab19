package common

import app.feed.FeedRefresher
import app.feed.FeedRepository
import app.home2.FeatureStore
import com.arkivanov.mvikotlin.core.store.StoreFactory
import domain.home.ContentFetcher
import favorite.FavoriteDeleter
import favorite.FavoriteRemover
import repository.HistoryRepository

/**
 * The home store over the featured slides, the home rows, the watch history and the favorite
 * writers.
 */
fun createFeatureStore(
    storeFactory: StoreFactory,
    feedRefresher: FeedRefresher,
    feedRepository: FeedRepository,
    historyRepository: HistoryRepository,
    contentFetcher: ContentFetcher,
    favoriteRemover: FavoriteRemover,
    favoriteDeleter: FavoriteDeleter,
): FeatureStore = FeatureStore(
    storeFactory,
    feedRefresher,
    feedRepository,
    historyRepository,
    contentFetcher,
    favoriteRemover,
    favoriteDeleter,
)
