package app.pellavia.mobile.data.content.model

import com.google.gson.annotations.SerializedName

/**
 * Pairs a titled ContentData list with a FiltersResponse; all three fields are non-null.
 */
data class HomeContentResponse(
    @SerializedName("filters") val filters: FiltersResponse,
    @SerializedName("list") val list: List<ContentData>,
    @SerializedName("title") val title: String,
)
