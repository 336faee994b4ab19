package filter

/**
 * One selectable value of a catalog filter: the label shown and the id sent to the API.
 */
data class FilterItem(
    val name: String,
    val value: String,
)
