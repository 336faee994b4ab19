/*
 * Immutable search state holding loading and empty-field flags, the TextFieldValue query, the
 * active category and ImmutableList collections of history, categories and results; the data class
 * copy makes changed versions.
 */
package app.search

import app.search.model.SearchCategory
import app.search.model.SearchItem
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.ui.text.input.TextFieldValue

data class SearchState(
    val isLoading: Boolean,
    val isEmptySearchField: Boolean,
    val searchHistory: ImmutableList<SearchItem>,
    val query: TextFieldValue,
    val activeCategory: SearchCategory,
    val searchCategories: ImmutableList<SearchCategory>,
    val result: ImmutableList<SearchItem>
) {
    /**
     * Replaces the generated toString so output starts with "Model(" and not the class name,
     * listing fields in declaration order.
     */
    override fun toString(): String =
        "Model(isLoading=" + isLoading + ", isEmptySearchField=" + isEmptySearchField + ", searchHistory=" + searchHistory +
            ", query=" + query + ", activeCategory=" + activeCategory + ", searchCategories=" + searchCategories +
            ", result=" + result + ")"
}
