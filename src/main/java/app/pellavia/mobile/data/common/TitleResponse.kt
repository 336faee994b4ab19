package app.pellavia.mobile.data.common

import com.google.gson.annotations.SerializedName

/**
 * Both titles are nullable, so neither one can be assumed present.
 */
data class TitleResponse(
    @SerializedName("original")
    val original: String?,

    @SerializedName("translated")
    val translated: String?,
)
