/*
 * Input for the detail view: a required contentId plus an optional poster and title.
 */
package app.detail.state

data class InputModel(
    val contentId: String,
    val poster: String?,
    val title: String?,
) {
    override fun toString(): String = "Input(contentId=$contentId, poster=$poster, title=$title)"
}
