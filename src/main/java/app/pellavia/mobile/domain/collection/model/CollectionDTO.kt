/*
 * Holds one collection's summary, with even the item count stored as text.
 */
package app.pellavia.mobile.domain.collection.model

data class CollectionDTO(
    val id: String,
    val contentsCount: String,
    val poster: String,
    val title: String
)
