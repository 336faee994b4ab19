/*
 * Pairs a category item with a content request for that row.
 */
package app.pellavia.mobile.domain.content.model

import app.pellavia.mobile.domain.category.CategoryItem

data class ContentRowItem(
    val categoryItem: CategoryItem,
    val moreRequest: ContentRequest,
)
