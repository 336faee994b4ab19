/*
 * Groups a title, a list of content items and a filter set into one serializable object.
 */
package app.content.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.content.model.HomeContentResponse")
data class HomeContentResponse(
    val filters: FiltersResponse,
    val list: List<ContentDataResponse>,
    val title: String
)
