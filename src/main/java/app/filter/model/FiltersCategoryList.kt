package app.filter.model

/**
 * As a data class, equality compares the wrapped lists by their contents.
 */
data class FiltersCategoryList(
    val data: List<FiltersCategoryListItem>
)
