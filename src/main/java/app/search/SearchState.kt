package app.search

import app.search.model.SearchCategory
import app.search.model.SearchItem
import kotlinx.collections.immutable.ImmutableList
import query.ReportTheme

data class SearchState(
    val isLoading: Boolean,
    val isEmptySearchField: Boolean,
    val searchHistory: ImmutableList<String>,
    val query: ReportTheme,
    val activeCategory: SearchCategory,
    val searchCategories: ImmutableList<SearchCategory>,
    val result: ImmutableList<SearchItem>
) {
    /**
     * Output is labelled "Model" rather than SearchState, so logs and string comparisons show
     * Model(...).
     */
    override fun toString(): String =
        "Model(isLoading=" + isLoading + ", isEmptySearchField=" + isEmptySearchField + ", searchHistory=" + searchHistory +
            ", query=" + query + ", activeCategory=" + activeCategory + ", searchCategories=" + searchCategories +
            ", result=" + result + ")"
}
