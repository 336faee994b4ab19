/*
 * Holds one snapshot of a cast session's playback state and media text, updated in place from a
 * RemoteMediaClient and returned for chaining.
 */
package app.pellavia.mobile.cast

import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.media.RemoteMediaClient

data class CastStatus(
    var isCasting: Boolean = false,
    var castDeviceName: String = "",
    var castContentId: Int = -1,
    var castAlbumId: Int = -1,
    var castContentTitle: String = "",
    var castAlbum: String = "",
    var castContentArtist: String = "",
    var state: Int = -1 // 0 playing, 1 paused, 2 buffering, -1 unknown
) {
    fun fromRemoteMediaClient(deviceName: String, remoteMediaClient: RemoteMediaClient?): CastStatus {
        // A null client only clears isCasting; every other field keeps whatever value it already
        // had.
        if (remoteMediaClient == null) {
            isCasting = false
            return this
        }

        castDeviceName = deviceName
        // Buffering is checked first, so a client that reports both buffering and playing maps to
        // 2 rather than 0.
        state = when {
            remoteMediaClient.isBuffering -> 2
            remoteMediaClient.isPlaying -> 0
            remoteMediaClient.isPaused -> 1
            else -> -1
        }

        // With no metadata, the title, artist and album keep their previous values; the id fields
        // are never set here.
        val metadata = remoteMediaClient.currentItem?.media?.metadata
        if (metadata != null) {
            castContentTitle = metadata.getString(MediaMetadata.KEY_TITLE) ?: ""
            castContentArtist = metadata.getString(MediaMetadata.KEY_ARTIST) ?: ""
            castAlbum = metadata.getString(MediaMetadata.KEY_ALBUM_TITLE) ?: ""
        }

        isCasting = true
        return this
    }

    companion object
}
