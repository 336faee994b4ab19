/*
 * Supplies a kotlinx ObjectSerializer for DefaultDetailsRoot.Config.Playlist through the library's
 * internal class, hence the suppressions. Its serial name string must match the @SerialName on
 * Config.Playlist.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package details

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

// Serializer of DefaultDetailsRoot.Config.Playlist
object PlaylistSerializerProvider {
    val playlistSerializer: () -> KSerializer<DefaultDetailsRoot.Config.Playlist> = {
        ObjectSerializer(
            "app.pellavia.mobile.feature.details.component.integration.DefaultDetailsRoot.Config.Playlist",
            DefaultDetailsRoot.Config.Playlist,
            arrayOf()
        )
    }
}
