/*
 * Component parameters for a filtered content request; generated equality covers both name and
 * filterRequest.
 */
package app.search5

import app.catalog.model.FilterRequest

data class FilterContentRequest(
    override val name: String,
    val filterRequest: FilterRequest,
) : ComponentParams()
