package app.pellavia.mobile.data.content.model

import app.pellavia.mobile.data.base.Paging
import com.google.gson.annotations.SerializedName

/**
 * JSON key "result" fills list and "pagination" fills paging.
 */
data class ContentListResponse(
    @SerializedName("result")
    val list: List<ContentData>,

    @SerializedName("pagination")
    val paging: Paging,
)
