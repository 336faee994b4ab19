/*
 * Immutable search screen state, which the reducer replaces through copy. queryResult keeps
 * everything from the last search, while queryResultFiltered keeps what is shown under
 * activeCategory.
 */
package app.search4

import app.search.model.CategoryUnknown
import app.search.model.SearchCategory
import app.search.model.SearchItem
import androidx.compose.ui.text.input.TextFieldValue

public data class SearchState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val query: TextFieldValue = TextFieldValue(),
    val queryHistory: List<SearchItem> = emptyList(),
    val queryResult: List<SearchItem> = emptyList(),
    val queryResultFiltered: List<SearchItem> = emptyList(),
    val searchCategories: List<SearchCategory> = emptyList(),
    val activeCategory: SearchCategory = CategoryUnknown
) {
    /**
     * Lists every field by hand under the name State, so a newly added field will not appear here
     * unless it is added to this string too.
     */
    override fun toString(): String =
        "State(isLoading=" + isLoading + ", hasError=" + hasError + ", query=" + query + ", queryHistory=" +
            queryHistory + ", queryResult=" + queryResult + ", queryResultFiltered=" + queryResultFiltered +
            ", searchCategories=" + searchCategories + ", activeCategory=" + activeCategory + ")"
}
