/*
 * Gathers the details of one title in a single object: metadata, credits, ratings, playback flags,
 * history, playlist, favorite state and similar items.
 */
package app.pellavia.mobile.domain.content.detail

import app.catalog.model.VideoListItem
import app.pellavia.mobile.domain.content.model.PlaylistDTO
import app.pellavia.mobile.domain.history.model.HistoryItemDTO
import app.title.AgeLimit
import app.title.Poster
import app.title.Rating
import app.title.Title

/**
 * The var properties can be reassigned later, and because they sit in the primary constructor they
 * count in equals and hashCode, so changing one changes the instance's equality and hash.
 */
data class ContentDetailDTO(
    val title: Title,
    val posters: Poster,

    val description: String,
    val hasDubbers: Boolean,
    val defaultPritatorId: String?,
    val isSerial: Boolean,
    val hasStream: Boolean,
    val hasTrailer: Boolean,
    val ratings: List<Rating>?,
    val country: String,
    val releaseDate: String?,
    val releaseYear: String?,
    val genres: List<String>,
    val ageLimit: AgeLimit?,
    val duration: String?,

    val directors: List<String> = emptyList(),
    val actors: List<String> = emptyList(),
    val producers: List<String> = emptyList(),
    val composers: List<String> = emptyList(),
    val history: HistoryItemDTO? = null,
    var playlist: PlaylistDTO? = null,
    val trailerUrl: String? = null,
    var isFavorite: Boolean = false,
    var isInvertedPritator: Boolean = false,
    val isNeedSelectTranslation: Boolean = false,
    val isAutoSelectTranslation: Boolean = false,
    val firstTranslationId: String? = null,
    var similarContents: List<VideoListItem> = emptyList()
)
