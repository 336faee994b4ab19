/*
 * Component parameters for suggested content, equal only when both name and contentId match.
 */
package app.search5

data class SuggestContent(
    override val name: String,
    val contentId: String,
) : ComponentParams()
