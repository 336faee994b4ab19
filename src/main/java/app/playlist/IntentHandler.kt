package app.playlist

import app.engine.favorites.FavoriteItem
import app.history.sync2.HistorySyncManager
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import kotlinx.coroutines.launch

/**
 * Kind picks the branch: 0 fetches playback info, 1 reads the history again, and any other value
 * toggles a favorite.
 */
class IntentHandler(
    private val kind: Int,
    private val store: DetailsDependencies,
) : (CoroutineExecutorScope<DetailsViewState, DetailsMessage, Nothing>, DetailsIntent) -> Unit {
    override fun invoke(store: CoroutineExecutorScope<DetailsViewState, DetailsMessage, Nothing>, intent: DetailsIntent) {
        when (kind) {
            0 -> {
                store.state().contentId?.let { contentId ->
                    store.launch {
                        // contentId is captured before launch, so a later state change does not
                        // alter which content is fetched.
                        val playlistResult = this@IntentHandler.store.contentRepository.fetchPlaybackInfo(contentId)
                        store.dispatch(PlaylistReceived(playlistResult))
                    }
                }
            }
            1 -> {
                // Inside let, this is still the handler, so this.store on the next line is the
                // dependency holder; its cast throws ClassCastException in invoke, before any
                // launch, if the repository has another type.
                store.state().contentDetail?.let { contentDetail ->
                    val historyRepository = this.store.historyRepository as HistorySyncManager
                    store.launch {
                        store.dispatch(HistoryLoaded(historyRepository.getHistoryItem(contentDetail.id)))
                    }
                }
            }
            else -> {
                // A null contentDetail launches nothing.
                store.state().contentDetail?.let { detail ->
                    val playlistEntity = FavoriteItem(
                        id = detail.id,
                        title = detail.displayTitle,
                        poster = detail.posters.medium,
                        country = detail.country,
                    )
                    // The favorite is built from the detail snapshot taken when invoke ran.
                    val toggleFavoriteJob = ToggleFavoriteJob(
                        store, this@IntentHandler.store, playlistEntity
                    )
                    store.launch { toggleFavoriteJob.run() }
                }
            }


        }
    }
}
