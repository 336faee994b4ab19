/*
 * Holds one history record decoded with kotlinx.serialization, embedding the full content object,
 * a playlist reference and optional episode and season references.
 */
package ka

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serializers.IdNameResponse
import app.serializers.IdNumberResponse
import app.content.model.ContentDataResponse

/**
 * Property names serve unchanged as keys; the serial name only labels the class.
 */
@Serializable
@SerialName("app.pellavia.mobile.data.history.model.HistoryResponse")
data class HistoryResponse(
    val id: Int,
    val addedAt: String,
    val updatedAt: String,
    val content: ContentDataResponse,
    val pritator: IdNameResponse,
    val duration: Long,
    val episode: IdNumberResponse?,
    val season: IdNumberResponse?,
    val stoppedAt: Long,
    val playlist: PlaylistDataResponse,
)
