package app.home2

import app.feed.FeedRepository
import app.store.AbstractStore
import kotlinx.coroutines.flow.collectLatest

class ContentWatcher(
    val source: FeedRepository,
    val dispatcher: AbstractStore,
) {

    suspend operator fun invoke() {
        // Suspends while the feed flow runs; a newer list cancels a dispatch that has not
        // finished.
        source.loadFeed().collectLatest {
            dispatcher.dispatchAction(FeaturedChanged(featured = it))
        }
    }
}
