/*
 * Season of episodes; hashCode mixes episodes, id, then title with factor 31, and toString lists
 * episodes first.
 */
package app.catalog.model

data class Season(
    val id: String,
    val title: String,
    val episodes: List<Episode>
) {
    override fun hashCode(): Int = (episodes.hashCode() * 31 + id.hashCode()) * 31 + title.hashCode()

    override fun toString(): String = "Season(episodes=$episodes, id=$id, title=$title)"
}
