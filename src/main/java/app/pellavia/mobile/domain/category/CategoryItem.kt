/*
 * Immutable category record; filter state and genre are optional and default to null.
 */
package app.pellavia.mobile.domain.category

data class CategoryItem(
    val categoryId: Long,
    val title: String,
    val categoryType: String,
    val categoryFilterState: String? = null,
    val categoryGenre: String? = null
)
