/*
 * Serializable request holding a list of strings, empty by default, under a fixed serial name.
 */
package session

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.data.schema.model.SessionDataRequest")
data class SessionDataRequest(
    val sg: List<String> = emptyList(),
)
