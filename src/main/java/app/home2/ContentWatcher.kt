/*
 * Streams the feed into the bootstrapper, dispatching each emitted list as a FeaturedChanged
 * action.
 */
package app.home2

import app.feed.FeedRepository
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapperScope
import kotlinx.coroutines.flow.collectLatest

class ContentWatcher(
    val source: FeedRepository,
    val dispatcher: CoroutineBootstrapperScope<HomeStoreAction>,
) {

    suspend operator fun invoke() {
        // collectLatest drops an unfinished dispatch once a newer feed list arrives.
        source.loadFeed().collectLatest {
            dispatcher.dispatch(FeaturedChanged(featured = it))
        }
    }
}
