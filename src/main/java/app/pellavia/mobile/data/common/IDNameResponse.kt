package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * The field: target puts each JSON key on the backing field, not the parameter.
 */
data class IDNameResponse(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String
)
