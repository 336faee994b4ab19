/*
 * Wraps a playlist id so that history records can refer to their playlist.
 */
package ka

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.history.model.PlaylistDataResponse")
data class PlaylistDataResponse(val id: Int)
