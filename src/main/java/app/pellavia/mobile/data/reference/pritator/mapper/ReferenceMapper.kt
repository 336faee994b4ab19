package app.pellavia.mobile.data.reference.pritator.mapper

import app.pellavia.mobile.data.reference.pritator.model.DubbersResponse
import pritator.PritatorDto

/**
 * A null allowSubtitles becomes false, and the Int id becomes a string.
 */
fun DubbersResponse.mapToPritator(isMostViewed: Boolean = false): PritatorDto =
    PritatorDto(id.toString(), name, watchCount, isMostViewed, allowSubtitles ?: false)
