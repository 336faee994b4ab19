/*
 * Names a collection and the results page to load, which defaults to 1.
 */
package app.pellavia.mobile.domain.collection.model

data class CollectionRequest(
    val id: String,
    val page: Int = 1
)
