package app.detail.state2

import app.detail.state.DetailViewState
import app.playlist.DetailsViewState

/**
 * Maps the detail store's [DetailsViewState] to the page's [DetailViewState].
 * No API calls, no rendering — pure mapping.
 */
object DetailStateMapper : (DetailsViewState) -> DetailViewState {

    override fun invoke(detailState: DetailsViewState): DetailViewState {
        val details = detailState.contentDetail

        // The raw trailer value is kept as the item id. The extracted video id builds both the
        // thumbnail URL and videoId.
        val trailers = details?.trailers?.map { trailerId ->
            val id = getYouTubeVideoId(trailerId)
            GenericItem(
                id = trailerId,
                thumbnailUrl = "https://img.youtube.com/vi/$id/hqdefault.jpg",
                videoId = id
            )
        } ?: emptyList()

        // The title falls back to "" while neither the input nor the detail has given one.
        return DetailViewState(
            isLoading = detailState.isLoading,
            hasError = detailState.hasError,
            isFavorite = detailState.isFavorite,
            content = details,
            history = detailState.historyItem,
            poster = detailState.poster,
            title = detailState.title ?: "",
            trailers = trailers
        )
    }

    /**
     * The video id of a YouTube link (watch?v=, youtu.be/ or embed/), or the value itself when it
     * is already an id.
     */
    fun getYouTubeVideoId(url: String): String =
        Regex("(?:v=|youtu\\.be/|embed/)([A-Za-z0-9_-]{6,})").find(url)?.groupValues?.get(1) ?: url
}

/**
 * A trailer: the link it opens (id), its thumbnail and its YouTube video id.
 */
data class GenericItem(val id: String, val thumbnailUrl: String, val videoId: String)
