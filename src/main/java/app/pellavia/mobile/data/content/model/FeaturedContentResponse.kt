/*
 * Pairs a numeric id with one ContentData item and a delayTime string.
 */
package app.pellavia.mobile.data.content.model

data class FeaturedContentResponse(
    val id: Long,
    val content: ContentData,
    val delayTime: String
)
