package app.pellavia.mobile.data.base

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin name paging maps to the JSON key "pagination".
 */
data class PagingResponse<T>(
    @SerializedName("pagination")
    val paging: Paging,
    @SerializedName("result")
    val result: List<T>
)
