/*
 * Groups a filter request with a list of items and a title.
 */
package domain.home

import app.catalog.model.FilterRequest

data class HomeContent(
    val filter: FilterRequest,
    val items: List<Any?>,
    val title: String
)
