package app.content.model

import kotlinx.serialization.Serializable

/**
 * One slide of the featured carousel; delayTime is how long it stays, in seconds as text.
 */
@Serializable
data class SettingMainConfig(
    val id: Long,
    val content: ContentDataResponse,
    val delayTime: String
)
