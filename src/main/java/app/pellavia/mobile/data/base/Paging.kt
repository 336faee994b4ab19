/*
 * Holds a page's position; perPage arrives as a string, not a number.
 */
package app.pellavia.mobile.data.base

import json.JsonFieldName

data class Paging(
    @JsonFieldName("currentPage")
    val currentPage: Int,
    @JsonFieldName("hasNextPage")
    val hasNextPage: Boolean,
    @JsonFieldName("perPage")
    val perPage: String
)
