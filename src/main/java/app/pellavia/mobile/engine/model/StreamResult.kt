/*
 * Gson-mapped script output: the JSON key streams fills streamVariants, next to optional
 * subtitles, a ScriptError and an engine payload string.
 */
package app.pellavia.mobile.engine.model

import com.google.gson.annotations.SerializedName

data class StreamResult(
    @SerializedName("streams") val streamVariants: List<StreamVariant>?,
    @SerializedName("subtitles") val subtitles: List<SubtitleData>? = emptyList(),
    @SerializedName("error") val error: ScriptError? = null,
    @SerializedName("enginePayload") val enginePayload: String? = null,
)
