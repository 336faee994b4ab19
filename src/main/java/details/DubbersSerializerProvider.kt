/*
 * Stateless serializable object whose fixed SerialName, not its Kotlin class name, identifies it
 * when encoded.
 */
package details

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.feature.details.component.integration.DefaultPlaylistRoot.Config.Dubbers")
object Dubbers
