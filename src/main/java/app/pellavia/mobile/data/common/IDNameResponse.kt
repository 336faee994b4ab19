/*
 * Pairs an integer id with a name, read from the JSON keys id and name.
 */
package app.pellavia.mobile.data.common

import json.JsonFieldName

data class IDNameResponse(
    @field:JsonFieldName("id")
    val id: Int,
    @field:JsonFieldName("name")
    val name: String
)
