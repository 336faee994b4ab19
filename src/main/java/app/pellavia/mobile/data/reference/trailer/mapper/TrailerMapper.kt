/*
 * Converts a trailer response into the domain Trailer by copying its url.
 */
package app.pellavia.mobile.data.reference.trailer.mapper

import app.pellavia.mobile.data.reference.trailer.model.TrailerResponse
import app.pellavia.mobile.domain.references.trailer.Trailer

fun TrailerResponse.mapToTrailerDTO() = Trailer(url)
