/*
 * Lists collections; lacking SerializedName, Gson reads the key named collections.
 */
package app.pellavia.mobile.data.collection.model

data class CollectionsResponse(
    val collections: List<CollectionResponse>
)
