/*
 * Carries the fields of HistoryResponse without the embedded content object, for history records
 * sent without content.
 */
package ka

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.serializers.IdNameResponse
import app.serializers.IdNumberResponse

/**
 * Only episode and season accept null; no field has a default.
 */
@Serializable
@SerialName("app.pellavia.mobile.data.history.model.HistoryResponseSimple")
data class HistoryResponseSimple(
    val id: Int,
    val addedAt: String,
    val updatedAt: String,
    val pritator: IdNameResponse,
    val duration: Long,
    val episode: IdNumberResponse?,
    val season: IdNumberResponse?,
    val stoppedAt: Long,
    val playlist: PlaylistDataResponse,
)
