/*
 * Stack config for a details screen. poster and title are body properties initialized to null, so
 * the constructor sets only contentId.
 */
package app.root.component

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("app.pellavia.mobile.root.component.integration.DefaultAppRoot.Config.Detail")
class DetailConfig(
    val contentId: String
) : Config {
    val poster: String? = null
    val title: String? = null
}
