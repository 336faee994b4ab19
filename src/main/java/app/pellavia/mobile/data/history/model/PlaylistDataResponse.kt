/*
 * Carries only a playlist id, which is a String unlike the Int ids in other models.
 */
package app.pellavia.mobile.data.history.model

import ik.b_2

data class PlaylistDataResponse(
    @b_2("id") val id: String
)
