package app.pellavia.mobile.engine.model

import com.google.gson.annotations.SerializedName

/**
 * The error a stream script reports instead of streams; [code] tells a network problem
 * ("bridge_network_problem") from other failures.
 */
data class ScriptError(
    @SerializedName("code") val code: String?,
)
