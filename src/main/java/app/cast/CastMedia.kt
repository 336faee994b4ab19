package app.cast

import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession

/** The playing item as the Cast receiver shows it. */
data class CastMediaItem(
    val id: String,
    val title: String,
)

/** Hands [item] to the session's receiver. */
fun loadCastMedia(session: CastSession, item: CastMediaItem) {
    val metadata = MediaMetadata().apply { putString(MediaMetadata.KEY_TITLE, item.title) }
    session.remoteMediaClient?.load(MediaInfo.Builder(item.id).setMetadata(metadata).build())
}
