/*
 * Holds filter state, search text and categories for a search screen.
 */
package catalog

import app.filter.model.FilterState

data class SearchModel(
    val filterState: FilterState,
    val searchInput: String,
    val categories: List<Any>
) {
    /**
     * Prints under the label Model instead of SearchModel, so logs show the shorter name.
     */
    override fun toString(): String =
        "Model(filterState=$filterState, searchInput=$searchInput, categories=$categories)"
}
