/*
 * Carries the full detail of one content item, from titles, posters and credits to viewing
 * history, playback playlist and similar items, as an immutable value that is changed only by
 * copying.
 */
package app.title

import app.catalog.model.Playlist
import app.catalog.model.VideoListItem
import history.HistoryItem

/**
 * Detail of one item. When playlists are loaded, ContentDetailUseCase overwrites the pritator,
 * serial, stream and playlist fields.
 */
data class ContentDetail(
    val id: String,
    val title: Title,
    val posters: Poster,
    val description: String,
    val hasDubbers: Boolean,
    val defaultPritatorId: String?,
    val defaultPritatorName: String?,
    val isSerial: Boolean,
    val hasStream: Boolean,
    val ratings: List<Rating>,
    val country: String,
    val releaseDate: String?,
    val releaseYear: String?,
    val genres: List<String>,
    val ageLimit: AgeLimit?,
    val duration: String?,
    val formattedDuration: String,
    val type: String,
    val hasPlaylist: Boolean,
    val directors: List<String>,
    val actors: List<String>,
    val producers: List<String>,
    val composers: List<String>,
    val history: HistoryItem?,
    val playlist: Playlist?,
    val trailers: List<String>,
    val isFavorite: Boolean,
    val isInvertedPritator: Boolean,
    val isAnime: Boolean,
    val enable: Boolean,
    val similarContents: List<VideoListItem>
) {
    /**
     * Falls back to the original title when the main title is empty, and to an empty string when
     * the original title is null; for example, title "" with original "Akira" gives "Akira".
     */
    val displayTitle: String get() = title.title.ifEmpty { title.originalTitle.orEmpty() }
}
