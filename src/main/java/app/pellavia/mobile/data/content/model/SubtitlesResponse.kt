package app.pellavia.mobile.data.content.model

import com.google.gson.annotations.SerializedName

/**
 * All three fields are non-null Strings, unlike the nullable fields in the other models.
 */
data class SubtitlesResponse(
    @SerializedName("languageCode") val code: String,
    @SerializedName("name") val name: String,
    @SerializedName("link") val link: String,
)
