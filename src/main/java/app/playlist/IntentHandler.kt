package app.playlist

import app.GeneralUtils
import app.engine.favorites.FavoriteItem
import kotlinx.coroutines.launch

/**
 * Kind picks the branch: 0 fetches playback info, 1 starts FetchDetailsJob, and any other value
 * toggles a favorite.
 */
private class IntentHandler(
    private val kind: Int,
    private val store: DetailsDependencies,
) : (ak.e_2, Any) -> Unit {
    override fun invoke(store: ak.e_2, intent: Any) {
        when (kind) {
            0 -> {
                // Kind 0 takes no payload, so the intent must be null.
                GeneralUtils.requireNull(intent)
                (store.e() as DetailsState).contentId?.let { contentId ->
                    store.launch {
                        // The store parameter shadows the field, so the dependencies are reached
                        // through this@IntentHandler.
                        val playlistResult = this@IntentHandler.store.contentRepository.fetchPlaybackInfo(contentId)
                        store.d(PlaylistFetched(playlistResult))
                    }
                }
            }
            1 -> {
                intent as AccountProvider
                (store.e() as DetailsState).contentDetail?.let { contentDetail ->
                    val entity = FetchDetailsJob(
                        this.store.historyRepository, contentDetail.id, store
                    )
                    store.launch(block = entity)
                }
            }
            else -> {
                // A wrong intent type throws ClassCastException here; a null contentDetail
                // launches nothing.
                intent as ToggleIntent
                (store.e() as DetailsState).contentDetail?.let { detail ->
                    val playlistEntity = FavoriteItem(
                        id = detail.id,
                        title = detail.title.title,
                        poster = detail.posters.poster,
                        country = detail.country,
                    )
                    val toggleFavoriteJob = ToggleFavoriteJob(
                        store, this@IntentHandler.store, playlistEntity
                    )
                    store.launch(block = toggleFavoriteJob)
                }
            }


        }
    }
}
