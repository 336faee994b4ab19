package app.search4

import app.search.model.CategoryUnknown
import app.search.model.SearchCategory
import app.ui.input.ReportTheme

/**
 * Defaults give an idle, error-free state with empty lists and CategoryUnknown as the active
 * category.
 */
public data class SearchState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val query: ReportTheme = ReportTheme(),
    val queryHistory: List<Any> = emptyList(),
    val queryResult: List<Any> = emptyList(),
    val queryResultFiltered: List<Any> = emptyList(),
    val searchCategories: List<Any> = emptyList(),
    val activeCategory: SearchCategory = CategoryUnknown
) {
    /**
     * Prints "State(" rather than the "SearchState(" a generated data class toString would use.
     */
    override fun toString(): String =
        "State(isLoading=" + isLoading + ", hasError=" + hasError + ", query=" + query + ", queryHistory=" +
            queryHistory + ", queryResult=" + queryResult + ", queryResultFiltered=" + queryResultFiltered +
            ", searchCategories=" + searchCategories + ", activeCategory=" + activeCategory + ")"
}
