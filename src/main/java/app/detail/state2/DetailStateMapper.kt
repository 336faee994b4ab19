package app.detail.state2

/**
 * Maps [MediaDetailsState] to [MovieDetailUiState].
 * No API calls, no rendering — pure mapping.
 */
object DetailStateMapper {

    fun toUiState(detailState: MediaDetailsState): MovieDetailUiState {
        val details = detailState.media
        val currentHistoryMedia = detailState.currentHistoryMedia

        // Progress and duration are always reset to 0 here, whatever the history entry held. When
        // there is no history media, continueMedia is null.
        val mediaDetails = currentHistoryMedia?.copy(
            resumeLabel = "Продолжить просмотр",
            resumeText = details?.currentSeries()?.name ?: "",
            resumeProgress = 0L,
            resumeDuration = 0L,
            hasWatchedContent = details?.hasWatchedContent ?: false
        )

        // Falls back to the season name when the subtitle is empty
        val resumeLabel = details?.season()?.let { season ->
            season.subtitle?.let { resumeSubtitle ->
                if (resumeSubtitle.isEmpty()) season.name ?: "" else resumeSubtitle
            }
        } ?: ""
        // A missing similarMedia becomes an empty string, never null.
        val similarMedia = detailState.similarMedia ?: ""

        // The raw trailer value is kept as the item id. The extracted video id builds both the
        // thumbnail URL and videoId.
        val trailers = details?.trailer()?.map { trailerId ->
            val id = getYouTubeVideoId(trailerId)
            GenericItem(
                id = trailerId,
                thumbnailUrl = "https://img.youtube.com/vi/$id/hqdefault.jpg",
                videoId = id
            )
        } ?: emptyList()

        // continueLabel is "" when the season subtitle is null, even if the season has a name.
        return MovieDetailUiState(
            player = detailState.player,
            history = detailState.history,
            isLoadingPlayerData = detailState.isLoadingPlayerData,
            recommendedMedia = details,
            continueMedia = mediaDetails,
            similarMedia = similarMedia,
            continueLabel = resumeLabel,
            trailers = trailers
        )
    }
}
