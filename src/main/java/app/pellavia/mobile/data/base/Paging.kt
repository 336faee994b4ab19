package app.pellavia.mobile.data.base

import com.google.gson.annotations.SerializedName

/**
 * Parsed from the "pagination" object; perPage arrives as a string.
 */
data class Paging(
    @SerializedName("currentPage")
    val currentPage: Int,
    @SerializedName("hasNextPage")
    val hasNextPage: Boolean,
    @SerializedName("perPage")
    val perPage: String
)
