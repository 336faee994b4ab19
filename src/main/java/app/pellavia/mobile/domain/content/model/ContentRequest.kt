/*
 * Mutable listing query that defaults to type "1", genre "1", filter "updates" and page one.
 */
package app.pellavia.mobile.domain.content.model

data class ContentRequest(
    var type: String = "1",
    var genre: String? = "1",
    var filter: String? = "updates",
    var page: Int = 1,
)
